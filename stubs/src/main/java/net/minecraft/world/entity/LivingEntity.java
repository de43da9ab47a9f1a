// Stand-in for Minecraft's LivingEntity: health, effects, equipment and item use, with Forge's events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
   private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
   private float health;
   private boolean dead;
   protected ItemStack useItem = ItemStack.f_41583_;
   protected int useItemRemaining;
   private InteractionHand usedHand = InteractionHand.MAIN_HAND;
   private Pose pose = Pose.STANDING;
   public float lastHurt;

   protected LivingEntity(Level level) {
      super(level);
      health = m_21233_();
   }

   public abstract ItemStack m_6844_(EquipmentSlot slot);
   public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

   public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
   public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
   public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
   public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

   @Override
   public Iterable<ItemStack> m_6168_() {
      List<ItemStack> armor = new ArrayList<>();
      for (EquipmentSlot s : EquipmentSlot.values()) if (s.m_20743_() == EquipmentSlot.Type.ARMOR) armor.add(m_6844_(s));
      return armor;
   }

   /** Tells watchers that the item in this hand broke (only recorded here). */
   public void m_21190_(InteractionHand hand) { m_9236_().effects.add(new Level.Effect("break_item", hand.name(), m_20183_())); }

   public MobType m_6336_() { return MobType.f_21640_; }

   // ---- health ----
   public float m_21223_() { return health; }
   public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
   /**
    * Fixed at 20; the game reads the max-health attribute.
    */
   public float m_21233_() { return 20.0F; }
   /**
    * No Forge heal event, so listeners cannot change or cancel the amount.
    */
   public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
   public boolean m_21224_() { return dead || health <= 0; }
   @Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

   protected boolean isInvulnerableTo(DamageSource source) { return false; }

   @Override
   public boolean m_6469_(DamageSource source, float amount) {
      // No attack or damage events, armour, absorption or hurt cooldown here, unlike the game, so
      // each call lands in full.
      if (m_9236_().f_46443_ || m_21224_() || isInvulnerableTo(source)) return false;
      LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
      if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
      amount = hurt.getAmount();
      if (amount <= 0) return false;
      lastHurt = amount;
      m_21153_(health - amount);
      if (health <= 0) die(source);
      return true;
   }

   /**
    * Only flags death; the game also drops loot and broadcasts the death.
    */
   public void die(DamageSource source) {
      if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
         if (health <= 0) health = 1;
         return;
      }
      dead = true;
   }

   /** Brings a dead entity back with the given health (used by respawn). */
   public void revive(float h) { dead = false; health = h; }

   // ---- effects ----
   public boolean m_7292_(MobEffectInstance inst) { return m_147207_(inst, null); }

   public boolean m_147207_(MobEffectInstance inst, Entity source) {
      if (m_9236_().f_46443_) return false;
      // Instant effects act at once and are never stored; the game's addEffect stores them.
      if (inst.m_19544_().m_8093_()) {
         inst.m_19544_().m_19461_(source, source, this, inst.m_19564_(), 1.0);
         return true;
      }
      MobEffectInstance old = activeEffects.get(inst.m_19544_());
      if (old == null) {
         activeEffects.put(inst.m_19544_(), new MobEffectInstance(inst));
         return true;
      }
      return old.m_19558_(inst);
   }

   public void forceAddEffect(MobEffectInstance inst) { activeEffects.put(inst.m_19544_(), inst); }
   public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); }
   public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); }
   public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
   public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }
   public boolean m_21195_(MobEffect e) { return activeEffects.remove(e) != null; }

   public boolean m_21219_() {
      if (m_9236_().f_46443_ || activeEffects.isEmpty()) return false;
      activeEffects.clear();
      return true;
   }

   protected void tickEffects() {
      for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
         if (activeEffects.get(inst.m_19544_()) != inst) continue;
         if (!inst.m_19552_(this)) activeEffects.remove(inst.m_19544_());
      }
   }

   // ---- item use ----
   public void m_6672_(InteractionHand hand) {
      ItemStack stack = m_21120_(hand);
      if (stack.m_41619_() || isUsingItem()) return;
      LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
      if (MinecraftForge.EVENT_BUS.post(start)) return;
      useItem = stack;
      usedHand = hand;
      useItemRemaining = start.getDuration();
   }

   public boolean isUsingItem() { return !useItem.m_41619_(); }
   public ItemStack m_21211_() { return useItem; }
   public int m_21212_() { return useItemRemaining; }
   public InteractionHand m_7655_() { return usedHand; }

   public void m_5810_() {
      if (isUsingItem()) {
         // A cancelled stop event still releases the item here; Forge skips the release.
         MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining));
         useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
      }
      m_5810_Clear();
   }

   private void m_5810_Clear() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }

   protected void updateUsingItem() {
      if (!isUsingItem()) return;
      if (m_21120_(usedHand) != useItem) { m_5810_Clear(); return; }
      LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining);
      if (MinecraftForge.EVENT_BUS.post(tick)) { m_5810_Clear(); return; }
      useItemRemaining = tick.getDuration();
      if (useItemRemaining > 0) useItemRemaining--;
      if (useItemRemaining <= 0) completeUsingItem();
   }

   protected void completeUsingItem() {
      ItemStack copy = useItem.m_41777_();
      ItemStack result = useItem.m_41671_(m_9236_(), this);
      LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, copy, 0, result);
      MinecraftForge.EVENT_BUS.post(finish);
      result = finish.getResultStack();
      if (result != useItem) m_21008_(usedHand, result);
      m_5810_Clear();
   }

   /** Eats a food stack: food values and chance effects, as LivingEntity.eat does. */
   public ItemStack m_5584_(Level level, ItemStack food) {
      if (food.m_41614_()) {
         var props = food.getFoodProperties(this);
         if (props != null) for (var p : props.m_38749_())
            if (!level.f_46443_ && p.getFirst() != null && level.f_46441_.m_188501_() < p.getSecond()) m_7292_(new MobEffectInstance(p.getFirst()));
         // Always shrinks, unlike the game, which keeps the stack for creative-mode players.
         food.m_41774_(1);
      }
      return food;
   }

   // ---- pose ----
   public Pose m_20089_() { return pose; }
   public void m_20124_(Pose p) { pose = p; }
   public boolean m_5803_() { return pose == Pose.SLEEPING; }

   public void m_6135_() {
      // Fixed 0.42; the game scales it by the block's jump factor and adds jump boost.
      m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
      MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
   }

   /** One game tick: the Forge living tick event, effects and item use. */
   @Override
   public void m_8119_() {
      super.m_8119_();
      if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
      if (!m_9236_().f_46443_) tickEffects();
      updateUsingItem();
   }

   @Override
   protected void addAdditionalSaveData(CompoundTag tag) {
      tag.m_128350_("Health", health);
      ListTag effects = new ListTag();
      for (MobEffectInstance i : activeEffects.values()) effects.add(i.m_19555_(new CompoundTag()));
      tag.m_128365_("ActiveEffects", effects);
   }

   @Override
   protected void readAdditionalSaveData(CompoundTag tag) {
      // Set without the 0-to-max clamp the game applies.
      if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
      activeEffects.clear();
      ListTag effects = tag.m_128437_("ActiveEffects", 10);
      for (int i = 0; i < effects.size(); i++) {
         MobEffectInstance inst = MobEffectInstance.m_19560_(effects.m_128728_(i));
         if (inst != null) activeEffects.put(inst.m_19544_(), inst);
      }
   }
}
