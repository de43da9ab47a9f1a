// Stand-in for Forge's BrewingRecipeRegistry: the game's mixes first, then the mod's recipes.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
   private static final List<IBrewingRecipe> recipes = new ArrayList<>(List.of(new VanillaBrewingRecipe()));

   public static boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }
   public static List<IBrewingRecipe> getRecipes() { return Collections.unmodifiableList(recipes); }

   public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
      if (input.m_41619_() || input.m_41613_() != 1) return ItemStack.f_41583_;
      for (IBrewingRecipe r : recipes) {
         ItemStack out = r.getOutput(input, ingredient);
         if (!out.m_41619_()) return out;
      }
      return ItemStack.f_41583_;
   }

   public static boolean isValidIngredient(ItemStack stack) {
      for (IBrewingRecipe r : recipes) if (r.isIngredient(stack)) return true;
      return false;
   }
}
