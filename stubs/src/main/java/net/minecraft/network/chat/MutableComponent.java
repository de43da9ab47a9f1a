// Stand-in for Minecraft's MutableComponent: a component with siblings and formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
   private final String key;
   private final String literal;
   private final String fallback;
   private final Object[] args;
   private final List<Component> siblings = new ArrayList<>();
   private final List<ChatFormatting> style = new ArrayList<>();

   MutableComponent(String key, String literal, String fallback, Object... args) {
      this.key = key;
      this.literal = literal;
      this.fallback = fallback;
      this.args = args;
   }

   static MutableComponent copyOf(Component c) {
      MutableComponent m = c instanceof MutableComponent mc ? new MutableComponent(mc.key, mc.literal, mc.fallback, mc.args) : new MutableComponent(null, c.contents(), null);
      m.siblings.addAll(c.getSiblings());
      m.style.addAll(c.getStyle());
      return m;
   }

   public String getKey() { return key; }
   public Object[] getArgs() { return args; }

   @Override
   public String contents() {
      if (literal != null) return literal;
      String pattern = Language.getInstance().getOrDefault(key, fallback == null ? key : fallback);
      Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
      try {
         // String.format fills the pattern, so args lose their style and conversions beyond %s,
         // %n$s and %% also work, unlike in the game.
         return String.format(pattern, shown);
      } catch (java.util.IllegalFormatException e) {
         return pattern;
      }
   }

   @Override public List<Component> getSiblings() { return siblings; }
   @Override public List<ChatFormatting> getStyle() { return style; }

   public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
   public MutableComponent append(String text) { return m_7220_(Component.m_237113_(text)); }
   public MutableComponent m_130940_(ChatFormatting f) { style.add(f); return this; }
   public MutableComponent m_130944_(ChatFormatting... fs) { style.addAll(Arrays.asList(fs)); return this; }

   /** The colour of this text as drawn, from its formatting (white when none is set). */
   public int color() {
      // The first colour added wins; in the game a later colour formatting replaces an earlier
      // one.
      for (ChatFormatting f : style) if (f.isColor()) return f.getColor();
      return 0xFFFFFF;
   }

   @Override public String toString() { return getString(); }
}
