/*
 * Listens on the Forge event bus for two player actions involving nightshade and writes them to
 * the diary through DiaryAPI. Both handlers act only for ServerPlayer instances. Picking up a
 * ModItems.NIGHTSHADE stack calls discover, and breaking a ModBlocks.NIGHTSHADE block calls
 * recordExperiment, both under SubstanceType.DANGEROUS_HERB with the key "nightshade".
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class NightshadeDiscoveryHandler {
    /**
     * Private constructor, since the class holds only static handlers.
     */
    private NightshadeDiscoveryHandler() {
    }

    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        // The item entity's stack is read with m_32055_ and checked for the nightshade item; its
        // count does not matter.
        if (event.getEntity() instanceof ServerPlayer player
                && event.getItem().m_32055_().m_150930_(ModItems.NIGHTSHADE)) {
            DiaryAPI.discover(player, SubstanceType.DANGEROUS_HERB, "nightshade");
        }
    }

    @SubscribeEvent
    public static void onHarvest(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player
                && event.getState().m_60713_(ModBlocks.NIGHTSHADE)) {
            // Breaking the nightshade block is recorded as an experiment with dose size 1.0, no
            // duration and severity 1.
            DiaryAPI.recordExperiment(player, SubstanceType.DANGEROUS_HERB, "nightshade", 1.0F, 0, 1);
        }
    }
}
