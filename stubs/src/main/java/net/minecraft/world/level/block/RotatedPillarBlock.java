// Stand-in for Minecraft's RotatedPillarBlock: logs and wood with an axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RotatedPillarBlock extends Block {
   public static final EnumProperty<Direction.Axis> f_55923_ = BlockStateProperties.f_61365_;

   public RotatedPillarBlock(Properties p) {
      super(p);
      m_49959_(m_49966_().m_61124_(f_55923_, Direction.Axis.Y));
   }

   @Override protected void m_7926_(StateDefinition.Builder b) { b.m_61104_(f_55923_); }
}
