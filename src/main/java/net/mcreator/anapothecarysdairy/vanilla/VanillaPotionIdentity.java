package net.mcreator.anapothecarysdairy.vanilla;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.ForgeRegistries;

public class VanillaPotionIdentity {
    private VanillaPotionIdentity() {}

    /**
     * Derives a diary page ID from a potion's first effect, so two potions with
     * the same effect (e.g. regular vs extended Swiftness) share the same diary page.
     *
     * Returns null for potions that carry no effects at all (water, awkward, mundane,
     * thick).
     */
    public static String canonicalId(Potion potion) {
        // Only an empty effect list returns null here.
        if (potion.m_43488_().isEmpty()) return null;
        MobEffectInstance first = potion.m_43488_().get(0);
        MobEffect effect = first.m_19544_();
        // Only the path is used, so effects with the same path in different namespaces would share
        // one diary page.
        return ForgeRegistries.MOB_EFFECTS.getKey(effect).m_135815_();
    }
}
