package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Harmful sedation effect with no tick behaviour of its own.
 */
public final class SedatedEffect extends MobEffect {
	public SedatedEffect() {
		// The second argument is the effect's RGB colour.
		super(MobEffectCategory.HARMFUL, 0x59647A);
	}
}
