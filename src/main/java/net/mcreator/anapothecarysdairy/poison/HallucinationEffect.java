/*
 * A harmful mob effect with colour 0xC83BDB that overrides no behaviour.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class HallucinationEffect extends MobEffect {
    public HallucinationEffect() {
        super(MobEffectCategory.HARMFUL, 0xC83BDB);
    }
}
