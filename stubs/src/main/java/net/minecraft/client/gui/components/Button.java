// Stand-in for Minecraft's Button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
   @FunctionalInterface
   public interface OnPress { void m_93750_(Button b); }

   private final OnPress onPress;

   protected Button(int x, int y, int w, int h, Component message, OnPress onPress) { super(x, y, w, h, message); this.onPress = onPress; }

   public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }
   public void m_5691_() { onPress.m_93750_(this); }
   @Override public void m_5716_(double mx, double my) { m_5691_(); }

   public static class Builder {
      private final Component message;
      private final OnPress onPress;
      private int x, y, width = 150, height = 20;

      Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

      public Builder m_252794_(int x, int y) { this.x = x; this.y = y; return this; }
      public Builder m_253046_(int w, int h) { width = w; height = h; return this; }
      public Builder m_252987_(int x, int y, int w, int h) { return m_252794_(x, y).m_253046_(w, h); }
      public Button m_253136_() { return new Button(x, y, width, height, message, onPress); }
   }
}
