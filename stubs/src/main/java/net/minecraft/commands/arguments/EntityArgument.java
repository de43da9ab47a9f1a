// Stand-in for Minecraft's EntityArgument: players by name or by @s, @p, @a.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
   /** The parsed token: a player name or one of @s, @p, @a; resolved when the command runs. */
   public record Selector(String token) {}

   private EntityArgument() {}

   public static EntityArgument m_91470_() { return new EntityArgument(); }

   @Override
   public Selector parse(StringReader reader) throws CommandSyntaxException {
      String token = reader.readUnquotedString();
      if (token.isEmpty()) throw new CommandSyntaxException("Expected a player name or selector");
      // Accepts only @s, @p and @a, with no bracketed options; the game also parses @r, @e and
      // options.
      if (token.startsWith("@") && !List.of("@s", "@p", "@a").contains(token)) throw new CommandSyntaxException("Unknown selector type '" + token + "'");
      return new Selector(token);
   }

   public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
      String token = ctx.getArgument(name, Selector.class).token();
      CommandSourceStack source = ctx.getSource();
      ServerPlayer self = source.m_230896_();
      MinecraftServer server = source.m_81377_() != null ? source.m_81377_() : self != null ? self.m_20194_() : null;
      List<ServerPlayer> all = server == null ? List.of() : server.players();
      List<ServerPlayer> found = new ArrayList<>();
      switch (token) {
         case "@s" -> { if (self != null) found.add(self); }
         case "@p" -> {
            // With no player as source this takes the first listed; the game picks the nearest to
            // the source's position.
            if (self == null) all.stream().findFirst().ifPresent(found::add);
            else all.stream().min(Comparator.comparingDouble(p -> p.m_20280_(self))).ifPresent(found::add);
         }
         case "@a" -> found.addAll(all);
         default -> {
            ServerPlayer p = server == null ? null : server.getPlayerByName(token);
            if (p != null) found.add(p);
         }
      }
      if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
      return found;
   }
}
