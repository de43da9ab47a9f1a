// Stand-in for Minecraft's FluidState: here only empty or water.
package net.minecraft.world.level.material;

public class FluidState {
   public static final FluidState EMPTY = new FluidState(false);
   public static final FluidState WATER = new FluidState(true);
   private final boolean water;

   private FluidState(boolean water) { this.water = water; }
   public boolean m_76178_() { return !water; }
   public boolean isWater() { return water; }
}
