// Stand-in for Minecraft's AttachedStemBlock.
package net.minecraft.world.level.block;

public class AttachedStemBlock extends BushBlock {
   /**
    * There is no facing property here, unlike Minecraft's attached stem.
    */
   public AttachedStemBlock(Properties p) { super(p); }
}
