// Stand-in for Minecraft's BlockTags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
   public static final TagKey<Block> f_13035_ = create("leaves");
   public static final TagKey<Block> f_13087_ = create("campfires");
   public static final TagKey<Block> f_13106_ = create("logs");
   public static final TagKey<Block> f_144274_ = create("dirt");
   public static final TagKey<Block> f_144266_ = create("base_stone_overworld");

   private static TagKey<Block> create(String name) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", name)); }
}
