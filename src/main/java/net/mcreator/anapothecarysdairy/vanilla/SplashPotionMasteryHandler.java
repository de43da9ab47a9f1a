/*
 * When a splash potion lands on the server, derives a diary entry and effect stats from the
 * potion. It then records one experiment for each server player within 4 blocks of the projectile.
 * Potent nightshade is filed as the nightshade poison and every other potion under its
 * VanillaPotionIdentity id. A potion with no effects records nothing.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Records a diary experiment for every player within the splash radius when a splash potion lands.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SplashPotionMasteryHandler {
    private static final double SPLASH_RADIUS = 4.0;

    private SplashPotionMasteryHandler() {}

    @SubscribeEvent
    public static void onPotionImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof ThrownPotion thrown)) return;
        if (!(thrown.m_7846_().m_41720_() instanceof SplashPotionItem)) return;
        if (thrown.m_9236_().f_46443_) return;

        Potion potion = PotionUtils.m_43579_(thrown.m_7846_());
        boolean potentNightshade = potion == ModPotions.POTENT_NIGHTSHADE;
        String entryId = VanillaPotionIdentity.canonicalId(potion);
        // This check runs before the nightshade substitution, so POTENT_NIGHTSHADE is also dropped
        // here if it carries no effects.
        if (entryId == null) return;

        int durationTicks = 0;
        int intensityTier = 1;
        if (!potion.m_43488_().isEmpty()) {
            MobEffectInstance first = potion.m_43488_().get(0);
            durationTicks = first.m_19557_();
            // Only the first effect counts. Amplifier 0 gives tier 1 and amplifier 1 gives tier 2,
            // and the clamp keeps the result within 1..5, so amplifier 9 still gives 5.
            intensityTier = Math.max(1, Math.min(5, first.m_19564_() + 1));
        }

        String substanceId = potentNightshade ? "nightshade" : entryId;
        SubstanceType substanceType = potentNightshade ? SubstanceType.POISON : SubstanceType.POTION;

        for (ServerPlayer player : thrown.m_9236_().m_45976_(ServerPlayer.class,
                thrown.m_20191_().m_82400_(SPLASH_RADIUS))) {
            // Narrow the box query down to a sphere of SPLASH_RADIUS.
            double distanceSq = player.m_20280_(thrown);
            // Example: a player 4 blocks away along x and 4 along z has squared distance 32, so
            // they lie inside the query box but beyond the limit of 16 and are skipped.
            if (distanceSq <= SPLASH_RADIUS * SPLASH_RADIUS) {
                DiaryAPI.recordExperiment(player, substanceType, substanceId, 1.0f, durationTicks, intensityTier);
            }
        }
    }
}
