// Stand-in for Minecraft's TooltipFlag.
package net.minecraft.world.item;

public interface TooltipFlag {
   TooltipFlag f_256752_ = () -> false;
   TooltipFlag f_256730_ = () -> true;
   TooltipFlag NORMAL = f_256752_;

   boolean m_7050_();
}
