/*
 * Turns grape must into young grape wine once it has sat in a player's inventory for
 * FERMENTATION_TICKS of level game time. On the first inventory tick it stamps the start time into
 * the stack's tag, and each later tick compares the elapsed time against the limit. The tooltip
 * reads the same tag to show the seconds left.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class FermentingGrapeMustItem extends Item {
	/**
	 * Tag key holding the level game time at which fermentation began; it is written once and
	 * never reset.
	 */
	private static final String START_TAG = "AnApothecarysDairyFermentationStart";
	public static final long FERMENTATION_TICKS = 6_000L;

	public FermentingGrapeMustItem(Properties properties) {
		super(properties);
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
		if (level.f_46443_ || !(entity instanceof Player player))
			return;
		long now = level.m_46467_();
		// Only a stack without the key is stamped, so moving the stack between slots does not
		// restart fermentation.
		if (!stack.m_41784_().m_128441_(START_TAG))
			stack.m_41784_().m_128356_(START_TAG, now);
		long elapsed = now - stack.m_41783_().m_128454_(START_TAG);
		if (elapsed >= FERMENTATION_TICKS) {
			// The discovery is recorded before the swap, on the tick the limit is reached.
			DiaryAPI.discover(player, SubstanceType.ALCOHOL, "young_grape_wine");
			ItemStack wine = new ItemStack(ModItems.YOUNG_GRAPE_WINE, stack.m_41613_());
			// Replaces the whole stack with wine where it lies, keeping its count.
			for (int i = 0; i < player.m_150109_().m_6643_(); i++)
				if (player.m_150109_().m_8020_(i) == stack)
					player.m_150109_().m_6836_(i, wine);
		}
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		if (level == null || !stack.m_41782_() || !stack.m_41783_().m_128441_(START_TAG)) {
			tooltip.add(Component.m_237115_("tooltip.an_apothecarys_dairy.fermentation_not_started").m_130940_(ChatFormatting.GRAY));
			return;
		}
		// Clamped at 0 so an overdue stack shows 0 rather than a negative count.
		long remaining = Math.max(0L, FERMENTATION_TICKS - (level.m_46467_() - stack.m_41783_().m_128454_(START_TAG)));
		// Ticks become whole seconds rounded up at 20 per second: 21 remaining ticks show as 2,
		// and 20 show as 1.
		tooltip.add(Component.m_237110_("tooltip.an_apothecarys_dairy.fermentation_remaining", (remaining + 19L) / 20L).m_130940_(ChatFormatting.GRAY));
	}
}
