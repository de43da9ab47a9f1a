// Stand-in for Minecraft's BushBlock: a plant that needs soil below.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
   public BushBlock(Properties p) { super(p); }

   protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.FARMLAND); }

   @Override
   public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
      BlockPos below = pos.m_7495_();
      // Once the bush is in place, Forge's bush asks the soil below whether it sustains the plant;
      // this stub always uses m_6266_.
      return m_6266_(level.m_8055_(below), level, below);
   }

   @Override
   public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
      return !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
   }

   @Override public boolean isFaceSturdy(BlockState s, BlockGetter l, BlockPos p, Direction d) { return false; }
}
