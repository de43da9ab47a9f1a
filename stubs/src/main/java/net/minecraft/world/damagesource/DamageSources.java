// Stand-in for Minecraft's DamageSources: the level's factory for damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
   /**
    * Each call builds a new source; the game returns shared instances.
    */
   public DamageSource m_269425_() { return new DamageSource("magic", null, null); }
   public DamageSource m_269104_(Entity source, Entity indirect) { return new DamageSource("indirectMagic", source, indirect); }
   public DamageSource m_269264_() { return new DamageSource("generic", null, null); }
   public DamageSource m_269341_() { return new DamageSource("outOfWorld", null, null); }
   public DamageSource m_269064_() { return new DamageSource("starve", null, null); }
   public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
   public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player); }
}
