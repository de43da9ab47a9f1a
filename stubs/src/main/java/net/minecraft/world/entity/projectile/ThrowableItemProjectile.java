// Stand-in for Minecraft's ThrowableItemProjectile: a thrown entity that carries the item it was thrown as.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
   private ItemStack item = ItemStack.f_41583_;

   protected ThrowableItemProjectile(Level level) { super(level); }

   public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }
   /**
    * Empty until set here; the game falls back to its default item.
    */
   public ItemStack m_7846_() { return item; }
}
