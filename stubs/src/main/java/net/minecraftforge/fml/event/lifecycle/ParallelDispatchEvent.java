// Stand-in for Forge's ParallelDispatchEvent: setup events with work queued for the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
   private final List<Runnable> work = new ArrayList<>();

   public CompletableFuture<Void> enqueueWork(Runnable r) {
      work.add(r);
      // Already complete before the work runs; Forge completes it only after the work has run.
      return CompletableFuture.completedFuture(null);
   }

   /** Host side: runs the queued work on the calling (main) thread, in order. */
   public void runQueuedWork() {
      for (Runnable r : work) r.run();
      work.clear();
   }
}
