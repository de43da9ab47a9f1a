// Stand-in for Minecraft's VoxelShape: one box in block coordinates (0..1).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
   private final AABB box;

   public VoxelShape(AABB box) { this.box = box; }
   public AABB bounds() { return box; }
   public boolean isEmpty() { return box == null; }
}
