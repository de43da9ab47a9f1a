/*
 * Ties Brewery's drunk and blackout effects into the mod's alcohol system for server players.
 * Every twentieth tick, if either effect is present, a minimum dose is derived from it, reduced by
 * mastery resistance and enforced through AlcoholDosage. The first such tick of an episode also
 * logs a diary experiment. A boolean in the player's persistent data marks the episode. That
 * marker is cleared when no Brewery effect remains, or when the player wakes, which also strips
 * both effects. Nothing runs unless the brewery mod is loaded.
 */
package net.mcreator.anapothecarysdairy.compat;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryResistance;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.poison.AlcoholDosage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BreweryCompatHandler {
    /**
     * Persistent-data key marking that the current Brewery episode has already been logged in the
     * diary.
     */
    private static final String ACTIVE_TAG = "AnApothecarysDairyBreweryDrinkActive";
    private static final ResourceLocation DRUNK_ID = new ResourceLocation("brewery", "drunk");
    private static final ResourceLocation BLACKOUT_ID = new ResourceLocation("brewery", "blackout");

    private BreweryCompatHandler() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts only at the end phase, only when the player's tick counter is a multiple of 20, and
        // only when Brewery is loaded; the pattern match also binds the ServerPlayer used below.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || event.player.f_19797_ % 20 != 0
                || !ModList.get().isLoaded("brewery") || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        // Either effect can be missing from the registry; a missing one simply counts as not
        // active.
        MobEffect drunk = ForgeRegistries.MOB_EFFECTS.getValue(DRUNK_ID);
        MobEffect blackout = ForgeRegistries.MOB_EFFECTS.getValue(BLACKOUT_ID);
        MobEffectInstance drunkInstance = drunk == null ? null : player.m_21124_(drunk);
        boolean hasBlackout = blackout != null && player.m_21023_(blackout);
        boolean breweryAlcoholActive = drunkInstance != null || hasBlackout;
        if (!breweryAlcoholActive) {
            // Dropping the marker here means the next tick that finds an effect starts and logs a
            // fresh episode.
            player.getPersistentData().m_128473_(ACTIVE_TAG);
            return;
        }

        // Keep the alcohol dose at least as high as Brewery's drunk level implies
        // Blackout forces a raw dose of 70; otherwise amplifier 0 gives 20, amplifier 2 gives 40,
        // and a negative amplifier is treated as 0.
        int rawMinimum = hasBlackout ? 70 : 20 + Math.max(0, drunkInstance.m_19564_()) * 10;
        // Resistance is applied to the raw minimum, so both the enforced floor and the logged dose
        // are the adjusted value.
        int resistedMinimum = MasteryResistance.adjustDose(player, SubstanceType.ALCOHOL, "brewery_alcohol", rawMinimum);
        AlcoholDosage.Severity severity = AlcoholDosage.ensureMinimumDose(player, resistedMinimum);
        if (!player.getPersistentData().m_128471_(ACTIVE_TAG)) {
            player.getPersistentData().m_128379_(ACTIVE_TAG, true);
            // Logged only while the marker was unset, so one episode gives one diary entry with
            // the severity's ordinal, however many ticks it lasts.
            DiaryAPI.recordExperiment(player, SubstanceType.ALCOHOL, "brewery_alcohol", resistedMinimum, 0,
                    severity.ordinal());
        }
    }

    @SubscribeEvent
    public static void onWake(PlayerWakeUpEvent event) {
        // Waking removes both Brewery effects and the marker, so the next drink starts a new
        // logged episode.
        if (!event.getEntity().m_9236_().f_46443_ && ModList.get().isLoaded("brewery")) {
            MobEffect drunk = ForgeRegistries.MOB_EFFECTS.getValue(DRUNK_ID);
            MobEffect blackout = ForgeRegistries.MOB_EFFECTS.getValue(BLACKOUT_ID);
            if (drunk != null) {
                event.getEntity().m_21195_(drunk);
            }
            if (blackout != null) {
                event.getEntity().m_21195_(blackout);
            }
            event.getEntity().getPersistentData().m_128473_(ACTIVE_TAG);
        }
    }
}
