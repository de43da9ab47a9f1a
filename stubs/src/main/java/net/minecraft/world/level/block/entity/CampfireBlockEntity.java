// Stand-in for Minecraft's CampfireBlockEntity: four cooking slots that cook their campfire recipe while lit.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CampfireBlockEntity extends BlockEntity {
   /**
    * No valid blocks, so this type accepts no state; Minecraft's accepts both campfires.
    */
   public static final BlockEntityType<CampfireBlockEntity> TYPE = new BlockEntityType<>(CampfireBlockEntity::new, Set.of());
   private final NonNullList<ItemStack> items = NonNullList.m_122780_(4, ItemStack.f_41583_);
   private final int[] cookingProgress = new int[4], cookingTime = new int[4];

   public CampfireBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

   public NonNullList<ItemStack> m_59065_() { return items; }

   /** Puts one item on the first free spot, as using a cookable item on a campfire does. */
   public boolean m_238284_(Entity by, ItemStack stack, int time) {
      for (int i = 0; i < items.size(); i++) {
         if (!items.get(i).m_41619_()) continue;
         cookingTime[i] = time;
         cookingProgress[i] = 0;
         items.set(i, stack.m_41620_(1));
         m_6596_();
         return true;
      }
      return false;
   }

   /** While lit: each item cooks for its recipe's time, then its result drops beside the fire. */
   public static void cookTick(Level level, BlockPos pos, BlockState state, CampfireBlockEntity fire) {
      for (int i = 0; i < fire.items.size(); i++) {
         ItemStack stack = fire.items.get(i);
         if (stack.m_41619_() || ++fire.cookingProgress[i] < fire.cookingTime[i]) continue;
         ItemStack result = RecipeManager.campfire(stack).map(r -> r.result().m_41777_()).orElse(stack);
         Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), result);
         fire.items.set(i, ItemStack.f_41583_);
         fire.m_6596_();
      }
   }
}
