// Stand-in for Minecraft's MultiPlayerGameMode: menu button clicks go to the server's menu.
package net.minecraft.client.multiplayer;

import java.util.function.BiConsumer;

public class MultiPlayerGameMode {
   private final BiConsumer<Integer, Integer> sendButtonClick;

   /** Host side: how a click reaches the server (container id, button id). */
   public MultiPlayerGameMode(BiConsumer<Integer, Integer> sendButtonClick) { this.sendButtonClick = sendButtonClick; }

   public void m_105208_(int containerId, int buttonId) { sendButtonClick.accept(containerId, buttonId); }
}
