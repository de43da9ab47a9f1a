/*
 * Defines the mortar block, which owns a MortarBlockEntity and routes right-clicks by the held
 * item. Hemp oil calls stabilizeNextBatch on the entity, a pestle opens MortarMenu through
 * NetworkHooks.openScreen with the block position, and any other item gets a message. A ticker is
 * returned only when level.f_46443_ is false. The block checks its support below and replaces
 * itself when that support fails after a change beneath it. When a different block replaces it, it
 * passes its four slots to Containers.m_19002_.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class MortarBlock extends BaseEntityBlock {
    /**
     * One shape shared by both shape overrides below, built from the six coordinates given to
     * Block.m_49796_.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 13.0, 13.0);

    public MortarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Support rule: the block below passes if it carries the BlockTags.f_13087_ tag, the same
        // tag isLitCampfireBelow checks for heat, or if m_60783_ accepts its upward face.
        BlockPos below = pos.m_7495_();
        BlockState support = level.m_8055_(below);
        return support.m_204336_(BlockTags.f_13087_) || support.m_60783_(level, below, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the DOWN side re-runs the support check; when it fails the mortar
        // becomes the default state of Blocks.f_50016_, and changes on other sides go to the
        // superclass.
        return direction == Direction.DOWN && !m_7898_(state, level, pos)
                ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MortarBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // With f_46443_ set no ticker is given, so MortarBlockEntity.tick only runs where that
        // flag is false; m_152132_ returns the lambda only when type is ModBlockEntities.MORTAR.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.MORTAR,
                (tickLevel, tickPos, tickState, tickEntity) -> MortarBlockEntity.tick(tickLevel, tickPos, tickState,
                        tickEntity));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_21120_(hand).m_150930_(ModItems.HEMP_OIL)) {
            // The oil is used only if stabilizeNextBatch succeeds, so a second application keeps
            // the item and just shows the message.
            if (!level.f_46443_ && level.m_7702_(pos) instanceof MortarBlockEntity mortar) {
                if (!mortar.stabilizeNextBatch()) {
                    player.m_5661_(Component.m_237113_("This mortar is already stabilized."), true);
                } else {
                    // When the player's m_150110_().f_35937_ flag is set, nothing is taken or
                    // given; otherwise one oil is removed and an Items.f_42590_ stack is handed
                    // back, passed to m_36176_ when m_36054_ cannot add it.
                    if (!player.m_150110_().f_35937_) {
                        player.m_21120_(hand).m_41774_(1);
                        ItemStack bottle = new ItemStack(Items.f_42590_);
                        if (!player.m_150109_().m_36054_(bottle)) {
                            player.m_36176_(bottle, false);
                        }
                    }
                    player.m_5661_(Component.m_237113_("The next remedy prepared here will be one quality tier higher."), true);
                }
            }
            // Both sides return m_19078_ of the same flag, so the result is decided the same way
            // whether or not the server branch ran.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        if (player.m_21120_(hand).m_150930_(ModItems.PESTLE)) {
            // The menu is opened only on the server and for a ServerPlayer; openScreen sends pos
            // along, which MortarMenu's buffer constructor reads back.
            if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer
                    && level.m_7702_(pos) instanceof MortarBlockEntity mortar) {
                NetworkHooks.openScreen(serverPlayer, mortar, pos);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Limited to the main hand so one click does not show the message twice.
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            player.m_5661_(Component.m_237115_("message.an_apothecarys_dairy.mortar_requires_pestle"), true);
        }
        // Any other item is consumed here, so it is not placed against the mortar; an empty main
        // hand passes so the off hand is tried.
        return hand == InteractionHand.MAIN_HAND && player.m_21120_(hand).m_41619_() ? InteractionResult.PASS : InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {
        // Contents are released only when the block itself changes, not on a state change of the
        // same block, and before the superclass handles the removal.
        if (!state.m_60713_(next.m_60734_()) && level.m_7702_(pos) instanceof MortarBlockEntity mortar) {
            Containers.m_19002_(level, pos, mortar);
        }
        super.m_6810_(state, level, pos, next, moving);
    }
}
