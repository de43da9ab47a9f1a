// Stand-in for Minecraft's Potion: a named list of effects.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
   private final String name;
   private final List<MobEffectInstance> effects;

   public Potion(MobEffectInstance... effects) { this(null, effects); }
   public Potion(String name, MobEffectInstance... effects) { this.name = name; this.effects = List.of(effects); }

   public List<MobEffectInstance> m_43488_() { return effects; }
   public boolean m_43491_() { return effects.stream().anyMatch(e -> e.m_19544_().m_8093_()); }

   public String m_43492_(String prefix) {
      if (name != null) return prefix + name;
      ResourceLocation id = BuiltInRegistries.f_256980_.getKey(this);
      return prefix + (id == null ? "empty" : id.m_135815_());
   }

   public static Potion m_43489_(String id) {
      Potion p = BuiltInRegistries.f_256980_.get(ResourceLocation.m_135820_(id));
      return p == null ? Potions.f_43598_ : p;
   }
}
