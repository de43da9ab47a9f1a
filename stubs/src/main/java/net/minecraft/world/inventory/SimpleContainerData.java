// Stand-in for Minecraft's SimpleContainerData.
package net.minecraft.world.inventory;

public class SimpleContainerData implements ContainerData {
   private final int[] ints;

   public SimpleContainerData(int size) { ints = new int[size]; }
   @Override public int m_6413_(int i) { return ints[i]; }
   @Override public void m_8050_(int i, int v) { ints[i] = v; }
   @Override public int m_6499_() { return ints.length; }
}
