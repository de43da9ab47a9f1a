// Stand-in for Minecraft's MobEffects, with the game's numeric ids; poison, regeneration and hunger act.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class MobEffects {
   private static final Map<Integer, MobEffect> BY_ID = new HashMap<>();
   private static final Map<MobEffect, Integer> IDS = new HashMap<>();

   /**
    * No effect here carries attribute modifiers, so speed, slowness, strength and the like change
    * nothing, unlike the game.
    */
   public static final MobEffect f_19596_ = register(1, "speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF));
   public static final MobEffect f_19597_ = register(2, "slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x8BAFE0));
   public static final MobEffect f_19598_ = register(3, "haste", new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043));
   public static final MobEffect f_19599_ = register(4, "mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217));
   public static final MobEffect f_19600_ = register(5, "strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFC700));
   public static final MobEffect HEAL = register(6, "instant_health", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF82423) {
      @Override public boolean m_8093_() { return true; }
      // Heals every entity; the game damages undead ones instead.
      @Override public void m_6742_(LivingEntity e, int amp) { e.m_5634_((float) Math.max(4 << amp, 0)); }
   });
   public static final MobEffect HARM = register(7, "instant_damage", new MobEffect(MobEffectCategory.HARMFUL, 0xA9656A) {
      @Override public boolean m_8093_() { return true; }
      // Damages every entity; the game heals undead ones instead.
      @Override public void m_6742_(LivingEntity e, int amp) { e.m_6469_(e.m_9236_().m_269111_().m_269425_(), (float) (6 << amp)); }
   });
   public static final MobEffect f_19603_ = register(8, "jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFDFF84));
   public static final MobEffect f_19604_ = register(9, "nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A));
   public static final MobEffect f_19605_ = register(10, "regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
      @Override public boolean m_6584_(int d, int amp) { int k = 50 >> amp; return k <= 0 || d % k == 0; }
      @Override public void m_6742_(LivingEntity e, int amp) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F); }
   });
   public static final MobEffect f_19606_ = register(11, "resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0));
   public static final MobEffect FIRE_RESISTANCE = register(12, "fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF9900));
   public static final MobEffect f_19608_ = register(13, "water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 0x98DAC0));
   public static final MobEffect INVISIBILITY = register(14, "invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF6F6F6));
   public static final MobEffect f_19610_ = register(15, "blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23));
   public static final MobEffect f_19611_ = register(16, "night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 0xC2FF66));
   public static final MobEffect f_19612_ = register(17, "hunger", new MobEffect(MobEffectCategory.HARMFUL, 0x587653) {
      @Override public boolean m_6584_(int d, int amp) { return true; }
      // Adds exhaustion directly, skipping the invulnerability check of the game's player method.
      @Override public void m_6742_(LivingEntity e, int amp) { if (e instanceof Player p) p.m_36324_().addExhaustion(0.005F * (amp + 1)); }
   });
   public static final MobEffect f_19613_ = register(18, "weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48));
   public static final MobEffect f_19614_ = register(19, "poison", new MobEffect(MobEffectCategory.HARMFUL, 0x87A363) {
      @Override public boolean m_6584_(int d, int amp) { int k = 25 >> amp; return k <= 0 || d % k == 0; }
      @Override public void m_6742_(LivingEntity e, int amp) { if (e.m_21223_() > 1.0F) e.m_6469_(e.m_9236_().m_269111_().m_269425_(), 1.0F); }
   });
   /**
    * No tick behaviour, whereas the game's wither hurts the entity at intervals.
    */
   public static final MobEffect WITHER = register(20, "wither", new MobEffect(MobEffectCategory.HARMFUL, 0x736156));
   public static final MobEffect f_19617_ = register(22, "absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5));
   public static final MobEffect f_19621_ = register(26, "luck", new MobEffect(MobEffectCategory.BENEFICIAL, 0x59C106));
   public static final MobEffect f_19590_ = register(27, "unluck", new MobEffect(MobEffectCategory.HARMFUL, 0xC0A44D));
   public static final MobEffect f_19591_ = register(28, "slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF7F8E0));
   /**
    * Ids 21, 23 to 25 and 29 to 32 are left unregistered, though the game fills them.
    */
   public static final MobEffect f_216964_ = register(33, "darkness", new MobEffect(MobEffectCategory.HARMFUL, 0x292721));

   private static MobEffect register(int id, String name, MobEffect effect) {
      BY_ID.put(id, effect);
      IDS.put(effect, id);
      return BuiltInRegistries.f_256974_.register(new ResourceLocation("minecraft", name), effect);
   }

   static MobEffect byNumericId(int id) {
      MobEffect e = BY_ID.get(id);
      if (e != null) return e;
      // Effects registered later (by mods) get ids after the vanilla ones, in registration order.
      int i = 0;
      for (MobEffect m : BuiltInRegistries.f_256974_) if (!IDS.containsKey(m) && 34 + i++ == id) return m;
      return null;
   }

   static int numericId(MobEffect effect) {
      Integer id = IDS.get(effect);
      if (id != null) return id;
      int i = 0;
      for (MobEffect m : BuiltInRegistries.f_256974_) {
         if (IDS.containsKey(m)) continue;
         if (m == effect) return 34 + i;
         i++;
      }
      return -1;
   }
}
