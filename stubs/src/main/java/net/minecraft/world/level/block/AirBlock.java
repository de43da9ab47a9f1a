// Stand-in for Minecraft's AirBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AirBlock extends Block {
   public AirBlock(Properties p) { super(p); }
   @Override public boolean isAirBlock() { return true; }
   @Override public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }
   @Override public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.m_83040_(); }
}
