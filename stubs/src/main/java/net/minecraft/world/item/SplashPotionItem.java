// Stand-in for Minecraft's SplashPotionItem: using it throws the potion as a ThrownPotion.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;

public class SplashPotionItem extends PotionItem {
   public SplashPotionItem(Properties p) { super(p); }

   @Override
   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      ItemStack stack = player.m_21120_(hand);
      if (!level.f_46443_) {
         // Unlike Minecraft, the thrown potion gets no launch velocity and no throw sound plays.
         ThrownPotion thrown = new ThrownPotion(level, player);
         thrown.m_37446_(stack);
         level.m_7967_(thrown);
      }
      if (!player.m_150110_().f_35937_) stack.m_41774_(1);
      return InteractionResultHolder.m_19092_(stack, level.f_46443_);
   }
}
