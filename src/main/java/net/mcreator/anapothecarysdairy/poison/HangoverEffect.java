/*
 * A harmful mob effect that, while active, keeps reapplying short vanilla effects to its holder on
 * a 20-tick beat set by m_6584_.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public final class HangoverEffect extends MobEffect {
    public HangoverEffect() {
        super(MobEffectCategory.HARMFUL, 0x7A6245);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Each pulse grants three 40-tick effects with amplifiers capped at 1, 2 and 1, plus
        // f_19604_ from amplifier 1 up. 40 ticks is twice the spacing m_6584_ allows between
        // pulses.
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, Math.min(1, amplifier), false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, Math.min(2, amplifier), false, false));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 40, Math.min(1, amplifier), false, false));
        if (amplifier >= 1) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0, false, false));
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True only when the remaining duration is a multiple of 20, such as 100, 80 or 60.
        return duration % 20 == 0;
    }
}
