// Stand-in for Minecraft's Screen: widgets, init, render, clicks and scrolling.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
   protected final Component f_96539_;
   protected Minecraft f_96541_;
   public int f_96543_, f_96544_;
   protected Font f_96547_;
   private final List<GuiEventListener> children = new ArrayList<>();
   private final List<Renderable> renderables = new ArrayList<>();

   protected Screen(Component title) { f_96539_ = title; }

   public Component m_96636_() { return f_96539_; }
   public List<GuiEventListener> children() { return children; }

   public void m_6575_(Minecraft mc, int width, int height) {
      f_96541_ = mc;
      f_96547_ = mc.f_91062_;
      f_96543_ = width;
      f_96544_ = height;
      children.clear();
      renderables.clear();
      m_7856_();
   }

   protected void m_7856_() {}
   public void m_86600_() {}
   public void m_7861_() {}
   public boolean m_7043_() { return true; }

   protected <T extends GuiEventListener & Renderable & NarratableEntry> T m_142416_(T widget) {
      renderables.add(widget);
      children.add(widget);
      return widget;
   }

   protected void m_169411_(GuiEventListener widget) {
      children.remove(widget);
      if (widget instanceof Renderable r) renderables.remove(r);
   }

   /**
    * A flat fill replaces Minecraft's gradient or dirt background.
    */
   public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

   @Override
   public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
      for (Renderable r : new ArrayList<>(renderables)) r.m_88315_(g, mouseX, mouseY, partialTick);
   }

   @Override
   public boolean m_6375_(double x, double y, int button) {
      // Unlike Minecraft, the clicked child is not made focused or dragging.
      for (GuiEventListener l : new ArrayList<>(children)) if (l.m_6375_(x, y, button)) return true;
      return false;
   }

   @Override
   public boolean m_6050_(double x, double y, double delta) {
      // Minecraft offers the scroll only to the first child under the mouse; here each is tried.
      for (GuiEventListener l : new ArrayList<>(children)) if (l.m_5953_(x, y) && l.m_6050_(x, y, delta)) return true;
      return false;
   }

   public void m_7379_() { f_96541_.m_91152_(null); }
}
