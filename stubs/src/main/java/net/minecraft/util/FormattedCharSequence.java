// Stand-in for Minecraft's FormattedCharSequence: one laid-out line of text.
package net.minecraft.util;

public interface FormattedCharSequence {
   /** The plain characters of this line. */
   String text();

   static FormattedCharSequence forward(String s) { return () -> s; }
}
