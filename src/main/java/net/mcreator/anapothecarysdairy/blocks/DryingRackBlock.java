/*
 * Lets a player run a drying rack by using the block. Using it hands finished output to the player
 * and records it in the diary, starts drying a held herb, or reports the time left. The drying
 * itself lives in DryingRackBlockEntity. The block creates that entity, attaches its static tick
 * only when level.f_46443_ is false, and drops its contents when a different block replaces it.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class DryingRackBlock extends BaseEntityBlock {
    /**
     * A single shape instance is built once and returned for every state and position.
     */
    private static final VoxelShape SHAPE = m_49796_(1.0, 0.0, 1.0, 15.0, 14.0, 15.0);

    public DryingRackBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DryingRackBlockEntity(pos, state);
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is produced only for the type registered as ModBlockEntities.DRYING_RACK. The
        // lambda just forwards to DryingRackBlockEntity.tick, which repeats the f_46443_ check
        // itself.
        return level.f_46443_ ? null : BaseEntityBlock.m_152132_(type, ModBlockEntities.DRYING_RACK, (tickLevel, tickPos, tickState, entity) -> DryingRackBlockEntity.tick(tickLevel, tickPos, tickState, entity));
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof DryingRackBlockEntity rack)) {
            return InteractionResult.PASS;
        }
        // Branches are tried in order, and collecting finished output comes before inserting. A
        // player holding a fresh herb at a full rack takes the dried one first and must use the
        // rack again to insert.
        if (!level.f_46443_) {
            if (!rack.output().m_41619_()) {
                ItemStack out = rack.takeOutput();
                // Any output that is neither dried hemp nor dried nettle is recorded as
                // dried_thyme.
                String herb = out.m_150930_(ModItems.DRIED_HEMP) ? "dried_hemp" : out.m_150930_(ModItems.DRIED_NETTLE) ? "dried_nettle" : "dried_thyme";
                // If m_36054_ reports false, the whole stack goes to m_36176_ instead.
                if (!player.m_150109_().m_36054_(out)) {
                    player.m_36176_(out, false);
                }
                DiaryAPI.discover(player, SubstanceType.UTILITY_INGREDIENT, herb);
                player.m_5661_(Component.m_237113_("You collect the dried herbs."), true);
            } else if (rack.tryInsert(player.m_21120_(hand))) {
                player.m_5661_(Component.m_237113_("The herbs begin drying."), true);
            } else {
                // Integer division truncates: with DRY_TIME at 600 and progress at 150, (600 -
                // 150) / 20 gives 22, not 22.5. Math.max keeps the figure at zero or above.
                int seconds = Math.max(0, (DryingRackBlockEntity.DRY_TIME - rack.progress()) / 20);
                // This branch is also reached when insertion fails, so holding a wrong item at an
                // empty rack shows the list of accepted herbs.
                player.m_5661_(Component.m_237113_(rack.hasInput() ? "Drying: " + seconds + " seconds remaining" : "This rack dries Hemp, Nettle, and Thyme."), true);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState replacement, boolean moving) {
        // Contents drop only when the m_60713_ check against the replacement's block fails. The
        // entity is looked up before super.m_6810_ is called.
        if (!state.m_60713_(replacement.m_60734_()) && level.m_7702_(pos) instanceof DryingRackBlockEntity rack) {
            rack.dropContents();
        }
        super.m_6810_(state, level, pos, replacement, moving);
    }
}
