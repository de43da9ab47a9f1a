// Stand-in for Minecraft's FoodData: hunger, saturation and exhaustion.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
   private int foodLevel = 20;
   private float saturationLevel = 5.0F;
   private float exhaustionLevel;

   public void m_38707_(int nutrition, float saturationModifier) {
      foodLevel = Math.min(nutrition + foodLevel, 20);
      saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
   }

   public void eat(FoodProperties food) { m_38707_(food.m_38744_(), food.m_38745_()); }
   public int m_38702_() { return foodLevel; }
   public void m_38705_(int level) { foodLevel = level; }
   public float m_38722_() { return saturationLevel; }
   public void m_38717_(float s) { saturationLevel = s; }
   public void addExhaustion(float e) { exhaustionLevel = Math.min(exhaustionLevel + e, 40.0F); }
   public boolean m_38721_() { return foodLevel < 20; }

   /** Exhaustion first eats saturation, then food, as in the game. */
   public void tick() {
      // The game spends at most 4 exhaustion per tick, skips food loss in peaceful and also heals
      // or starves the player; this loop spends it all at once.
      while (exhaustionLevel > 4.0F) {
         exhaustionLevel -= 4.0F;
         if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1.0F, 0);
         else foodLevel = Math.max(foodLevel - 1, 0);
      }
   }

   public void save(CompoundTag tag) {
      tag.m_128405_("foodLevel", foodLevel);
      tag.m_128350_("foodSaturationLevel", saturationLevel);
      tag.m_128350_("foodExhaustionLevel", exhaustionLevel);
   }

   public void load(CompoundTag tag) {
      if (!tag.m_128441_("foodLevel")) return;
      foodLevel = tag.m_128451_("foodLevel");
      saturationLevel = tag.m_128457_("foodSaturationLevel");
      exhaustionLevel = tag.m_128457_("foodExhaustionLevel");
   }
}
