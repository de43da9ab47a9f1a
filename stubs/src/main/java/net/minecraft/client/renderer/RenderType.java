// Stand-in for Minecraft's RenderType: the named layers blocks are drawn in.
package net.minecraft.client.renderer;

public class RenderType {
   private static final RenderType SOLID = new RenderType("solid"), CUTOUT = new RenderType("cutout");
   private final String name;

   private RenderType(String name) { this.name = name; }

   public static RenderType m_110451_() { return SOLID; }
   public static RenderType m_110463_() { return CUTOUT; }
   @Override public String toString() { return name; }
}
