// Stand-in for Minecraft's DamageSource: a kind of damage with its attacker and direct entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
   private final String msgId;
   private final Entity causing;
   private final Entity direct;

   /**
    * Takes a bare message id, where the game's takes a registered damage type.
    */
   public DamageSource(String msgId, Entity direct, Entity causing) {
      this.msgId = msgId;
      this.direct = direct;
      this.causing = causing;
   }

   public String m_19385_() { return msgId; }
   public Entity m_7639_() { return causing; }
   public Entity m_7640_() { return direct; }
   public boolean isBypassInvul() { return msgId.equals("outOfWorld") || msgId.equals("genericKill"); }
   @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
