// Stand-in for Mojang's brigadier CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
   private final RootCommandNode<S> root = new RootCommandNode<>();

   public RootCommandNode<S> getRoot() { return root; }

   @SuppressWarnings("unchecked")
   public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
      LiteralCommandNode<S> node = command.build();
      root.addChild(node);
      return (LiteralCommandNode<S>) root.getChild(node.getName());
   }

   /**
    * Unlike brigadier's execute, no parse tree, redirects or forks are followed: the command of
    * the last matched node runs once with a plain argument map.
    */
   public int execute(String input, S source) throws CommandSyntaxException {
      Map<String, Object> args = new HashMap<>();
      CommandNode<S> node = walk(new StringReader(input), source, args);
      if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
      return node.getCommand().run(new CommandContext<>(source, input, args));
   }

   /**
    * Unlike brigadier, parse here parses nothing: it only stores the input and source, and
    * suggestions walk the input again themselves.
    */
   public ParseResults<S> parse(String input, S source) { return new ParseResults<>(input, source); }

   public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
      String input = parse.getInput();
      S source = parse.getSource();
      int start = input.lastIndexOf(' ') + 1;
      Map<String, Object> args = new HashMap<>();
      CommandNode<S> node = walk(new StringReader(input.substring(0, start)), source, args);
      if (node == null) return Suggestions.empty();
      String word = input.substring(start).toLowerCase(Locale.ROOT);
      CommandContext<S> context = new CommandContext<>(source, input, args);
      List<Suggestion> out = new ArrayList<>();
      for (CommandNode<S> child : node.getChildren()) {
         if (!child.canUse(source)) continue;
         if (child instanceof LiteralCommandNode) {
            if (child.getName().toLowerCase(Locale.ROOT).startsWith(word)) out.add(new Suggestion(child.getName()));
         } else if (child instanceof ArgumentCommandNode<S, ?> arg && arg.getCustomSuggestions() != null) {
            try {
               out.addAll(arg.getCustomSuggestions().getSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
            } catch (CommandSyntaxException ignored) {
            }
         }
      }
      return CompletableFuture.completedFuture(new Suggestions(out));
   }

   /** Follows the input word by word from the root; null when some word matches no visible child. */
   private CommandNode<S> walk(StringReader reader, S source, Map<String, Object> args) {
      CommandNode<S> node = root;
      while (reader.canRead()) {
         node = step(node, reader, source, args);
         if (node == null) return null;
         if (reader.canRead()) reader.skip();
      }
      return node;
   }

   private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) {
      int start = reader.getCursor();
      String word = reader.readUnquotedString();
      for (CommandNode<S> child : node.getChildren())
         if (child instanceof LiteralCommandNode && child.getName().equals(word) && child.canUse(source)) return child;
      for (CommandNode<S> child : node.getChildren()) {
         if (!(child instanceof ArgumentCommandNode<S, ?> arg) || !child.canUse(source)) continue;
         reader.setCursor(start);
         try {
            Object value = arg.getType().parse(reader);
            if (reader.getCursor() > start && (!reader.canRead() || reader.peek() == ' ')) {
               args.put(child.getName(), value);
               return child;
            }
         } catch (CommandSyntaxException ignored) {
         }
      }
      return null;
   }
}
