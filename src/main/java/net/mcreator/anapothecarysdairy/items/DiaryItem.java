/*
 * Item whose use opens the diary screen through DistExecutor, so the client-only
 * ClientDiaryScreenOpener is reached only on the client. The item never changes the held stack.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.gui.ClientDiaryScreenOpener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Using the diary opens the Diary screen on the client.
 */
public class DiaryItem extends Item {
    public DiaryItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The level's f_46443_ flag gates the opener, so the screen is opened only when that flag
        // is set.
        if (level.f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientDiaryScreenOpener::open);
        // Hands m_19092_ the unchanged held stack together with the same f_46443_ flag that gated
        // the screen.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
