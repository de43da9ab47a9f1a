// Stand-in for Mojang's Window: only its scaled size.
package com.mojang.blaze3d.platform;

public class Window {
   private int width = 427, height = 240;

   public int m_85445_() { return width; }
   public int m_85446_() { return height; }
   public void setGuiScaledSize(int w, int h) { width = w; height = h; }
}
