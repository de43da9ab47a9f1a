/*
 * A neutral mob effect with colour 0x86A96B that overrides no behaviour.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class HempHazeEffect extends MobEffect {
    public HempHazeEffect() {
        super(MobEffectCategory.NEUTRAL, 0x86A96B);
    }
}
