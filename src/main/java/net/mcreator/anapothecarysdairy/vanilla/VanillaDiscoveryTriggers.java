/*
 * Feeds vanilla item interactions into the diary for server players. Picking up an item listed in
 * VanillaIngredientRegistry marks its entry discovered. Finishing use of an item records an
 * experiment: potions by their first effect, suspicious stews by their stored first effect, and
 * other tracked ingredients with default values. Each branch returns after recording, so one use
 * produces at most one experiment.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Discovers tracked vanilla ingredients on pickup and records diary experiments when potions,
 * suspicious stews or tracked ingredients are consumed.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VanillaDiscoveryTriggers {

    @SubscribeEvent
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only the registry is consulted on pickup; potions, stews and this mod's own items are
        // not discovered here.
        Item item = event.getItem().m_32055_().m_41720_();

        VanillaIngredientRegistry.Entry entry = VanillaIngredientRegistry.get(item);
        if (entry != null) {
            DiaryAPI.discover(player, entry.type(), entry.id());
        }
    }

    @SubscribeEvent
    public static void onFinishUsingItem(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack stack = event.getItem();
        Item item = stack.m_41720_();

        if (item instanceof PotionItem) {
            Potion potion = PotionUtils.m_43579_(stack);
            if (potion == ModPotions.POTENT_NIGHTSHADE) {
                // Potent nightshade is recorded as the nightshade poison, not as a potion.
                DiaryAPI.recordExperiment(player, SubstanceType.POISON, "nightshade", 1.0f,
                        300, 3);
                // The fixed 300 ticks and tier 3 are recorded whatever effects the potion carries.
                return;
            }
            String entryId = VanillaPotionIdentity.canonicalId(potion);
            // Effect-free potions such as water stop here and, being potions, never reach the
            // ingredient lookup at the end.
            if (entryId == null) return;
            int durationTicks = 0;
            int intensityTier = 1;
            if (!potion.m_43488_().isEmpty()) {
                MobEffectInstance first = potion.m_43488_().get(0);
                durationTicks = first.m_19557_();
                // This uses the same mapping as splash potions: amplifier plus one, clamped to
                // 1..5, so amplifier 2 records tier 3.
                intensityTier = Math.max(1, Math.min(5, first.m_19564_() + 1));
            }
            DiaryAPI.recordExperiment(player, SubstanceType.POTION, entryId, 1.0f, durationTicks, intensityTier);
            return;
        }

        if (item instanceof SuspiciousStewItem) {
            MobEffectInstance instance = VanillaStewIdentity.getFirstEffect(stack);
            if (instance == null) return;
            MobEffect effect = instance.m_19544_();
            // Record the stew's stored effect duration.
            String substanceId = ForgeRegistries.MOB_EFFECTS.getKey(effect).m_135815_();
            int durationTicks = instance.m_19557_();
            // Stews always record tier 1. Only the duration varies, and it falls back to 160 ticks
            // when VanillaStewIdentity finds none stored.
            DiaryAPI.recordExperiment(player, SubstanceType.STEW, substanceId, 1.0f, durationTicks, 1);
            return;
        }

        // Consuming a tracked vanilla ingredient records a plain experiment.
        VanillaIngredientRegistry.Entry entry = VanillaIngredientRegistry.get(item);
        if (entry != null) {
            // Tracked ingredients record zero duration and tier 1, the same values BrewingTracker
            // passes.
            DiaryAPI.recordExperiment(player, entry.type(), entry.id(), 1.0f, 0, 1);
        }
    }
}
