// Stand-in for Minecraft's RecipeManager: the data packs' campfire cooking recipes (the only kind a job uses).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RecipeManager {
   public record CampfireCookingRecipe(Item ingredient, ItemStack result, int cookingTime) {}

   private static final Map<Item, CampfireCookingRecipe> CAMPFIRE = new HashMap<>();

   /** Host side: reads one recipe file as the data pack loader does; other recipe types are not used here. */
   public static void load(JsonObject json) {
      if (!"minecraft:campfire_cooking".equals(json.get("type").getAsString())) return;
      // Only an "item" ingredient is read here; a tag or list, valid in Minecraft, throws.
      Item in = BuiltInRegistries.f_257033_.get(new ResourceLocation(json.getAsJsonObject("ingredient").get("item").getAsString()));
      Item out = BuiltInRegistries.f_257033_.get(new ResourceLocation(json.get("result").getAsString()));
      CAMPFIRE.put(in, new CampfireCookingRecipe(in, new ItemStack(out), json.has("cookingtime") ? json.get("cookingtime").getAsInt() : 100));
   }

   public static Optional<CampfireCookingRecipe> campfire(ItemStack stack) { return Optional.ofNullable(CAMPFIRE.get(stack.m_41720_())); }
}
