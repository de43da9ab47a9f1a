// Stand-in for Minecraft's Biome: only the base temperature and rain.
package net.minecraft.world.level.biome;

public class Biome {
   private final float baseTemperature;
   private final boolean hasPrecipitation;

   public Biome(float baseTemperature, boolean hasPrecipitation) { this.baseTemperature = baseTemperature; this.hasPrecipitation = hasPrecipitation; }
   public float m_47554_() { return baseTemperature; }
   public boolean m_264473_() { return hasPrecipitation; }
}
