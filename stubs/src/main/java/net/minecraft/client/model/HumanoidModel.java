// Stand-in for Minecraft's HumanoidModel (pose copying; drawing only records the model).
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
   public boolean crouching, young;
   public float attackTime;

   /**
    * Copies three flags only; Minecraft also copies part poses.
    */
   public void m_102872_(HumanoidModel<T> other) {
      other.crouching = crouching;
      other.young = young;
      other.attackTime = attackTime;
   }
}
