// Stand-in for Mojang's brigadier CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
   private final String name;
   private final Predicate<S> requirement;
   private Command<S> command;
   private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

   protected CommandNode(String name, Predicate<S> requirement, Command<S> command) {
      this.name = name;
      this.requirement = requirement;
      this.command = command;
   }

   public String getName() { return name; }
   public Command<S> getCommand() { return command; }
   public Predicate<S> getRequirement() { return requirement; }
   public boolean canUse(S source) { return requirement.test(source); }
   public Collection<CommandNode<S>> getChildren() { return children.values(); }
   public CommandNode<S> getChild(String name) { return children.get(name); }

   /** Adds a child; a child with the same name is merged (its command replaced if given, subtrees combined). */
   public void addChild(CommandNode<S> node) {
      // Accepts a RootCommandNode as a child; brigadier throws UnsupportedOperationException for
      // that.
      CommandNode<S> existing = children.get(node.name);
      if (existing == null) {
         children.put(node.name, node);
         return;
      }
      if (node.command != null) existing.command = node.command;
      for (CommandNode<S> child : node.getChildren()) existing.addChild(child);
   }
}
