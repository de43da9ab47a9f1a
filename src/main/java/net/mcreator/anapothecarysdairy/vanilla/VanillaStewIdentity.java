package net.mcreator.anapothecarysdairy.vanilla;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class VanillaStewIdentity {
    private VanillaStewIdentity() {}

    /**
     * Returns the stew's first effect as a MobEffectInstance, or null if the stew carries
     * no readable effect. The duration defaults to 160 ticks when none is stored.
     */
    public static MobEffectInstance getFirstEffect(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // NBT type ids: 9 = list, 10 = compound, 3 = int
        if (tag == null || !tag.m_128425_("Effects", 9)) return null;
        // Reads the list as compounds; a list of any other element type comes back empty.
        ListTag effects = tag.m_128437_("Effects", 10);
        if (effects.isEmpty()) return null;
        CompoundTag first = effects.m_128728_(0);
        // Only numeric effect ids stored as an int are read.
        if (!first.m_128425_("EffectId", 3)) return null;
        MobEffect effect = MobEffect.m_19453_(first.m_128451_("EffectId"));
        if (effect == null) return null;
        // A missing or non-int duration falls back to 160 ticks, which is 8 seconds at 20 ticks
        // per second.
        int duration = first.m_128425_("EffectDuration", 3) ? first.m_128451_("EffectDuration") : 160;
        // The amplifier is always 0.
        return new MobEffectInstance(effect, duration);
    }
}
