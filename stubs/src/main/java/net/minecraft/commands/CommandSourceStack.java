// Stand-in for Minecraft's CommandSourceStack: who runs a command, with recorded feedback.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
   public final List<Component> feedback = new ArrayList<>();
   public final List<Component> failures = new ArrayList<>();
   private final ServerPlayer player;
   private final MinecraftServer server;
   private final int permissionLevel;

   public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
      this.player = player;
      this.server = server;
      this.permissionLevel = permissionLevel;
   }

   public boolean m_6761_(int level) { return permissionLevel >= level; }
   public ServerPlayer m_230896_() { return player; }
   public MinecraftServer m_81377_() { return server; }

   public ServerPlayer m_81375_() throws CommandSyntaxException {
      if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
      return player;
   }

   public void m_81352_(Component message) {
      failures.add(message);
      if (player != null) player.m_213846_(message.m_6881_().m_130940_(ChatFormatting.RED));
   }

   /**
    * broadcastToOps is ignored; in the game, true also relays the message to operators.
    */
   public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
      Component c = message.get();
      feedback.add(c);
      if (player != null) player.m_213846_(c);
   }
}
