// Stand-in for Minecraft's Projectile: an entity with an owner that hits something.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
   private Entity owner;

   protected Projectile(Level level) { super(level); }

   public Entity m_19749_() { return owner; }
   public void m_5602_(Entity owner) { this.owner = owner; }
   protected void m_6532_(HitResult hit) {}

   /** The projectile reaches something, as its tick finds: Forge's impact event, then the hit unless cancelled. */
   public void impact(HitResult hit) {
      if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(this, hit))) m_6532_(hit);
   }
}
