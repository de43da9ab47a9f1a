/*
 * Records a nightshade poison experiment in the diary when a server-side player takes a brewed
 * potion whose potion type is POTENT_NIGHTSHADE; all other brews are ignored.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.brewing.PlayerBrewedPotionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class NightshadeBrewingMasteryHandler {

    private NightshadeBrewingMasteryHandler() {
    }

    @SubscribeEvent
    public static void onPotionBrewed(PlayerBrewedPotionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // An identity comparison is enough here because ModPotions registers a single Potion
        // instance.
        if (PotionUtils.m_43579_(event.getStack()) == ModPotions.POTENT_NIGHTSHADE) {
            DiaryAPI.recordExperiment(player, SubstanceType.POISON, "nightshade", 1.0F, 300, 3);
        }
    }
}
