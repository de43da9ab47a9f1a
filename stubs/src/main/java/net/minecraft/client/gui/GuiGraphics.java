// Stand-in for Minecraft's GuiGraphics: draws fills and text into an image and keeps the text it drew.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
   /** One piece of text drawn on the screen, where and in which colour. */
   public record Text(String text, int x, int y, int color) {}

   private final BufferedImage image;
   private final Graphics2D g;
   private final PoseStack pose = new PoseStack();
   public final List<Text> texts = new ArrayList<>();

   public GuiGraphics(int width, int height) {
      image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      g = image.createGraphics();
      g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9));
   }

   public BufferedImage image() { return image; }
   public PoseStack m_280168_() { return pose; }
   public int m_280182_() { return image.getWidth(); }
   public int m_280206_() { return image.getHeight(); }

   private int tx(int x) { float[] t = pose.current(); return Math.round(t[0] + x * t[2]); }
   private int ty(int y) { float[] t = pose.current(); return Math.round(t[1] + y * t[2]); }

   public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
      g.setColor(new Color(argb, true));
      int ax = tx(Math.min(x1, x2)), ay = ty(Math.min(y1, y2)), bx = tx(Math.max(x1, x2)), by = ty(Math.max(y1, y2));
      g.fillRect(ax, ay, bx - ax, by - ay);
   }

   /**
    * The shadow flag is ignored; Minecraft draws a drop shadow when it is true.
    */
   public int m_280056_(Font font, String s, int x, int y, int color, boolean shadow) {
      texts.add(new Text(s, tx(x), ty(y), color));
      g.setColor(new Color(color | 0xFF000000, true));
      g.drawString(s, tx(x), ty(y) + 8);
      return x + font.m_92895_(s);
   }

   public int m_280614_(Font font, Component c, int x, int y, int color, boolean shadow) {
      int shown = c instanceof MutableComponent m && m.color() != 0xFFFFFF ? m.color() : color;
      return m_280056_(font, c.getString(), x, y, shown, shadow);
   }

   public int m_280649_(Font font, FormattedCharSequence s, int x, int y, int color, boolean shadow) { return m_280056_(font, s.text(), x, y, color, shadow); }
   public int m_280488_(Font font, String s, int x, int y, int color) { return m_280056_(font, s, x, y, color, true); }
   public int m_280430_(Font font, Component c, int x, int y, int color) { return m_280614_(font, c, x, y, color, true); }
   public void m_280137_(Font font, String s, int x, int y, int color) { m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true); }
   public void m_280653_(Font font, Component c, int x, int y, int color) { m_280614_(font, c, x - font.m_92852_(c) / 2, y, color, true); }

   /** Items are drawn as a plain square; the stack's name is kept as drawn text. */
   public void m_280480_(ItemStack stack, int x, int y) {
      if (stack.m_41619_()) return;
      m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF8B8B8B);
      texts.add(new Text("[item:" + stack.m_41786_().getString() + "]", tx(x), ty(y), 0));
   }

   public void m_280370_(Font font, ItemStack stack, int x, int y) {
      // Only the count is drawn; Minecraft also draws the durability bar and cooldown overlay.
      if (stack.m_41613_() > 1) m_280056_(font, Integer.toString(stack.m_41613_()), x + 11, y + 9, 0xFFFFFF, true);
   }

   public void m_280153_(Font font, ItemStack stack, int x, int y) {
      int row = 0;
      // No background box is drawn and nothing is moved to stay on screen, unlike Minecraft's
      // tooltips.
      for (Component line : stack.m_41651_(net.minecraft.client.Minecraft.m_91087_().f_91074_, net.minecraft.world.item.TooltipFlag.f_256752_)) m_280614_(font, line, x + 12, y - 12 + row++ * 10, 0xFFFFFF, true);
   }

   /**
    * The image argument is ignored; Minecraft renders it as part of the tooltip.
    */
   public void m_280557_(Font font, List<Component> lines, java.util.Optional<?> image, int x, int y) {
      int row = 0;
      for (Component line : lines) m_280614_(font, line, x + 12, y - 12 + row++ * 10, 0xFFFFFF, true);
   }

   /** All text drawn so far, one piece per line. */
   public String allText() {
      StringBuilder b = new StringBuilder();
      for (Text t : texts) b.append(t.text()).append('\n');
      return b.toString();
   }

   public void savePng(java.io.File file) throws java.io.IOException { javax.imageio.ImageIO.write(image, "png", file); }
}
