// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
   protected int width, height;
   private int x, y;
   private Component message;
   public boolean f_93623_ = true;
   public boolean f_93624_ = true;

   protected AbstractWidget(int x, int y, int width, int height, Component message) {
      this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
   }

   public int m_252754_() { return x; }
   public int m_252907_() { return y; }
   public int m_5711_() { return width; }
   public int m_93694_() { return height; }
   public void m_264152_(int x, int y) { this.x = x; this.y = y; }
   public Component m_6035_() { return message; }
   public void m_93666_(Component m) { message = m; }

   @Override
   public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
      if (!f_93624_) return;
      // A flat box stands in for Minecraft's button texture, darker when inactive.
      g.m_280509_(x, y, x + width, y + height, f_93623_ ? 0xFF555555 : 0xFF2A2A2A);
      g.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
   }

   @Override public boolean m_5953_(double mx, double my) { return f_93624_ && mx >= x && my >= y && mx < x + width && my < y + height; }

   @Override
   public boolean m_6375_(double mx, double my, int button) {
      if (!f_93623_ || !f_93624_ || button != 0 || !m_5953_(mx, my)) return false;
      // No click sound plays here, unlike Minecraft.
      m_5716_(mx, my);
      return true;
   }

   public void m_5716_(double mx, double my) {}
}
