// Stand-in for Minecraft's Mth helpers.
package net.minecraft.util;

public class Mth {
   /**
    * Exact Math.sin; the game's version uses a lookup table.
    */
   public static float m_14031_(float v) { return (float) Math.sin(v); }
   public static float m_14089_(float v) { return (float) Math.cos(v); }
   public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
   public static int m_14045_(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
   public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
   public static int m_14107_(double v) { return (int) Math.floor(v); }
}
