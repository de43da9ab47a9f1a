// Stand-in for Minecraft's MilkBucketItem: clears effects, leaves a bucket.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MilkBucketItem extends Item {
   public MilkBucketItem(Properties p) { super(p); }

   @Override
   public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
      if (!level.f_46443_) entity.m_21219_();
      if (entity instanceof Player p && p.m_150110_().f_35937_) return stack;
      // A non-player user also uses one up here; the game's milk bucket is spent only by a player
      // outside creative.
      stack.m_41774_(1);
      return stack.m_41619_() ? new ItemStack(Items.BUCKET) : stack;
   }

   @Override public int m_8105_(ItemStack stack) { return 32; }
   @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
   @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
}
