// Stand-in for Forge's FMLJavaModLoadingContext: gives a mod its own event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
   private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
   private IEventBus modBus = new EventBus();

   public static FMLJavaModLoadingContext get() { return INSTANCE; }
   public IEventBus getModEventBus() { return modBus; }
   /** Host side: a fresh mod bus for each load. */
   public void reset() { modBus = new EventBus(); }
}
