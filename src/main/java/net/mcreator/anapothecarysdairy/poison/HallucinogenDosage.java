/*
 * Keeps a hallucinogen dose from 0 to 100 in a player's persistent data and turns it into the
 * HALLUCINATING effect. applyDose adjusts the amount through MasteryResistance, adds it and
 * reapplies at once. tick lowers the dose by one on every hundredth f_19797_ value and reapplies,
 * so the 140-tick effect is renewed before it ends while any dose remains. clear drops both the
 * dose and the effect.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.MasteryResistance;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HallucinogenDosage {
    private static final String DOSE = "AnApothecarysDairyHallucinogenDose";

    private HallucinogenDosage() {}

    public static int applyDose(Player player, int amount) {
        amount = MasteryResistance.adjustDose(player, SubstanceType.POISON, "hallucinogen", amount);
        CompoundTag data = player.getPersistentData();
        // At least 1 is added even when the adjusted amount is zero or negative, and the total
        // caps at 100; 95 plus 10 gives 100.
        int next = Math.min(100, data.m_128451_(DOSE) + Math.max(1, amount));
        data.m_128405_(DOSE, next);
        apply(player, next);
        return next;
    }

    public static int dose(Player player) {
        return player.getPersistentData().m_128451_(DOSE);
    }

    public static boolean clear(Player player) {
        boolean removedDose = dose(player) > 0;
        // Both flags are read before anything is removed, so the result tells whether there was
        // anything to clear.
        boolean removedEffect = ModMobEffects.HALLUCINATING != null && player.m_21023_(ModMobEffects.HALLUCINATING);
        player.getPersistentData().m_128473_(DOSE);
        if (ModMobEffects.HALLUCINATING != null) player.m_21195_(ModMobEffects.HALLUCINATING);
        return removedDose || removedEffect;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_ || player.f_19797_ % 100 != 0) return;
        int dose = dose(player);
        if (dose <= 0) return;
        dose = Math.max(0, dose - 1);
        // Reaching zero removes the key instead of storing 0, and apply then strips the effect
        // rather than renewing it.
        if (dose == 0) player.getPersistentData().m_128473_(DOSE);
        else player.getPersistentData().m_128405_(DOSE, dose);
        apply(player, dose);
    }

    private static void apply(Player player, int dose) {
        if (ModMobEffects.HALLUCINATING == null) return;
        if (dose <= 0) {
            player.m_21195_(ModMobEffects.HALLUCINATING);
            return;
        }
        // The amplifier steps at 30 and 60: dose 45 gives 1, and 60 or more gives 2 plus the
        // f_19604_ effect for the same 140 ticks.
        int amplifier = dose >= 60 ? 2 : dose >= 30 ? 1 : 0;
        player.m_7292_(new MobEffectInstance(ModMobEffects.HALLUCINATING, 140, amplifier, false, true));
        if (dose >= 60) player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 140, 0, false, false));
    }
}
