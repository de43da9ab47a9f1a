// Stand-in for Minecraft's Biomes: the biome keys and the few biomes the host places.
package net.minecraft.world.level.biome;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
   private static final Map<ResourceKey<Biome>, Holder<Biome>> HOLDERS = new HashMap<>();
   public static final ResourceKey<Biome> PLAINS = reg("plains", 0.8F, true);
   public static final ResourceKey<Biome> f_48207_ = reg("swamp", 0.8F, true);
   public static final ResourceKey<Biome> f_220595_ = reg("mangrove_swamp", 0.8F, true);
   public static final ResourceKey<Biome> SNOWY_PLAINS = reg("snowy_plains", 0.0F, true);
   public static final ResourceKey<Biome> DESERT = reg("desert", 2.0F, false);
   public static final ResourceKey<Biome> NETHER_WASTES = reg("nether_wastes", 2.0F, false);
   public static final ResourceKey<Biome> THE_END = reg("the_end", 0.5F, false);

   private static ResourceKey<Biome> reg(String name, float temp, boolean rain) {
      ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.BIOME, new ResourceLocation("minecraft", name));
      HOLDERS.put(key, Holder.direct(key, new Biome(temp, rain)));
      return key;
   }

   /**
    * Only these seven biomes exist, and any other key gives null here. In Minecraft's registry the
    * vanilla biome keys resolve.
    */
   public static Holder<Biome> holder(ResourceKey<Biome> key) { return HOLDERS.get(key); }
}
