// Stand-in for Minecraft's NetherWartBlock.
package net.minecraft.world.level.block;

public class NetherWartBlock extends BushBlock {
   /**
    * Keeps Bush's soil rule; Minecraft's nether wart needs soul sand.
    */
   public NetherWartBlock(Properties p) { super(p); }
}
