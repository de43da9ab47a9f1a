// Stand-in for Minecraft's StemBlock (melon and pumpkin stems).
package net.minecraft.world.level.block;

public class StemBlock extends BushBlock {
   /**
    * Keeps Bush's soil rule and has no age; Minecraft's stem needs farmland.
    */
   public StemBlock(Properties p) { super(p); }
}
