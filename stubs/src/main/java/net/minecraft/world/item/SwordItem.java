// Stand-in for Minecraft's SwordItem: loses durability on each hit.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
   private final float attackDamage;

   public SwordItem(float attackDamage, Properties p) { super(p); this.attackDamage = attackDamage; }

   public float m_43299_() { return attackDamage; }

   @Override
   public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
      // The break callback is empty, while Minecraft's broadcasts the main-hand break event.
      stack.m_41622_(1, attacker, e -> {});
      return true;
   }
}
