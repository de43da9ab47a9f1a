// Stand-in for Minecraft's CampfireBlockEntity: four cooking slots (cooking itself is not simulated).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class CampfireBlockEntity extends BlockEntity {
   private final NonNullList<ItemStack> items = NonNullList.m_122780_(4, ItemStack.f_41583_);

   public CampfireBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }

   public NonNullList<ItemStack> m_59065_() { return items; }

   /** Puts an item on the first free spot, as placing food on a campfire does. */
   public boolean m_238284_(ItemStack stack) {
      for (int i = 0; i < items.size(); i++) if (items.get(i).m_41619_()) { items.set(i, stack.m_41620_(1)); m_6596_(); return true; }
      return false;
   }
}
