/*
 * On client setup, links the RESEARCH_DESK menu type to ResearchDeskScreen so that opening that
 * menu shows this screen.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.blocks.ModMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public final class ResearchDeskClientRegistration {
   @SubscribeEvent
   public static void register(FMLClientSetupEvent event) {
      // Queued through enqueueWork so the registration runs on the main client thread rather than
      // during parallel mod setup.
      event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.RESEARCH_DESK, ResearchDeskScreen::new));
   }
}
