// Stand-in for Minecraft's Font: fixed 6-pixel glyphs, 9-pixel lines, word wrapping.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
   public final int f_92710_ = 9;

   /**
    * Six pixels per character, where Minecraft uses each glyph's width.
    */
   public int m_92895_(String s) { return s == null ? 0 : s.length() * 6; }
   public int m_92852_(FormattedText t) { return m_92895_(t.getString()); }
   public int m_92724_(FormattedCharSequence s) { return m_92895_(s.text()); }

   public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
      List<FormattedCharSequence> lines = new ArrayList<>();
      for (String para : text.getString().split("\n", -1)) {
         StringBuilder line = new StringBuilder();
         boolean fresh = true;
         for (String word : para.split(" ")) {
            String next = fresh ? word : line + " " + word;
            fresh = false;
            // An overlong word stays whole here; Minecraft breaks it between characters.
            if (m_92895_(next) > maxWidth && line.length() > 0) {
               String done = line.toString();
               lines.add(() -> done);
               line = new StringBuilder(word);
            } else {
               line = new StringBuilder(next);
            }
         }
         String last = line.toString();
         lines.add(() -> last);
      }
      return lines;
   }
}
