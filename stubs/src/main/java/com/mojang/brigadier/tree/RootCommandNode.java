// Stand-in for Mojang's brigadier RootCommandNode.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
   public RootCommandNode() { super("", s -> true, null); }
}
