// Stand-in for Minecraft's FoodProperties (with Forge's supplier-based effects).
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
   private final int nutrition;
   private final float saturationModifier;
   private final boolean canAlwaysEat, fastFood, meat;
   private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

   private FoodProperties(Builder b) {
      nutrition = b.nutrition;
      saturationModifier = b.saturationModifier;
      canAlwaysEat = b.canAlwaysEat;
      fastFood = b.fastFood;
      meat = b.meat;
      effects = List.copyOf(b.effects);
   }

   public int m_38744_() { return nutrition; }
   public float m_38745_() { return saturationModifier; }
   public boolean m_38747_() { return canAlwaysEat; }
   public boolean m_38748_() { return fastFood; }
   public boolean m_38746_() { return meat; }

   public List<Pair<MobEffectInstance, Float>> m_38749_() {
      List<Pair<MobEffectInstance, Float>> out = new ArrayList<>();
      for (Pair<Supplier<MobEffectInstance>, Float> p : effects) out.add(Pair.of(p.getFirst().get(), p.getSecond()));
      return out;
   }

   public static class Builder {
      private int nutrition;
      private float saturationModifier;
      private boolean canAlwaysEat, fastFood, meat;
      private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

      public Builder m_38760_(int n) { nutrition = n; return this; }
      public Builder m_38758_(float s) { saturationModifier = s; return this; }
      public Builder m_38765_() { canAlwaysEat = true; return this; }
      public Builder m_38766_() { fastFood = true; return this; }
      public Builder m_38757_() { meat = true; return this; }
      public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }
      public Builder m_38762_(MobEffectInstance effect, float probability) { return effect(() -> effect, probability); }
      public FoodProperties m_38767_() { return new FoodProperties(this); }
   }
}
