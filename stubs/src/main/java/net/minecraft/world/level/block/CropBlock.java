// Stand-in for Minecraft's CropBlock: ages 0..7 on farmland, random-tick growth through Forge's crop events, bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

public class CropBlock extends BushBlock implements BonemealableBlock {
   public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;

   public CropBlock(Properties p) {
      super(p);
      m_49959_(m_49966_().m_61124_(f_52244_, 0));
   }

   @Override protected void m_7926_(StateDefinition.Builder b) { b.m_61104_(f_52244_); }
   @Override protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { return state.m_60713_(Blocks.FARMLAND); }
   public int m_52305_(BlockState state) { return state.m_61143_(f_52244_); }
   public boolean m_52307_(BlockState state) { return m_52305_(state) >= 7; }
   @Override public boolean m_6724_(BlockState state) { return !m_52307_(state); }

   @Override
   public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
      int age = m_52305_(state);
      // Growth here is a flat one-in-three roll with no light check; Minecraft needs a brightness
      // of 9 and works out the odds from nearby farmland and crops.
      if (age < 7 && ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_(3) == 0)) {
         level.m_7731_(pos, state.m_61124_(f_52244_, age + 1), 2);
         ForgeHooks.onCropsGrowPost(level, pos, state);
      }
   }

   @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { return !m_52307_(state); }
   @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

   @Override
   public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
      level.m_7731_(pos, state.m_61124_(f_52244_, Math.min(7, m_52305_(state) + 2 + random.m_188503_(4))), 2);
   }
}
