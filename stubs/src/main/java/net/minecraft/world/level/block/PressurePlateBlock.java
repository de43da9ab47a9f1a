// Stand-in for Minecraft's PressurePlateBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class PressurePlateBlock extends Block {
   /**
    * Sensitivity and BlockSetType are ignored, and the plate has no powered state.
    */
   public PressurePlateBlock(Sensitivity sensitivity, Properties p, BlockSetType type) { super(p); }

   public enum Sensitivity { EVERYTHING, MOBS }
}
