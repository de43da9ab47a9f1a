// Stand-in for Minecraft's BrewingStandBlock: using it opens its stand's menu; the stand ticks on the server.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BrewingStandBlock extends BaseEntityBlock {
   public BrewingStandBlock(Properties p) { super(p); }

   @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new BrewingStandBlockEntity(pos, state); }

   @Override
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
      return level.f_46443_ ? null : m_152132_(type, BrewingStandBlockEntity.TYPE, BrewingStandBlockEntity::serverTick);
   }

   @Override
   public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      // Opening the menu here awards no interaction statistic, unlike Minecraft's brewing stand,
      // which records one each time.
      if (!level.f_46443_ && level.m_7702_(pos) instanceof BrewingStandBlockEntity stand) player.m_5893_(stand);
      return InteractionResult.m_19078_(level.f_46443_);
   }
}
