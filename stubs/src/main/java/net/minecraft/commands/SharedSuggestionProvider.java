// Stand-in for Minecraft's SharedSuggestionProvider: prefix-matching suggestions.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
   static CompletableFuture<Suggestions> m_82970_(Iterable<String> values, SuggestionsBuilder builder) {
      String prefix = builder.getRemaining().toLowerCase(Locale.ROOT);
      // Prefix only; the game also matches after any underscore.
      for (String v : values) if (v.toLowerCase(Locale.ROOT).startsWith(prefix)) builder.suggest(v);
      return builder.buildFuture();
   }
}
