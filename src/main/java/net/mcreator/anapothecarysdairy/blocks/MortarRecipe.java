/*
 * Holds the fixed table of mortar recipes, each with three ingredients, a result item and a heat
 * flag. find scans the table in order and returns the first recipe whose three ingredients are
 * each matched by one of the three ingredient slots, in any order. output builds the result stack
 * with a MedicineQuality value. isIngredient lets MortarMenu reject items that no recipe can use,
 * while recipes and displayStacks give the table and sample stacks to other code.
 */
package net.mcreator.anapothecarysdairy.blocks;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.anapothecarysdairy.items.MedicineQuality;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

/** The mortar recipe table. */
public record MortarRecipe(List<Ingredient> ingredients, Item result, boolean requiresHeat) {
    /**
     * An ingredient matches by item, and when potions is non-empty, also by the potion read from
     * the stack with PotionUtils.m_43579_.
     */
    public record Ingredient(Item item, List<Potion> potions) {
        static Ingredient item(Item item) {
            return new Ingredient(item, List.of());
        }

        static Ingredient potion(Potion... potions) {
            // Potion ingredients always use Items.f_42589_ with the listed potions;
            // i(Items.f_42589_) instead accepts that item with any potion.
            return new Ingredient(Items.f_42589_, List.of(potions));
        }

        boolean matches(ItemStack stack) {
            return stack.m_150930_(item)
                    && (potions.isEmpty() || potions.contains(PotionUtils.m_43579_(stack)));
        }

        public List<ItemStack> displayStacks() {
            // An unrestricted potion ingredient shows every registered potion except the empty one.
            if (potions.isEmpty() && item == Items.f_42589_) {
                return BuiltInRegistries.f_256980_.m_123024_()
                        .filter(potion -> potion != Potions.f_43598_)
                        .map(potion -> PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion))
                        .toList();
            }
            if (potions.isEmpty()) {
                return List.of(new ItemStack(item));
            }
            return potions.stream()
                    .map(potion -> PotionUtils.m_43549_(new ItemStack(item), potion))
                    .toList();
        }
    }

    private static Ingredient i(Item item) {
        return Ingredient.item(item);
    }

    private static Ingredient p(Potion... potions) {
        return Ingredient.potion(potions);
    }

    /**
     * Order matters, because find returns the first match; RESPIRATORY_ELIXIR and FORTITUDE_TONIC
     * each appear in two recipes with different ingredients.
     */
    private static final List<MortarRecipe> RECIPES = List.of(
            new MortarRecipe(List.of(i(ModItems.DRIED_NETTLE), i(Items.f_42749_), i(Items.f_42787_)),
                    ModItems.FORTITUDE_TONIC, true),
            new MortarRecipe(List.of(i(ModItems.DRIED_THYME), i(Items.f_41910_), i(Items.f_42589_)),
                    ModItems.RESPIRATORY_ELIXIR, true),
            new MortarRecipe(List.of(i(ModItems.NIGHTSHADE), i(Items.f_42590_), i(Items.f_42501_)),
                    ModItems.NIGHTSHADE_EXTRACT, false),
            new MortarRecipe(List.of(i(ModItems.HEMLOCK), i(Items.f_42590_), i(Items.f_42592_)),
                    ModItems.HEMLOCK_EXTRACT, false),
            new MortarRecipe(List.of(i(ModItems.MILK_THISTLE), i(Items.f_42455_), i(Items.f_41939_)),
                    ModItems.PLANT_ANTIDOTE, true),
            new MortarRecipe(List.of(i(ModItems.NIGHTSHADE_EXTRACT), i(Items.f_42675_), i(Items.f_42592_)),
                    ModItems.CROP_BLIGHT, false),
            new MortarRecipe(List.of(i(ModItems.GINGER), i(Items.f_42787_), i(Items.f_42399_)),
                    ModItems.DIGESTIVE_TEA, true),
            new MortarRecipe(List.of(i(ModItems.WILLOW_BARK), i(Items.f_41939_), i(Items.f_42589_)),
                    ModItems.FEVER_REMEDY, true),
            new MortarRecipe(List.of(i(ModItems.CALENDULA), i(Items.f_42414_), i(Items.f_42589_)),
                    ModItems.ANTISEPTIC_WASH, true),
            new MortarRecipe(List.of(p(Potions.f_43621_, Potions.f_43622_),
                    p(Potions.f_43603_, Potions.f_43604_),
                    i(ModItems.DRIED_THYME)),
                    ModItems.RESPIRATORY_ELIXIR, true),
            new MortarRecipe(List.of(p(Potions.f_43590_, Potions.f_43591_, Potions.f_43592_),
                    p(Potions.f_43618_, Potions.f_43619_, Potions.f_43620_),
                    i(ModItems.DRIED_NETTLE)),
                    ModItems.FORTITUDE_TONIC, true),
            new MortarRecipe(List.of(i(ModItems.DRIED_HEMP), i(Items.f_42592_), i(Items.f_42590_)),
                    ModItems.HALLUCINOGENIC_EXTRACT, false),
            new MortarRecipe(List.of(i(ModItems.CHAMOMILE),
                    p(Potions.f_43615_, Potions.f_43616_, Potions.f_43617_),
                    i(Items.f_42714_)),
                    ModItems.SLEEPING_AGENT, true)
    );

    static MortarRecipe find(MortarBlockEntity inv) {
        for (MortarRecipe recipe : RECIPES) {
            // needed is a fresh copy for each recipe, so removing matched entries leaves the table
            // intact and keeps one ingredient from matching two slots.
            ArrayList<Ingredient> needed = new ArrayList<>(recipe.ingredients);
            boolean valid = true;
            for (int slot = 0; slot < 3; slot++) {
                ItemStack stack = inv.m_8020_(slot);
                int index = -1;
                // The first unused ingredient that fits takes the slot; an empty slot or a stack
                // with no fit rejects the recipe. Example: the three items of a recipe placed in
                // reverse order each find their ingredient, needed ends empty, and the recipe is
                // returned.
                for (int j = 0; j < needed.size(); j++) {
                    if (needed.get(j).matches(stack)) {
                        index = j;
                        break;
                    }
                }
                if (stack.m_41619_() || index < 0) {
                    valid = false;
                    break;
                }
                needed.remove(index);
            }
            // needed must also be empty, so every ingredient was used; with three slots and three
            // ingredients per recipe this follows from valid.
            if (valid && needed.isEmpty()) {
                return recipe;
            }
        }
        // null makes MortarBlockEntity.tick fall back to PotionFusion.create.
        return null;
    }

    /**
     * Quality 1 is used when no quality is given, as in resultStack.
     */
    ItemStack output() {
        return output(1);
    }

    ItemStack output(int quality) {
        ItemStack stack = new ItemStack(result);
        MedicineQuality.set(stack, quality);
        return stack;
    }

    public static List<MortarRecipe> recipes() {
        return RECIPES;
    }

    public static boolean isIngredient(ItemStack stack) {
        // Empty stacks are never ingredients; any other stack passes if it fits any ingredient of
        // any recipe, whatever the other slots hold.
        return !stack.m_41619_() && RECIPES.stream()
                .flatMap(recipe -> recipe.ingredients.stream())
                .anyMatch(ingredient -> ingredient.matches(stack));
    }

    public ItemStack resultStack() {
        return output();
    }
}
