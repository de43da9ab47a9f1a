// Stand-in for Minecraft's SweetBerryBushBlock: ages 0..3, grows on random ticks and with bone meal.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.ForgeHooks;

/**
 * Using this bush picks no berries, and it hurts no one inside, unlike Minecraft's bush.
 */
public class SweetBerryBushBlock extends BushBlock implements BonemealableBlock {
   public static final IntegerProperty f_57244_ = BlockStateProperties.f_61407_;

   public SweetBerryBushBlock(Properties p) {
      super(p);
      m_49959_(m_49966_().m_61124_(f_57244_, 0));
   }

   @Override protected void m_7926_(StateDefinition.Builder b) { b.m_61104_(f_57244_); }
   @Override public boolean m_6724_(BlockState state) { return state.m_61143_(f_57244_) < 3; }

   @Override
   public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
      int age = state.m_61143_(f_57244_);
      // Minecraft also needs a brightness of 9 above the bush before this one-in-five roll; no
      // light is checked here.
      if (age < 3 && ForgeHooks.onCropsGrowPre(level, pos, state, random.m_188503_(5) == 0)) {
         level.m_7731_(pos, state.m_61124_(f_57244_, age + 1), 2);
         ForgeHooks.onCropsGrowPost(level, pos, state);
      }
   }

   @Override public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) { return state.m_61143_(f_57244_) < 3; }
   @Override public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

   @Override
   public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
      level.m_7731_(pos, state.m_61124_(f_57244_, Math.min(3, state.m_61143_(f_57244_) + 1)), 2);
   }
}
