// Stand-in for Minecraft's CampfireBlock: LIT, and a block entity that cooks four items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends BaseEntityBlock {
   public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;
   private final boolean spawnParticles;

   public CampfireBlock(boolean spawnParticles, int fireDamage, Properties p) {
      super(p);
      this.spawnParticles = spawnParticles;
      m_49959_(m_49966_().m_61124_(f_51227_, true));
   }

   @Override protected void m_7926_(StateDefinition.Builder b) { b.m_61104_(f_51227_); }
   @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new CampfireBlockEntity(pos, state); }
}
