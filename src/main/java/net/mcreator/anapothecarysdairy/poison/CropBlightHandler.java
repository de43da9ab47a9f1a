/*
 * Enforces crop blight on server levels, using the positions stored in CropBlightSavedData. Growth
 * at a marked position is denied, and a player who right-clicks one gets an effect. Breaking any
 * block clears its mark, so a new plant there starts unmarked. Every handler skips levels that are
 * not server levels.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy")
public final class CropBlightHandler {

    private CropBlightHandler() {
    }

    @SubscribeEvent
    public static void preventGrowth(BlockEvent.CropGrowEvent.Pre event) {
        if (event.getLevel() instanceof ServerLevel level
                && CropBlightSavedData.get(level).isPoisoned(event.getPos())) {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void touchPoisonedCrop(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel() instanceof ServerLevel level
                && CropBlightSavedData.get(level).isPoisoned(event.getPos())) {
            // This runs on every right-click of a marked block and reapplies a 120-tick f_19614_
            // effect at amplifier 0.
            event.getEntity().m_7292_(new MobEffectInstance(MobEffects.f_19614_, 120, 0));
        }
    }

    @SubscribeEvent
    public static void clearRemovedCrop(BlockEvent.BreakEvent event) {
        if (event.getLevel() instanceof ServerLevel level) {
            // Clearing a position that was never marked changes nothing.
            CropBlightSavedData.get(level).clear(event.getPos());
        }
    }
}
