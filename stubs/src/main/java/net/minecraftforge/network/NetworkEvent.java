// Stand-in for Forge's NetworkEvent.Context: direction, sender and the main-thread queue.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
   public static class Context {
      private final NetworkDirection direction;
      private final ServerPlayer sender;
      private boolean handled;

      public Context(NetworkDirection direction, ServerPlayer sender) { this.direction = direction; this.sender = sender; }

      public NetworkDirection getDirection() { return direction; }
      public ServerPlayer getSender() { return sender; }
      public void setPacketHandled(boolean h) { handled = h; }
      public boolean getPacketHandled() { return handled; }

      /** The host is single-threaded: queued work runs on the main thread right away. */
      public CompletableFuture<Void> enqueueWork(Runnable r) {
         // Runs on the caller's thread; Forge hands it to the main thread instead.
         r.run();
         return CompletableFuture.completedFuture(null);
      }
   }
}
