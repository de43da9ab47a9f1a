// Stand-in for Curios' IDynamicStackHandler: a fixed list of item stacks.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * The size is fixed here; Curios' handler can grow and shrink its slots.
 */
public class IDynamicStackHandler {
   private final NonNullList<ItemStack> stacks;

   public IDynamicStackHandler(int slots) { stacks = NonNullList.m_122780_(slots, ItemStack.f_41583_); }
   public int getSlots() { return stacks.size(); }
   public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
   public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
}
