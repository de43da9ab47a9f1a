// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

/**
 * No value equality here, unlike the game's Vec3.
 */
public class Vec3 {
   public static final Vec3 ZERO = new Vec3(0, 0, 0);
   public final double f_82479_, f_82480_, f_82481_;

   public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }

   public double m_7096_() { return f_82479_; }
   public double m_7098_() { return f_82480_; }
   public double m_7094_() { return f_82481_; }
   public double lengthSqr() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }
   public static Vec3 m_82512_(net.minecraft.core.Vec3i p) { return new Vec3(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5); }
   @Override public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
