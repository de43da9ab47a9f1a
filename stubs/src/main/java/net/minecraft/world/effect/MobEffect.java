// Stand-in for Minecraft's MobEffect: a status effect with its per-tick behaviour.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
   private final MobEffectCategory category;
   private final int color;

   protected MobEffect(MobEffectCategory category, int color) {
      this.category = category;
      this.color = color;
   }

   public static MobEffect m_19453_(int id) { return MobEffects.byNumericId(id); }
   public static int m_19459_(MobEffect effect) { return MobEffects.numericId(effect); }

   public void m_6742_(LivingEntity entity, int amplifier) {}
   public boolean m_6584_(int duration, int amplifier) { return false; }
   public boolean m_8093_() { return false; }
   /**
    * Ignores both entities and the strength; the game scales instant health and damage by
    * strength.
    */
   public void m_19461_(Entity source, Entity indirect, LivingEntity target, int amplifier, double strength) { m_6742_(target, amplifier); }

   public MobEffectCategory m_19483_() { return category; }
   public int m_19484_() { return color; }
   public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }

   public String m_19481_() {
      ResourceLocation id = BuiltInRegistries.f_256974_.getKey(this);
      return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
   }

   public Component m_19482_() { return Component.m_237115_(m_19481_()); }
   @Override public String toString() { return m_19481_(); }
}
