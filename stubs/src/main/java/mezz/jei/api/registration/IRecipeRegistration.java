// Stand-in for JEI's IRecipeRegistration.
package mezz.jei.api.registration;

import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public interface IRecipeRegistration {
   <T> void addRecipes(RecipeType<T> type, List<T> recipes);
   void addIngredientInfo(ItemLike item, Component... description);
}
