// Stand-in for Mojang's brigadier Suggestion.
package com.mojang.brigadier.suggestion;

public class Suggestion {
   private final String text;

   public Suggestion(String text) { this.text = text; }

   public String getText() { return text; }
   /**
    * Only the text; brigadier's toString also lists the range and tooltip.
    */
   @Override public String toString() { return text; }
}
