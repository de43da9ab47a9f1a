// Stand-in for Forge's StrictNBTIngredient: matches item and tag exactly.
package net.minecraftforge.common.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StrictNBTIngredient extends Ingredient {
   private final ItemStack stack;

   private StrictNBTIngredient(ItemStack stack) { super(List.of(stack)); this.stack = stack; }

   public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack.m_41777_()); }

   @Override
   public boolean test(ItemStack input) {
      return input != null && ItemStack.m_150942_(stack, input);
   }
}
