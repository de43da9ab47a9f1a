// Stand-in for Forge's VanillaBrewingRecipe: the game's own potion mixes (those the jobs brew) for potion bottles.
package net.minecraftforge.common.brewing;

import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

public class VanillaBrewingRecipe implements IBrewingRecipe {
   /**
    * Only two mixes are known here, while Minecraft's recipe covers every vanilla potion mix and
    * container change.
    */
   private static final Map<Potion, Map<Item, Potion>> MIXES = Map.of(
         Potions.WATER, Map.of(Items.f_42588_, Potions.f_43602_),
         Potions.f_43602_, Map.of(Items.f_42591_, Potions.POISON));

   @Override public boolean isInput(ItemStack input) { return input.m_41720_() instanceof PotionItem; }
   @Override public boolean isIngredient(ItemStack ing) { return MIXES.values().stream().anyMatch(m -> m.containsKey(ing.m_41720_())); }

   @Override
   public ItemStack getOutput(ItemStack input, ItemStack ing) {
      if (!isInput(input)) return ItemStack.f_41583_;
      Potion out = MIXES.getOrDefault(PotionUtils.m_43579_(input), Map.of()).get(ing.m_41720_());
      return out == null ? ItemStack.f_41583_ : PotionUtils.m_43549_(new ItemStack(input.m_41720_()), out);
   }
}
