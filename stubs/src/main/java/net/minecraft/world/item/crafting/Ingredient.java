// Stand-in for Minecraft's Ingredient: a test on item stacks.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
   protected final List<ItemStack> stacks;

   protected Ingredient(List<ItemStack> stacks) { this.stacks = stacks; }

   public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemStack::new).toList()); }
   /**
    * Unlike Minecraft, neither factory drops empty stacks, so m_43947_ stays false for an
    * ingredient of air.
    */
   public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(List.of(stacks)); }

   public ItemStack[] m_43908_() { return stacks.toArray(new ItemStack[0]); }
   public boolean m_43947_() { return stacks.isEmpty(); }

   @Override
   public boolean test(ItemStack stack) {
      if (stack == null) return false;
      for (ItemStack s : stacks) if (s.m_150930_(stack.m_41720_())) return true;
      return false;
   }
}
