/*
 * Decides whether an item stack counts as food that can be poisoned, combining the stack's own
 * food data with one opt-out tag and three opt-in tags.
 */
package net.mcreator.anapothecarysdairy.compat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ModFoodCompat {
    public static final TagKey<Item> POISONABLE_FOODS =
            tag("an_apothecarys_dairy", "poisonable_foods");
    public static final TagKey<Item> UNPOISONABLE_FOODS =
            tag("an_apothecarys_dairy", "unpoisonable_foods");

    private static final TagKey<Item> FORGE_FOODS = tag("forge", "foods");
    private static final TagKey<Item> COMMON_FOODS = tag("c", "foods");

    private ModFoodCompat() {
    }

    public static boolean isPoisonableFood(ItemStack stack, LivingEntity eater) {
        // An empty stack, or one in the unpoisonable tag, is rejected before any positive check,
        // so the opt-out tag overrides every other signal.
        if (stack.m_41619_() || stack.m_204117_(UNPOISONABLE_FOODS)) {
            return false;
        }
        // Any one signal is enough: the stack's own check, food properties for this eater, or
        // membership in the mod's, Forge's or common foods tag.
        return stack.m_41614_()
                || stack.getFoodProperties(eater) != null
                || stack.m_204117_(POISONABLE_FOODS)
                || stack.m_204117_(FORGE_FOODS)
                || stack.m_204117_(COMMON_FOODS);
    }

    private static TagKey<Item> tag(String namespace, String path) {
        // Builds an item-registry tag key from the namespace and path.
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(namespace, path));
    }
}
