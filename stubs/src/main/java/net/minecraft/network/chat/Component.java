// Stand-in for Minecraft's Component: literal or translatable chat text.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
   /** The text of this component alone, without its siblings. */
   String contents();
   List<Component> getSiblings();
   List<ChatFormatting> getStyle();

   @Override
   default String getString() {
      StringBuilder b = new StringBuilder(contents());
      for (Component c : getSiblings()) b.append(c.getString());
      return b.toString();
   }

   /**
    * Only the plain string is kept; the game's version keeps the style of this text and its
    * siblings.
    */
   default FormattedCharSequence m_7532_() {
      String s = getString();
      return () -> s;
   }

   default MutableComponent m_6881_() {
      return MutableComponent.copyOf(this);
   }

   static MutableComponent m_237113_(String text) { return new MutableComponent(null, text, null); }
   static MutableComponent m_237115_(String key) { return new MutableComponent(key, null, null); }
   static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, null, args); }
   static MutableComponent m_264568_(String key, String fallback) { return new MutableComponent(key, null, fallback); }
   static MutableComponent empty() { return m_237113_(""); }
}
