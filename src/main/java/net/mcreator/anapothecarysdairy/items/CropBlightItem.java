/*
 * Poisons cultivated crops near a clicked block. On the server it scans an inclusive box reaching
 * 32 blocks out horizontally and 4 vertically from the clicked position. That box is 65 by 9 by
 * 65, so 38,025 positions. It asks the level's CropBlightSavedData to poison each crop block
 * found, and counts only positions for which that call reports true. A non-zero count plays a
 * sound, reports the number and costs one item unless the player is creative. A zero count only
 * shows a message and keeps the item.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.poison.CropBlightSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.AttachedStemBlock;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class CropBlightItem extends Item {
    private static final int HORIZONTAL_RADIUS = 32;
    private static final int VERTICAL_RADIUS = 4;

    public CropBlightItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // On the client the use reports success without scanning; all changes happen in the server
        // branch.
        if (!(context.m_43725_() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos center = context.m_8083_();
        int poisoned = 0;
        // Blight is tracked in level saved data; this loop only reads block states and does not
        // change them.
        CropBlightSavedData data = CropBlightSavedData.get(level);
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-HORIZONTAL_RADIUS, -VERTICAL_RADIUS, -HORIZONTAL_RADIUS),
                center.m_7918_(HORIZONTAL_RADIUS, VERTICAL_RADIUS, HORIZONTAL_RADIUS))) {
            BlockState state = level.m_8055_(pos);
            // The crop test runs first, so poison is called only for crop blocks.
            if (isCultivatedCrop(state) && data.poison(pos)) poisoned++;
        }
        if (poisoned > 0) {
            // Played at the clicked block with a null player, so the user hears it too; the pitch
            // is 0.65.
            level.m_5594_(null, center, SoundEvents.f_12436_, SoundSource.PLAYERS, 1.0F, 0.65F);
            // Without a player, the crops are still poisoned but nothing is consumed or reported.
            if (context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237110_(
                        "message.an_apothecarys_dairy.crop_blight_result", poisoned), true);
                if (!context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
            }
        } else if (context.m_43723_() != null)
            context.m_43723_().m_5661_(Component.m_237115_("message.an_apothecarys_dairy.crop_blight_empty"), true);
        // CONSUME is returned on the server whether or not anything was poisoned.
        return InteractionResult.CONSUME;
    }

    /**
     * Matches crops, both stem forms, nether wart, cocoa and sweet berry bushes, including
     * subclasses of these block classes.
     */
    private static boolean isCultivatedCrop(BlockState state) {
        return state.m_60734_() instanceof CropBlock || state.m_60734_() instanceof StemBlock
                || state.m_60734_() instanceof AttachedStemBlock || state.m_60734_() instanceof NetherWartBlock
                || state.m_60734_() instanceof CocoaBlock || state.m_60734_() instanceof SweetBerryBushBlock;
    }
}
