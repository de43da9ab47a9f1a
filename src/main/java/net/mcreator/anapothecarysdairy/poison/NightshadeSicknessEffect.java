/*
 * Mob effect whose periodic hook m_6742_ keeps the entity's stored nightshade dose at or above the
 * floor for its amplifier. This lets the effect, for example from the potion, create a dose that
 * NightshadeDosage's tick handler then acts on.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class NightshadeSicknessEffect extends MobEffect {

    public NightshadeSicknessEffect() {
        super(MobEffectCategory.HARMFUL, 0x5B2C6F);
    }

    @Override
    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        NightshadeDosage.ensureMinimumDose(livingEntity, amplifier);
    }

    /**
     * Returns true only when the remaining duration is a multiple of 20, for example 300, 280 and
     * 260.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
