// Stand-in for Minecraft's SuspiciousStewItem: its tag lists effects given when eaten.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SuspiciousStewItem extends BowlFoodItem {
   public static final String f_151225_ = "Effects";

   public SuspiciousStewItem(Properties p) { super(p); }

   public static void m_43258_(ItemStack stack, MobEffect effect, int duration) {
      CompoundTag t = stack.m_41784_();
      ListTag list = t.m_128437_(f_151225_, 10);
      CompoundTag e = new CompoundTag();
      e.m_128405_("EffectId", MobEffect.m_19459_(effect));
      e.m_128405_("EffectDuration", duration);
      list.add(e);
      t.m_128365_(f_151225_, list);
   }

   public static List<MobEffectInstance> effects(ItemStack stack) {
      List<MobEffectInstance> out = new ArrayList<>();
      CompoundTag t = stack.m_41783_();
      if (t == null) return out;
      ListTag list = t.m_128437_(f_151225_, 10);
      for (int i = 0; i < list.size(); i++) {
         CompoundTag e = list.m_128728_(i);
         MobEffect effect = MobEffect.m_19453_(e.m_128451_("EffectId"));
         if (effect != null) out.add(new MobEffectInstance(effect, e.m_128425_("EffectDuration", 99) ? e.m_128451_("EffectDuration") : 160));
      }
      return out;
   }

   @Override
   public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
      ItemStack result = super.m_5922_(stack, level, entity);
      for (MobEffectInstance inst : effects(stack)) entity.m_7292_(inst);
      return result;
   }
}
