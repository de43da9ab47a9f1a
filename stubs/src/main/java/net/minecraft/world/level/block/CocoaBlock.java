// Stand-in for Minecraft's CocoaBlock.
package net.minecraft.world.level.block;

public class CocoaBlock extends Block {
   /**
    * No age or facing state, unlike Minecraft's cocoa.
    */
   public CocoaBlock(Properties p) { super(p); }
}
