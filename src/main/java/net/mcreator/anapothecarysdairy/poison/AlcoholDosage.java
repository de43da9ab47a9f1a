/*
 * Tracks a blood alcohol dose from 0 to 100 for each entity in persistent data, along with a
 * separate peak, and turns the dose into severity tiers and status effects. applyDose and
 * ensureMinimumDose raise the dose and peak, reapply effects and log to the diary. The tick
 * handler lowers the dose over time and keeps the effects running. Waking up, or a dose that
 * decays to zero, starts a hangover sized by the peak. Every dose write goes through setDose,
 * which clamps the value and removes the key at zero.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class AlcoholDosage {

    /**
     * These are keys in the entity's persistent tag. The dose key is removed rather than stored as
     * zero, and the peak key is removed by clear and beginHangover.
     */
    private static final String DATA_KEY = "AnApothecarysDairyAlcoholDose";
    private static final String PEAK_KEY = "AnApothecarysDairyAlcoholPeak";
    private static final int MAX_DOSE = 100;

    private AlcoholDosage() {
    }

    /**
     * Tiers follow severityFor: 0 is SOBER, 1 to 19 LIGHT, 20 to 39 TIPSY, 40 to 69 DRUNK, and 70
     * or more DANGEROUS. The amplifier feeds the INTOXICATED effect, so SOBER and LIGHT share
     * level 0.
     */
    public enum Severity {
        SOBER(0, "Sober"),
        LIGHT(0, "Light"),
        TIPSY(1, "Tipsy"),
        DRUNK(2, "Drunk"),
        DANGEROUS(3, "Alcohol Poisoning");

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

    /**
     * Returns whether a dose, a peak or the INTOXICATED effect existed before all three are wiped;
     * no hangover is started here.
     */
    public static boolean clear(LivingEntity entity) {
        boolean present = getDose(entity) > 0
                || entity.getPersistentData().m_128451_(PEAK_KEY) > 0
                || ModMobEffects.INTOXICATED != null && entity.m_21023_(ModMobEffects.INTOXICATED);
        setDose(entity, 0);
        entity.getPersistentData().m_128473_(PEAK_KEY);
        if (ModMobEffects.INTOXICATED != null) {
            entity.m_21195_(ModMobEffects.INTOXICATED);
        }
        return present;
    }

    public static Severity applyDose(LivingEntity entity, int amount) {
        // Nothing changes when f_46443_ is set or amount is not positive, but the current severity
        // is still returned. Example: a dose of 95 plus 10 clamps to 100, which is DANGEROUS.
        if (!entity.m_9236_().f_46443_ && amount > 0) {
            setDose(entity, getDose(entity) + amount);
            // The peak only grows here and is kept until beginHangover or clear removes it.
            entity.getPersistentData().m_128405_(PEAK_KEY, Math.max(
                    entity.getPersistentData().m_128451_(PEAK_KEY), getDose(entity)));
            refresh(entity);
            recordIntoxication(entity);
        }
        return severityFor(getDose(entity));
    }

    /**
     * The dose is raised to minimum only when it is lower, so this never reduces intoxication; for
     * example, a dose of 50 with a minimum of 40 stays at 50.
     */
    public static Severity ensureMinimumDose(LivingEntity entity, int minimum) {
        if (!entity.m_9236_().f_46443_ && minimum > getDose(entity)) {
            setDose(entity, minimum);
            entity.getPersistentData().m_128405_(PEAK_KEY, Math.max(
                    entity.getPersistentData().m_128451_(PEAK_KEY), getDose(entity)));
            refresh(entity);
            recordIntoxication(entity);
        }
        return severityFor(getDose(entity));
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Work happens only on every 20th value of f_19797_, and never when f_46443_ is set.
        if (entity.m_9236_().f_46443_ || entity.f_19797_ % 20 != 0) {
            return;
        }

        int dose = getDose(entity);
        if (dose <= 0) {
            return;
        }

        // One blood alcohol unit leaves the simulation every five seconds.
        if (entity.f_19797_ % 100 == 0) {
            setDose(entity, dose - 1);
            // When the dose reaches zero, the hangover starts while the peak is still stored, then
            // INTOXICATED is removed and the tier effects are skipped.
            if (getDose(entity) == 0) {
                beginHangover(entity);
                if (ModMobEffects.INTOXICATED != null) {
                    entity.m_21195_(ModMobEffects.INTOXICATED);
                }
                return;
            }
        }

        Severity severity = severityFor(getDose(entity));
        if (severity == Severity.SOBER) {
            if (ModMobEffects.INTOXICATED != null) {
                entity.m_21195_(ModMobEffects.INTOXICATED);
            }
            return;
        }

        // Refreshing every 20 ticks with 80-tick effects keeps them running without gaps for as
        // long as the dose lasts.
        refresh(entity);
        if (!entity.m_21023_(MobEffects.f_216964_)) {
            // Darkness has a 3% chance per check at DANGEROUS and 1.25% at DRUNK, lasting 140 or
            // 80 ticks, and is only rolled when it is not already active.
            float darknessChance = severity == Severity.DANGEROUS ? 0.03F
                    : severity == Severity.DRUNK ? 0.0125F : 0.0F;
            if (darknessChance > 0 && entity.m_217043_().m_188501_() < darknessChance) {
                int duration = severity == Severity.DANGEROUS ? 140 : 80;
                entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, duration, 0, false, false));
            }
        }
        // At DANGEROUS, 1.0 damage is dealt on each 100th tick, the same step at which the dose
        // decays.
        if (severity == Severity.DANGEROUS && entity.f_19797_ % 100 == 0) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), 1.0F);
        }
    }

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        // Sleeping ends intoxication at once and logs an "intoxication_cure" deduction. The
        // hangover starts before the dose is zeroed, so the current dose still counts toward the
        // peak.
        if (!event.getEntity().m_9236_().f_46443_ && getDose(event.getEntity()) > 0) {
            DiaryAPI.addDeduction(event.getEntity(), "intoxication_cure");
            beginHangover(event.getEntity());
            setDose(event.getEntity(), 0);
            if (ModMobEffects.INTOXICATED != null) {
                event.getEntity().m_21195_(ModMobEffects.INTOXICATED);
            }
        }
    }

    private static void beginHangover(LivingEntity entity) {
        // The peak is the larger of the stored peak and the current dose, and the stored peak is
        // removed even when no hangover follows.
        int peak = Math.max(getDose(entity), entity.getPersistentData().m_128451_(PEAK_KEY));
        entity.getPersistentData().m_128473_(PEAK_KEY);
        if (peak < 20 || ModMobEffects.HANGOVER == null) {
            return;
        }
        // Example: a peak of 55 gives amplifier 1 for 2400 ticks and records level 2 in the diary,
        // while a peak of 19 gives no hangover.
        int amplifier = peak >= 70 ? 2 : peak >= 40 ? 1 : 0;
        int duration = peak >= 70 ? 3600 : peak >= 40 ? 2400 : 1200;
        entity.m_7292_(new MobEffectInstance(ModMobEffects.HANGOVER, duration, amplifier, false, true));
        if (entity instanceof ServerPlayer player) {
            DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, "hangover", peak, duration, amplifier + 1);
        }
    }

    private static void recordIntoxication(LivingEntity entity) {
        if (entity instanceof ServerPlayer player) {
            Severity severity = severityFor(getDose(entity));
            // The logged level is the severity ordinal with a floor of 1, so LIGHT logs 1 and
            // DANGEROUS logs 4.
            DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, "intoxication",
                    getDose(entity), 0, Math.max(1, severity.ordinal()));
        }
    }

    private static void refresh(LivingEntity entity) {
        Severity severity = severityFor(getDose(entity));
        if (severity == Severity.SOBER) {
            return;
        }
        if (ModMobEffects.INTOXICATED != null) {
            entity.m_7292_(new MobEffectInstance(ModMobEffects.INTOXICATED,
                    80, severity.amplifier(), false, true));
        }
        // Effects stack by tier: TIPSY adds f_19604_, DRUNK also adds f_19613_, and DANGEROUS also
        // adds f_19597_ at amplifier 1.
        if (severity.ordinal() >= Severity.TIPSY.ordinal()) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 0, false, false));
        }
        if (severity.ordinal() >= Severity.DRUNK.ordinal()) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0, false, false));
        }
        if (severity == Severity.DANGEROUS) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 1, false, false));
        }
    }

    private static void setDose(LivingEntity entity, int value) {
        // Clamps the value into 0 to MAX_DOSE, so a negative result becomes 0 and the key is
        // removed.
        int clamped = Math.max(0, Math.min(MAX_DOSE, value));
        if (clamped == 0) {
            entity.getPersistentData().m_128473_(DATA_KEY);
        } else {
            entity.getPersistentData().m_128405_(DATA_KEY, clamped);
        }
    }

    private static Severity severityFor(int dose) {
        if (dose >= 70) {
            return Severity.DANGEROUS;
        }
        if (dose >= 40) {
            return Severity.DRUNK;
        }
        if (dose >= 20) {
            return Severity.TIPSY;
        }
        return dose > 0 ? Severity.LIGHT : Severity.SOBER;
    }
}
