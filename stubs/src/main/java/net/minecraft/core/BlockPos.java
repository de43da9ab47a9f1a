// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
   public static final BlockPos ZERO = new BlockPos(0, 0, 0);

   public BlockPos(int x, int y, int z) { super(x, y, z); }

   public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

   public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL; }
   public static BlockPos m_122022_(long l) { return new BlockPos((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }

   public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
   public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
   public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
   public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
   public BlockPos m_121945_(Direction d) { return m_7918_(d.getStepX(), d.getStepY(), d.getStepZ()); }
   public BlockPos north() { return m_7918_(0, 0, -1); }
   public BlockPos south() { return m_7918_(0, 0, 1); }
   public BlockPos east() { return m_7918_(1, 0, 0); }
   public BlockPos west() { return m_7918_(-1, 0, 0); }

   /**
    * Builds each position anew, y outermost, then z, then x; the game reuses one mutable position
    * and steps x, then y, then z.
    */
   public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
      List<BlockPos> all = new ArrayList<>();
      for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
         for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
            for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++) all.add(new BlockPos(x, y, z));
      return all;
   }

   public BlockPos m_7949_() { return this; }
}
