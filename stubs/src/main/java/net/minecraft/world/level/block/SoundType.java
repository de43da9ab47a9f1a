// Stand-in for Minecraft's SoundType (only a name here; sounds are recorded, not played).
package net.minecraft.world.level.block;

public record SoundType(String name) {
   public static final SoundType f_56736_ = new SoundType("wood");
   public static final SoundType f_56740_ = new SoundType("grass");
   public static final SoundType f_56742_ = new SoundType("stone");
   public static final SoundType f_56757_ = new SoundType("sweet_berry_bush");
}
