/*
 * Tracks a per-player medicine load and a tolerance for each medicine in persistent data.
 * `recordDose` weakens a dose by the tolerance built up so far and raises that tolerance. It also
 * adds load, warns the player when the load crosses the overdose threshold, and logs overdoses to
 * the diary. The player tick lowers the load, slowly decays tolerances and applies overdose
 * effects while the load is at or above OVERDOSE. All writes to the load go through `setLoad`,
 * which keeps it between 0 and MAX_LOAD.
 */
package net.mcreator.anapothecarysdairy.illness;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MedicineDoseManager {
    private static final String LOAD = "AnApothecarysDairyMedicineLoad";
    private static final String TOLERANCE = "AnApothecarysDairyMedicineTolerance";
    private static final int OVERDOSE = 70;
    private static final int SEVERE = 110;
    private static final int MAX_LOAD = 150;

    private MedicineDoseManager() {
    }

    public static int getLoad(Player player) {
        return player.getPersistentData().m_128451_(LOAD);
    }

    public static int getTolerance(Player player, String medicineId) {
        return player.getPersistentData().m_128469_(TOLERANCE).m_128451_(medicineId);
    }

    /**
     * Returns a multiplier for the dose's effect, based on tolerance before this dose: tolerance 5
     * gives 0.90 and tolerance 20 gives 0.60. On the client it returns 1 and records nothing.
     */
    public static float recordDose(Player apothecary, Player patient, String medicineId, float dosage) {
        if (patient.m_9236_().f_46443_) {
            return 1F;
        }

        // Each point of tolerance weakens the medicine by 2%, down to 60%.
        int tolerance = getTolerance(patient, medicineId);
        float benefit = Math.max(0.60F, 1F - tolerance * 0.02F);

        CompoundTag toleranceTag = patient.getPersistentData().m_128469_(TOLERANCE);
        // Tolerance gain depends on dosage: 1.4 or more gives 3, at least 0.9 gives 2, and
        // anything less gives 1. The total is capped at 20, exactly where the 60% floor is
        // reached.
        int gain = dosage >= 1.4F ? 3 : dosage >= 0.9F ? 2 : 1;
        toleranceTag.m_128405_(medicineId, Math.min(20, tolerance + gain));
        patient.getPersistentData().m_128365_(TOLERANCE, toleranceTag);

        // A dosage of 1.0 adds 30 load, and small doses add at least 8. Three full doses give 30,
        // 60 and then 90, and the warning is sent on the third because it is the one that crosses
        // 70.
        int loadGain = Math.max(8, Math.round(30 * dosage));
        int previousLoad = getLoad(patient);
        setLoad(patient, previousLoad + loadGain);
        if (previousLoad < OVERDOSE && getLoad(patient) >= OVERDOSE) {
            patient.m_5661_(Component.m_237113_("The combined medicine doses are making you dangerously ill."), false);
        }
        if (getLoad(patient) >= OVERDOSE) {
            // Severity 3 is recorded from load 110 and severity 2 from 70. The apothecary gets a
            // separate entry only when they dose someone else.
            DiaryAPI.recordExperiment(patient, SubstanceType.ILLNESS, "medicine_poisoning", getLoad(patient), 0, getLoad(patient) >= SEVERE ? 3 : 2);
            if (apothecary != patient) {
                DiaryAPI.recordExperiment(apothecary, SubstanceType.MEDICINE, medicineId, dosage, 0, getLoad(patient) >= SEVERE ? 3 : 2);
            }
        }
        return benefit;
    }

    public static void addLoad(Player player, int amount) {
        setLoad(player, getLoad(player) + amount);
    }

    public static void reduceLoad(Player player, int amount) {
        setLoad(player, getLoad(player) - amount);
    }

    public static boolean isOverdosed(Player player) {
        return getLoad(player) >= OVERDOSE;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_) {
            return;
        }
        // One point of load is lost every 100 ticks, so a full load of 150 takes 15000 ticks to
        // clear without reduceLoad.
        if (player.f_19797_ % 100 == 0 && getLoad(player) > 0) {
            setLoad(player, getLoad(player) - 1);
        }
        if (player.f_19797_ % 12_000 == 0) {
            decayTolerance(player);
        }
        // Checking every 20 ticks keeps the 60-tick effects in applySymptoms going without a
        // break.
        if (player.f_19797_ % 20 == 0 && isOverdosed(player)) {
            applySymptoms(player);
        }
    }

    private static void applySymptoms(Player player) {
        int load = getLoad(player);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, load >= SEVERE ? 1 : 0, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, load >= SEVERE ? 2 : 0, false, false));
        if (load >= SEVERE) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0, false, false));
            // Symptoms run on multiples of 20, so this deals 1 damage on every 5th call.
            if (player.f_19797_ % 100 == 0) {
                player.m_6469_(player.m_9236_().m_269111_().m_269425_(), 1F);
            }
            if (player.m_9236_() instanceof ServerLevel server) {
                server.m_8767_(ParticleTypes.f_123753_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 5, 0.25, 0.2, 0.25, 0.01);
            }
        }
    }

    /**
     * Builds a new tag with every tolerance lowered by one, dropping entries at 1 or below. If
     * none remain, the key is removed.
     */
    private static void decayTolerance(Player player) {
        CompoundTag old = player.getPersistentData().m_128469_(TOLERANCE);
        CompoundTag next = new CompoundTag();
        for (String key : old.m_128431_()) {
            if (old.m_128451_(key) > 1) {
                next.m_128405_(key, old.m_128451_(key) - 1);
            }
        }
        if (next.m_128456_()) {
            player.getPersistentData().m_128473_(TOLERANCE);
        } else {
            player.getPersistentData().m_128365_(TOLERANCE, next);
        }
    }

    private static void setLoad(Player player, int value) {
        // Clamps to 0..150. At zero the key is removed, which getLoad then reads back as 0.
        int clamped = Math.max(0, Math.min(MAX_LOAD, value));
        if (clamped == 0) {
            player.getPersistentData().m_128473_(LOAD);
        } else {
            player.getPersistentData().m_128405_(LOAD, clamped);
        }
    }
}
