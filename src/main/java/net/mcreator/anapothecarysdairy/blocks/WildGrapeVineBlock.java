/*
 * Berry-bush style vine that yields grapes. Besides what SweetBerryBushBlock allows, it can stand
 * on blocks in two more BlockTags. Using it while holding Items.f_42574_ drops a GRAPE_VINE item,
 * removes the block and damages the tool by one. Using it at age 3 drops grapes, plays a sound and
 * sets the age back to 1; any other use passes.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class WildGrapeVineBlock extends SweetBerryBushBlock {
    public WildGrapeVineBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos position) {
        return state.m_204336_(BlockTags.f_13035_) || state.m_204336_(BlockTags.f_13106_)
                || super.m_6266_(state, level, position);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos position, Player player,
                                  InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_150930_(Items.f_42574_)) {
            // Drop, removal and damage happen only when f_46443_ is false, yet both sides return
            // the same m_19078_ result.
            if (!level.f_46443_) {
                m_49840_(level, position, new ItemStack(ModItems.GRAPE_VINE));
                level.m_7471_(position, false);
                held.m_41622_(1, player, user -> user.m_21190_(hand));
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        int age = state.m_61143_(f_57244_);
        // Only age 3 is harvestable; younger vines fall through to PASS.
        if (age == 3) {
            // The grape count starts at 2, and the random call with argument 2 adds to it.
            int amount = 2 + level.f_46441_.m_188503_(2);
            m_49840_(level, position, new ItemStack(ModItems.GRAPES, amount));
            // Pitch starts at 0.8 and gains up to 0.4 times the random float.
            level.m_5594_(null, position, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F,
                    0.8F + level.f_46441_.m_188501_() * 0.4F);
            // Age drops to 1, not 0, so regrowth to the harvestable age starts from 1.
            level.m_7731_(position, state.m_61124_(f_57244_, 1), 2);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }
}
