/*
 * Harmful mob effect tinted 0x8C3F56, with no per-tick behaviour of its own.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class IntoxicatedEffect extends MobEffect {

    public IntoxicatedEffect() {
        super(MobEffectCategory.HARMFUL, 0x8C3F56);
    }
}
