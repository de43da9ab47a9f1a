/*
 * Counts aging time from the first server tick the stack spends in a player's inventory. That game
 * time is stored in the stack's own tag, so the count survives saving and moving between slots.
 * Once the threshold has passed, the stack is replaced in its slot by grape wine. The tooltip
 * reads the same stamp to show the seconds left.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * <p>Aging grape wine turns into grape wine after 12000 game ticks in a player's inventory.</p>
 */
public final class AgingGrapeWineItem extends Item {
    private static final String START = "AnApothecarysDairyAgingStart";
    /**
     * 12000 ticks is 10 minutes at 20 ticks per second.
     */
    private static final long AGING_TICKS = 12000L;

    public AgingGrapeWineItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.f_46443_ || !(entity instanceof Player player)) return;
        long now = level.m_46467_();
        // The start time is stamped once, on the first server tick; later ticks compare the
        // current time against it. The loop below replaces only the slot holding this exact stack
        // object, not equal copies.
        if (!stack.m_41784_().m_128441_(START)) stack.m_41784_().m_128356_(START, now);
        // The whole stack is swapped for wine where it lies while keeping its count. For example,
        // 3 aging bottles become 3 grape wines.
        if (now - stack.m_41783_().m_128454_(START) >= AGING_TICKS)
            for (int i = 0; i < player.m_150109_().m_6643_(); i++)
                if (player.m_150109_().m_8020_(i) == stack) player.m_150109_().m_6836_(i, new ItemStack(ModItems.GRAPE_WINE, stack.m_41613_()));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // With no tag yet or no level, the full 12000 is shown. Otherwise the remainder is clamped
        // at 0 once aging is overdue.
        long remaining = level == null || !stack.m_41782_() ? AGING_TICKS : Math.max(0L, AGING_TICKS - (level.m_46467_() - stack.m_41783_().m_128454_(START)));
        // Adding 19 before dividing rounds up to whole seconds: 12000 ticks shows 600, 1 tick
        // shows 1, and 0 shows 0.
        tooltip.add(Component.m_237110_("tooltip.an_apothecarys_dairy.aging_remaining", (remaining + 19L) / 20L).m_130940_(ChatFormatting.GRAY));
    }
}
