// Stand-in for Mojang's brigadier StringArgumentType (single words only).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
   private StringArgumentType() {}

   public static StringArgumentType word() { return new StringArgumentType(); }
   public static String getString(CommandContext<?> ctx, String name) { return ctx.getArgument(name, String.class); }

   @Override
   public String parse(StringReader reader) throws CommandSyntaxException {
      String s = reader.readUnquotedString();
      // Brigadier's word type returns an empty word without throwing; this stub throws.
      if (s.isEmpty()) throw new CommandSyntaxException("Expected a word");
      return s;
   }
}
