/*
 * Client-only setup hook that registers the basket's Curios renderer only when the curios mod is
 * loaded, so BambooBasketCuriosBridge and its Curios references are used only then.
 */
package net.mcreator.anapothecarysdairy.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BambooBasketCuriosCompat {
    private BambooBasketCuriosCompat() {
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        if (ModList.get().isLoaded("curios")) {
            // enqueueWork defers registration to the main thread instead of the parallel setup
            // thread.
            event.enqueueWork(BambooBasketCuriosBridge::register);
        }
    }
}
