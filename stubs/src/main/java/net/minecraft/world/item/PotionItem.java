// Stand-in for Minecraft's PotionItem: drinking applies the potion's effects and returns a bottle.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionItem extends Item {
   public PotionItem(Properties p) { super(p); }

   @Override
   public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
      Player player = entity instanceof Player p ? p : null;
      if (!level.f_46443_) for (MobEffectInstance inst : PotionUtils.m_43547_(stack)) {
         if (inst.m_19544_().m_8093_()) inst.m_19544_().m_19461_(player, player, entity, inst.m_19564_(), 1.0);
         else entity.m_7292_(new MobEffectInstance(inst));
      }
      if (player == null || !player.m_150110_().f_35937_) {
         stack.m_41774_(1);
         if (stack.m_41619_()) return new ItemStack(Items.f_42590_);
         if (player != null) player.m_150109_().m_150079_(new ItemStack(Items.f_42590_));
      }
      return stack;
   }

   @Override public int m_8105_(ItemStack stack) { return 32; }
   @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
   @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
   @Override public String m_5671_(ItemStack stack) { return PotionUtils.m_43579_(stack).m_43492_(m_5524_() + ".effect."); }

   @Override
   public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
      // Lists only each effect's bare name; the game's tooltip also shows level and duration, and
      // a no-effects line when there are none.
      for (MobEffectInstance inst : PotionUtils.m_43547_(stack)) tooltip.add(inst.m_19544_().m_19482_());
   }
}
