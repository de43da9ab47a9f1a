/*
 * Hooks channel registration into common setup on the mod bus. NetworkHandler.register is queued
 * as deferred work, so it runs on the main thread after the parallel setup phase.
 */
package net.mcreator.anapothecarysdairy.network;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(
   modid = "an_apothecarys_dairy",
   bus = Mod.EventBusSubscriber.Bus.MOD
)
public class NetworkSetup {
   @SubscribeEvent
   public static void onCommonSetup(FMLCommonSetupEvent event) {
      event.enqueueWork(NetworkHandler::register);
   }
}
