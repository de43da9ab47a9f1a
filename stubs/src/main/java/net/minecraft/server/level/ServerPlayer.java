// Stand-in for Minecraft's ServerPlayer: the server's player, with permission level, menus and teleports.
package net.minecraft.server.level;

import java.util.function.Consumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
   /** Host side: told whenever a menu opens for a player, with the extra data for the client's copy. */
   public interface MenuListener { void opened(ServerPlayer player, AbstractContainerMenu menu, Component title, FriendlyByteBuf extra); }

   public static MenuListener menuListener = (p, m, t, e) -> {};

   private final MinecraftServer server;
   private int permissionLevel;
   private int containerCounter;

   public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
      super(level, name);
      this.server = server;
   }

   @Override public MinecraftServer m_20194_() { return server; }
   public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
   /**
    * Held in a settable field; the game takes the level from the server's operator list.
    */
   public int permissionLevel() { return permissionLevel; }
   public void setPermissionLevel(int level) { permissionLevel = level; }

   /**
    * Only moves the entity between levels and sets position and rotation; the game also sends the
    * client the teleport and dimension-change packets.
    */
   public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
      if (level != m_9236_()) {
         m_9236_().removeEntity(this);
         level.m_7967_(this);
      }
      m_6034_(x, y, z);
      setRot(yRot, xRot);
   }

   @Override
   public java.util.OptionalInt m_5893_(MenuProvider provider) {
      openMenuWithData(provider, b -> {});
      return f_36096_ == null ? java.util.OptionalInt.empty() : java.util.OptionalInt.of(f_36096_.f_38840_);
   }

   /** Opens a menu as Forge's NetworkHooks.openScreen does: the server menu, then the client's copy. */
   public void openMenuWithData(MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
      if (f_36096_ != null) m_6915_();
      containerCounter = containerCounter % 100 + 1;
      AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
      if (menu == null) return;
      f_36096_ = menu;
      net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerContainerEvent.Open(this, menu));
      FriendlyByteBuf buf = new FriendlyByteBuf();
      extraData.accept(buf);
      menuListener.opened(this, menu, provider.m_5446_(), buf);
   }

   @Override
   public void m_6915_() {
      if (f_36096_ != null) {
         f_36096_.m_6877_(this);
         net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerContainerEvent.Close(this, f_36096_));
      }
      super.m_6915_();
   }
}
