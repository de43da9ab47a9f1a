/*
 * Builds one combined potion from slots 0 to 2 of a Container. create rejects the whole mix if any
 * non-empty stack is not Items.f_42589_, already carries FUSED_TAG, or has no effects. Otherwise
 * it merges every effect into a map keyed by MobEffect, using combine to settle effects that
 * appear more than once. The result is marked with FUSED_TAG so it can't be fused again, and it
 * records how many potions went in.
 */
package net.mcreator.anapothecarysdairy.blocks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;

final class PotionFusion {
    /**
     * Marks a fused result; create refuses any input that carries it, so a fused potion can never
     * be fed back in.
     */
    static final String FUSED_TAG = "ApothecarysFusedPotion";
    static final String POTION_COUNT_TAG = "ApothecarysFusionCount";

    private PotionFusion() {
    }

    static ItemStack create(Container inputs) {
        // LinkedHashMap keeps effects in the order they are first met, so the result lists them
        // slot by slot.
        Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
        int potionCount = 0;
        // Only slots 0 to 2 are read, so the container must have at least three slots.
        for (int slot = 0; slot < 3; slot++) {
            ItemStack stack = inputs.m_8020_(slot);
            if (stack.m_41619_()) {
                continue;
            }
            if (!stack.m_150930_(Items.f_42589_)) {
                return ItemStack.f_41583_;
            }
            CompoundTag tag = stack.m_41783_();
            if (tag != null && tag.m_128471_(FUSED_TAG)) {
                return ItemStack.f_41583_;
            }
            potionCount++;
            List<MobEffectInstance> stackEffects = PotionUtils.m_43547_(stack);
            // A potion with no effects aborts the fusion rather than just not contributing, even
            // though it was already counted.
            if (stackEffects.isEmpty()) {
                return ItemStack.f_41583_;
            }
            for (MobEffectInstance effect : stackEffects) {
                // When two inputs share an effect, merge calls combine; e.g. (m_19557_ 3600,
                // m_19564_ 0) and (1800, 1) yield 3600 and 1, with the last three flags taken from
                // the second.
                effects.merge(effect.m_19544_(), effect, PotionFusion::combine);
            }
        }

        // A single potion, or only skipped slots, yields ItemStack.f_41583_ instead of a result.
        if (potionCount < 2) {
            return ItemStack.f_41583_;
        }
        ItemStack result = PotionUtils.m_43552_(new ItemStack(Items.f_42589_), effects.values());
        result.m_41714_(Component.m_264568_("item.an_apothecarys_dairy.fused_potion", "Fused Potion"));
        result.m_41784_().m_128379_(FUSED_TAG, true);
        result.m_41784_().m_128405_(POTION_COUNT_TAG, potionCount);
        return result;
    }

    /**
     * The three trailing flags come from whichever input has the higher m_19564_; on a tie,
     * first's are kept.
     */
    private static MobEffectInstance combine(MobEffectInstance first, MobEffectInstance second) {
        MobEffectInstance better = second.m_19564_() > first.m_19564_() ? second : first;
        return new MobEffectInstance(first.m_19544_(),
                Math.max(first.m_19557_(), second.m_19557_()),
                Math.max(first.m_19564_(), second.m_19564_()),
                better.m_19571_(), better.m_19572_(), better.m_19575_());
    }
}
