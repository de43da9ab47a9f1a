// Stand-in for Mojang's brigadier ParseResults (just the input and the source).
package com.mojang.brigadier;

public class ParseResults<S> {
   private final String input;
   private final S source;

   public ParseResults(String input, S source) {
      this.input = input;
      this.source = source;
   }

   public String getInput() { return input; }
   public S getSource() { return source; }
}
