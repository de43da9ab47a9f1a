/*
 * Tracks a nightshade dose for each living entity as an integer from 0 to 100 in its persistent
 * data, and maps that dose to five severity bands. applyDose, reduceDose and ensureMinimumDose
 * change the stored value on the server only, and player amounts first pass through
 * MasteryResistance. Every 20 ticks the living-tick handler reads the dose and lets a mild dose
 * decay. It also reapplies the symptom effects for the current band and, at severe and critical,
 * adds periodic damage, particles and sound. Because setDose removes the key at zero, an absent
 * key and a zero dose are treated the same.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.MasteryResistance;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class NightshadeDosage {

    private static final String DATA_KEY = "AnApothecarysDairyNightshadeDose";
    private static final int MAX_DOSE = 100;

    /**
     * Band lower bounds: 1–19 is mild, 20–39 moderate, 40–69 severe, and 70–100 critical.
     */
    public static final int MILD_MIN = 1;
    public static final int MODERATE_MIN = 20;
    public static final int SEVERE_MIN = 40;
    public static final int CRITICAL_MIN = 70;

    private NightshadeDosage() {
    }

    /**
     * The amplifier is used for the sickness effect. MILD and NONE both use 0, but NONE is never
     * applied because refreshSymptoms returns early for it.
     */
    public enum Severity {
        NONE(0, "None"),
        MILD(0, "Mild"),
        MODERATE(1, "Moderate"),
        SEVERE(2, "Severe"),
        CRITICAL(3, "Critical");

        private final int amplifier;
        private final String displayName;

        Severity(int amplifier, String displayName) {
            this.amplifier = amplifier;
            this.displayName = displayName;
        }

        public int amplifier() {
            return amplifier;
        }

        public String displayName() {
            return displayName;
        }
    }

    public static int getDose(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(DATA_KEY);
    }

    public static Severity getSeverity(LivingEntity entity) {
        return severityForDose(getDose(entity));
    }

    /**
     * On the client, or with a non-positive amount, the current band is returned unchanged. For
     * example, a dose of 15 plus an unadjusted 10 gives 25, which is MODERATE, and symptoms apply
     * immediately instead of waiting for the tick handler.
     */
    public static Severity applyDose(LivingEntity entity, int amount) {
        if (entity.m_9236_().f_46443_ || amount <= 0) {
            return getSeverity(entity);
        }
        if (entity instanceof Player p) {
            amount = MasteryResistance.adjustDose(p, SubstanceType.POISON, "nightshade", amount);
        }
        setDose(entity, getDose(entity) + amount);
        refreshSymptoms(entity);
        return getSeverity(entity);
    }

    /**
     * The sickness effect is removed before the refresh, so an entity still dosed gets a fresh
     * instance at the new amplifier. When the dose reaches 0, refreshSymptoms returns at NONE and
     * the effect stays removed.
     */
    public static Severity reduceDose(LivingEntity entity, int amount) {
        if (entity.m_9236_().f_46443_ || amount <= 0) {
            return getSeverity(entity);
        }
        setDose(entity, getDose(entity) - amount);
        if (ModMobEffects.NIGHTSHADE_SICKNESS != null) {
            entity.m_21195_(ModMobEffects.NIGHTSHADE_SICKNESS);
        }
        refreshSymptoms(entity);
        return getSeverity(entity);
    }

    /**
     * Clamps the amplifier to 0–3 and raises the dose to that band's floor; for example, amplifier
     * 5 becomes 3 and sets a floor of 70. It never lowers the dose and does not refresh symptoms
     * itself.
     */
    public static void ensureMinimumDose(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            return;
        }
        int min = switch (Math.max(0, Math.min(3, amplifier))) {
            case 0 -> MILD_MIN;
            case 1 -> MODERATE_MIN;
            case 2 -> SEVERE_MIN;
            default -> CRITICAL_MIN;
        };
        if (entity instanceof Player p) {
            min = MasteryResistance.adjustDose(p, SubstanceType.POISON, "nightshade", min);
        }
        if (getDose(entity) < min) {
            setDose(entity, min);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_ || entity.f_19797_ % 20 != 0) {
            return;
        }

        int dose = getDose(entity);
        if (dose <= 0) {
            return;
        }

        Severity severity = severityForDose(dose);
        // Only a mild dose decays. Because of the earlier 20-tick gate, this branch runs once per
        // 200 ticks; for example, a dose of 1 drops to 0, the sickness effect is removed, and the
        // method returns before any refresh.
        if (severity == Severity.MILD && entity.f_19797_ % 200 == 0) {
            dose -= 1;
            setDose(entity, dose);
            // The band is read again because the decrement can move it from MILD to NONE.
            severity = getSeverity(entity);
            if (severity == Severity.NONE) {
                if (ModMobEffects.NIGHTSHADE_SICKNESS != null) {
                    entity.m_21195_(ModMobEffects.NIGHTSHADE_SICKNESS);
                }
                return;
            }
        }

        refreshSymptoms(entity);

        // SEVERE deals 1.0 damage every 100 ticks and CRITICAL deals 2.0 every 40 ticks; MILD and
        // MODERATE deal none.
        if (severity == Severity.SEVERE && entity.f_19797_ % 100 == 0) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), 1.0F);
        } else if (severity == Severity.CRITICAL && entity.f_19797_ % 40 == 0) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), 2.0F);
        }

        // For severe and worse, particles appear every 40 ticks: 8 at CRITICAL and 3 at SEVERE.
        if (entity.m_9236_() instanceof ServerLevel server
                && severity.ordinal() >= Severity.SEVERE.ordinal()
                && entity.f_19797_ % 40 == 0) {
            server.m_8767_(ParticleTypes.f_123771_,
                    entity.m_20185_(), entity.m_20188_(), entity.m_20189_(),
                    severity == Severity.CRITICAL ? 8 : 3, 0.3, 0.25, 0.3, 0.015);
            // About one critical particle burst in four also plays the sound.
            if (severity == Severity.CRITICAL && entity.m_217043_().m_188501_() < 0.25F) {
                server.m_5594_(null, entity.m_20183_(),
                        SoundEvents.f_11689_.m_203334_(), SoundSource.PLAYERS, 0.45F, 1.5F);
            }
        }
    }

    /**
     * Returns immediately at NONE.
     */
    private static void refreshSymptoms(LivingEntity entity) {
        Severity severity = getSeverity(entity);
        if (severity == Severity.NONE) {
            return;
        }

        if (ModMobEffects.NIGHTSHADE_SICKNESS != null) {
            MobEffectInstance current = entity.m_21124_(ModMobEffects.NIGHTSHADE_SICKNESS);
            // The sickness effect is replaced only when it is missing, has the wrong amplifier, or
            // has fewer than 40 ticks left. Called every 20 ticks, an 80-tick instance therefore
            // runs down to 20 before it is renewed, instead of being reset on every call.
            if (current == null
                    || current.m_19564_() != severity.amplifier()
                    || current.m_19557_() < 40) {
                entity.m_7292_(new MobEffectInstance(ModMobEffects.NIGHTSHADE_SICKNESS, 80, severity.amplifier(), false, true));
            }
        }

        int symptomDuration = 80;
        // From MODERATE upward, two vanilla effects are reapplied for 80 ticks each call; the
        // second one uses amplifier 1 from SEVERE.
        if (severity.ordinal() >= Severity.MODERATE.ordinal()) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, symptomDuration, 0, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, symptomDuration, severity.ordinal() >= Severity.SEVERE.ordinal() ? 1 : 0, false, false));
        }
        if (severity.ordinal() >= Severity.SEVERE.ordinal()) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, symptomDuration, severity == Severity.CRITICAL ? 2 : 1, false, false));
        }
        if (severity == Severity.CRITICAL) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
            // There is a 12% chance per call at CRITICAL of an extra 70-tick effect.
            if (entity.m_217043_().m_188501_() < 0.12F) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 70, 0, false, false));
            }
        }
    }

    private static void setDose(LivingEntity entity, int amount) {
        CompoundTag data = entity.getPersistentData();
        // Clamps the dose to 0–100; for example, 95 + 10 is stored as 100, and 5 − 10 becomes 0,
        // which deletes the key.
        int clamped = Math.max(0, Math.min(MAX_DOSE, amount));
        if (clamped == 0) {
            data.m_128473_(DATA_KEY);
        } else {
            data.m_128405_(DATA_KEY, clamped);
        }
    }

    /**
     * Thresholds are checked from the highest band downward, so each dose matches exactly one
     * band.
     */
    private static Severity severityForDose(int dose) {
        if (dose >= CRITICAL_MIN) {
            return Severity.CRITICAL;
        }
        if (dose >= SEVERE_MIN) {
            return Severity.SEVERE;
        }
        if (dose >= MODERATE_MIN) {
            return Severity.MODERATE;
        }
        if (dose >= MILD_MIN) {
            return Severity.MILD;
        }
        return Severity.NONE;
    }
}
