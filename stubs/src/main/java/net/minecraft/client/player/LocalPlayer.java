// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
   /** Host side: how closing a container reaches the server. */
   public static Runnable sendContainerClose = () -> {};

   public LocalPlayer(ClientLevel level, String name) { super(level, name); }

   @Override
   public void m_6915_() {
      sendContainerClose.run();
      super.m_6915_();
   }
}
