// Stand-in for Minecraft's Potions, with the game's effect lists.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Only these potions are registered, while Minecraft registers more, such as swiftness or fire
 * resistance. Their ids, when read from a tag, give the empty potion here.
 */
public class Potions {
   public static final Potion f_43598_ = reg("empty", new Potion());
   public static final Potion WATER = reg("water", new Potion());
   public static final Potion MUNDANE = reg("mundane", new Potion());
   public static final Potion THICK = reg("thick", new Potion());
   public static final Potion f_43602_ = reg("awkward", new Potion());
   public static final Potion f_43603_ = reg("night_vision", new Potion(new MobEffectInstance(MobEffects.f_19611_, 3600)));
   public static final Potion f_43604_ = reg("long_night_vision", new Potion("night_vision", new MobEffectInstance(MobEffects.f_19611_, 9600)));
   public static final Potion f_43615_ = reg("slowness", new Potion(new MobEffectInstance(MobEffects.f_19597_, 1800)));
   public static final Potion f_43616_ = reg("long_slowness", new Potion("slowness", new MobEffectInstance(MobEffects.f_19597_, 4800)));
   public static final Potion f_43617_ = reg("strong_slowness", new Potion("slowness", new MobEffectInstance(MobEffects.f_19597_, 400, 3)));
   public static final Potion f_43618_ = reg("turtle_master", new Potion("turtle_master", new MobEffectInstance(MobEffects.f_19597_, 400, 3), new MobEffectInstance(MobEffects.f_19606_, 400, 2)));
   public static final Potion f_43619_ = reg("long_turtle_master", new Potion("turtle_master", new MobEffectInstance(MobEffects.f_19597_, 800, 3), new MobEffectInstance(MobEffects.f_19606_, 800, 2)));
   public static final Potion f_43620_ = reg("strong_turtle_master", new Potion("turtle_master", new MobEffectInstance(MobEffects.f_19597_, 400, 5), new MobEffectInstance(MobEffects.f_19606_, 400, 3)));
   public static final Potion f_43621_ = reg("water_breathing", new Potion(new MobEffectInstance(MobEffects.f_19608_, 3600)));
   public static final Potion f_43622_ = reg("long_water_breathing", new Potion("water_breathing", new MobEffectInstance(MobEffects.f_19608_, 9600)));
   public static final Potion REGENERATION = reg("regeneration", new Potion(new MobEffectInstance(MobEffects.f_19605_, 900)));
   public static final Potion f_43590_ = reg("strength", new Potion(new MobEffectInstance(MobEffects.f_19600_, 3600)));
   public static final Potion f_43591_ = reg("long_strength", new Potion("strength", new MobEffectInstance(MobEffects.f_19600_, 9600)));
   public static final Potion f_43592_ = reg("strong_strength", new Potion("strength", new MobEffectInstance(MobEffects.f_19600_, 1800, 1)));
   public static final Potion POISON = reg("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900)));
   public static final Potion LONG_POISON = reg("long_poison", new Potion("poison", new MobEffectInstance(MobEffects.f_19614_, 1800)));
   public static final Potion STRONG_POISON = reg("strong_poison", new Potion("poison", new MobEffectInstance(MobEffects.f_19614_, 432, 1)));
   public static final Potion HEALING = reg("healing", new Potion(new MobEffectInstance(MobEffects.HEAL, 1)));

   private static Potion reg(String name, Potion p) { return BuiltInRegistries.f_256980_.register(new ResourceLocation("minecraft", name), p); }
}
