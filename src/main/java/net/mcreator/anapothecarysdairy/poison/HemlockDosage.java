/*
 * Tracks a hemlock dose from 0 to 100 in any living entity's persistent data and turns it into
 * stacked vanilla effects, plus periodic damage at high doses. applyDose and reduceDose write
 * through setDose, which clamps and removes the key at zero. applyDose and the tick then call
 * refresh, which rereads the stored dose and grants 80-tick effects by threshold. The tick runs on
 * every twentieth f_19797_ value, so refreshes come well before those effects run out.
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
public final class HemlockDosage {
    private static final String KEY = "AnApothecarysDairyHemlockDose";

    private HemlockDosage() {}

    public static int getDose(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(KEY);
    }

    public static int applyDose(LivingEntity entity, int amount) {
        if (entity.m_9236_().f_46443_ || amount <= 0) return getDose(entity);
        // Only players go through MasteryResistance; other entities take the raw amount. Either
        // result is clamped by setDose.
        int adjusted = entity instanceof Player player ? MasteryResistance.adjustDose(player, SubstanceType.POISON, "hemlock", amount) : amount;
        setDose(entity, getDose(entity) + adjusted);
        refresh(entity);
        return getDose(entity);
    }

    public static int reduceDose(LivingEntity entity, int amount) {
        if (entity.m_9236_().f_46443_) return getDose(entity);
        // Negative amounts count as zero, so this can only lower the dose. It does not call
        // refresh, so effects already granted run until they expire or the next tick.
        setDose(entity, getDose(entity) - Math.max(0, amount));
        return getDose(entity);
    }

    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_ || entity.f_19797_ % 20 != 0) return;
        int dose = getDose(entity);
        if (dose <= 0) return;
        // refresh reads the dose again, after this decrement; the damage check below uses the dose
        // read before it.
        if (dose < 20 && entity.f_19797_ % 200 == 0) setDose(entity, dose - 1);
        refresh(entity);
        // Since the tick already requires a multiple of 20, this fires every 60 ticks. It deals
        // 2.0 damage from the source m_269425_ returns, with sound and particles when the level is
        // a ServerLevel.
        if (dose >= 70 && entity.f_19797_ % 60 == 0) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269425_(), 2.0F);
            if (entity.m_9236_() instanceof ServerLevel level) {
                level.m_5594_(null, entity.m_20183_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 0.7F, 0.65F);
                level.m_8767_(ParticleTypes.f_123783_, entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), 10, 0.25D, 0.20D, 0.25D, 0.01D);
            }
        }
    }

    private static void refresh(LivingEntity entity) {
        int dose = getDose(entity);
        if (dose <= 0) return;
        int duration = 80;
        // Effects are added at 20, 40, 55 and 70. For example, dose 50 gives f_19614_ at 0,
        // f_19613_ at 1 and f_19597_ at 1.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, dose >= 70 ? 1 : 0, false, true));
        if (dose >= 20) entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, dose >= 50 ? 1 : 0, false, false));
        if (dose >= 40) entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, dose >= 70 ? 2 : 1, false, false));
        if (dose >= 55) entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, duration, 1, false, false));
        if (dose >= 70) entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 50, 0, false, false));
    }

    private static void setDose(LivingEntity entity, int dose) {
        CompoundTag tag = entity.getPersistentData();
        // 105 stores 100, and -3 or 0 removes the key rather than storing a value.
        int clamped = Math.max(0, Math.min(100, dose));
        if (clamped == 0) tag.m_128473_(KEY);
        else tag.m_128405_(KEY, clamped);
    }
}
