/*
 * Holds a fixed lookup from vanilla items to diary entries, filled once by the static initialiser.
 * BrewingTracker, VanillaDiscoveryTriggers and ItemKnowledge query it by item. An item outside the
 * map makes get return null and isTracked return false.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Maps vanilla brewing ingredients to their diary entries.
 */
public class VanillaIngredientRegistry {

    /**
     * A separate type from ItemKnowledge.Entry with the same shape; callers copy between the two.
     */
    public record Entry(SubstanceType type, String id) {}

    /**
     * Keyed by item instance and written only by register during static initialisation, so lookups
     * see a complete map.
     */
    private static final Map<Item, Entry> INGREDIENTS = new HashMap<>();

    static {
        // BREWING STAND
        register(Items.f_42588_, SubstanceType.UTILITY_INGREDIENT, "nether_wart");
        register(Items.f_42591_, SubstanceType.ANIMAL_INGREDIENT, "spider_eye");
        register(Items.f_42592_, SubstanceType.ANIMAL_INGREDIENT, "fermented_spider_eye");
        register(Items.f_42586_, SubstanceType.ANIMAL_INGREDIENT, "ghast_tear");
        register(Items.f_42714_, SubstanceType.ANIMAL_INGREDIENT, "phantom_membrane");
        register(Items.f_42542_, SubstanceType.MINERAL, "magma_cream");
        register(Items.f_42648_, SubstanceType.ANIMAL_INGREDIENT, "rabbit_foot");
        register(Items.f_42593_, SubstanceType.MINERAL, "blaze_powder");
        register(Items.f_42546_, SubstanceType.UTILITY_INGREDIENT, "glistering_melon_slice");
        register(Items.f_42529_, SubstanceType.ANIMAL_INGREDIENT, "pufferfish");
    }

    private static void register(Item item, SubstanceType type, String id) {
        // If the same item is registered twice, put keeps only the later entry.
        INGREDIENTS.put(item, new Entry(type, id));
    }

    public static boolean isTracked(Item item) {
        return INGREDIENTS.containsKey(item);
    }

    public static Entry get(Item item) {
        return INGREDIENTS.get(item);
    }
}
