// Stand-in for Minecraft's StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block {
   private final BlockState baseState;

   /**
    * Only the base state is kept; the stair has no facing, half or shape state.
    */
   public StairBlock(BlockState base, Properties p) { super(p); baseState = base; }
   public BlockState baseState() { return baseState; }
}
