// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemUtils {
   public static InteractionResultHolder<ItemStack> m_150959_(Level level, Player player, InteractionHand hand) {
      player.m_6672_(hand);
      return InteractionResultHolder.m_19096_(player.m_21120_(hand));
   }

   /** Hands back the empty container after one use, as bottles and bowls do. */
   public static ItemStack m_41817_(ItemStack used, Player player, ItemStack result) {
      boolean creative = player.m_150110_().f_35937_;
      // Never shrinks used, unlike Minecraft, which removes one first.
      if (used.m_41619_()) return creative ? used : result;
      if (!creative && !player.m_150109_().m_36054_(result)) player.m_36176_(result, false);
      return used;
   }
}
