/*
 * Client-only setup hook that binds the MORTAR menu type to MortarScreen, so opening that menu on
 * the client shows this screen.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.blocks.ModMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MortarClientRegistration {
    @SubscribeEvent
    public static void screens(FMLClientSetupEvent event) {
        // enqueueWork runs the binding on the main thread after parallel setup.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.MORTAR, MortarScreen::new));
    }
}
