// Stand-in for Minecraft's RandomSource, seedable so chance rules can be driven.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
   int m_188503_(int bound);
   float m_188501_();
   double m_188500_();
   boolean m_188499_();
   int nextInt();
   void setSeed(long seed);

   static RandomSource m_216335_(long seed) { return new Simple(seed); }
   static RandomSource m_216327_() { return new Simple(new Random().nextLong()); }

   final class Simple implements RandomSource {
      private final Random random;

      Simple(long seed) { random = new Random(seed); }

      public int m_188503_(int bound) { return random.nextInt(bound); }
      public float m_188501_() { return random.nextFloat(); }
      public double m_188500_() { return random.nextDouble(); }
      public boolean m_188499_() { return random.nextBoolean(); }
      public int nextInt() { return random.nextInt(); }
      public void setSeed(long seed) { random.setSeed(seed); }
   }
}
