// Stand-in for Minecraft's ParticleTypes (particles are only recorded, never drawn).
package net.minecraft.core.particles;

/**
 * Unregistered; the game registers each as a particle type.
 */
public class ParticleTypes {
   public static final SimpleParticleType f_123753_ = new SimpleParticleType("minecraft:item_slime");
   public static final SimpleParticleType f_123763_ = new SimpleParticleType("minecraft:sneeze");
   public static final SimpleParticleType f_123771_ = new SimpleParticleType("minecraft:witch");
   public static final SimpleParticleType f_123783_ = new SimpleParticleType("minecraft:ash");
   public static final SimpleParticleType f_123811_ = new SimpleParticleType("minecraft:entity_effect");
}
