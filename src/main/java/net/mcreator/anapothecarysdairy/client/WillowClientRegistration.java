/*
 * On client setup, gives the willow door and willow trapdoor blocks the render layer returned by
 * RenderType.m_110463_. The work is queued through enqueueWork so it runs on the main client
 * thread.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public final class WillowClientRegistration {
   // Holds only static event handlers, so it is never instantiated.
   private WillowClientRegistration() {
   }

   @SubscribeEvent
   public static void clientSetup(FMLClientSetupEvent event) {
      event.enqueueWork(() -> {
         // Each block needs its own setRenderLayer call; a block not listed here keeps its default
         // layer.
         ItemBlockRenderTypes.setRenderLayer(ModBlocks.WILLOW_DOOR, RenderType.m_110463_());
         ItemBlockRenderTypes.setRenderLayer(ModBlocks.WILLOW_TRAPDOOR, RenderType.m_110463_());
      });
   }
}
