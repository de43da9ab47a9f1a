// Stand-in for Minecraft's PotionUtils: the potion id and custom effects kept in a stack's tag.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
   public static List<MobEffectInstance> m_43547_(ItemStack stack) {
      List<MobEffectInstance> all = new ArrayList<>(m_43579_(stack).m_43488_());
      all.addAll(m_43571_(stack));
      return all;
   }

   public static Potion m_43579_(ItemStack stack) {
      CompoundTag tag = stack.m_41783_();
      return tag == null ? Potions.f_43598_ : Potion.m_43489_(tag.m_128461_("Potion"));
   }

   public static List<MobEffectInstance> m_43571_(ItemStack stack) {
      List<MobEffectInstance> out = new ArrayList<>();
      CompoundTag tag = stack.m_41783_();
      if (tag == null) return out;
      ListTag list = tag.m_128437_("CustomPotionEffects", 10);
      for (int i = 0; i < list.size(); i++) {
         MobEffectInstance inst = MobEffectInstance.m_19560_(list.m_128728_(i));
         if (inst != null) out.add(inst);
      }
      return out;
   }

   public static ItemStack m_43549_(ItemStack stack, Potion potion) {
      ResourceLocation id = BuiltInRegistries.f_256980_.getKey(potion);
      // Clearing creates an empty tag on a stack that had none. Minecraft's removeTagKey creates
      // no tag, and it drops a tag that is left empty.
      if (potion == Potions.f_43598_) stack.m_41784_().m_128473_("Potion");
      else stack.m_41784_().m_128359_("Potion", id.toString());
      return stack;
   }

   public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
      if (effects.isEmpty()) return stack;
      CompoundTag tag = stack.m_41784_();
      ListTag list = tag.m_128437_("CustomPotionEffects", 9);
      for (MobEffectInstance e : effects) list.add(e.m_19555_(new CompoundTag()));
      tag.m_128365_("CustomPotionEffects", list);
      return stack;
   }
}
