// Stand-in for Minecraft's HumanoidModel (pose copying only; nothing is drawn).
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
   public boolean crouching, young;
   public float attackTime;

   public void m_102872_(HumanoidModel<T> other) {
      other.crouching = crouching;
      other.young = young;
      other.attackTime = attackTime;
   }
}
