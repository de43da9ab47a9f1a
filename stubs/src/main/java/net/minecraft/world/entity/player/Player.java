// Stand-in for Minecraft's Player: inventory, food, abilities, messages, menus and sleep.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public abstract class Player extends LivingEntity {
   /** A chat or action-bar line this player was shown. */
   public record Message(Component text, boolean actionBar) {}

   private final String name;
   private final Inventory inventory = new Inventory(this);
   private final Abilities abilities = new Abilities();
   protected FoodData foodData = new FoodData();
   public final List<Message> messages = new ArrayList<>();
   public AbstractContainerMenu f_36096_;
   private Pose forcedPose;
   private int sleepCounter;
   private boolean inBed;

   protected Player(Level level, String name) {
      super(level);
      this.name = name;
   }

   public String getScoreboardName() { return name; }
   @Override public Component m_7755_() { return Component.m_237113_(name); }
   public Inventory m_150109_() { return inventory; }
   public Abilities m_150110_() { return abilities; }
   public FoodData m_36324_() { return foodData; }
   public boolean m_7500_() { return abilities.f_35937_; }
   /**
    * Fixed false here; in the game this follows the player's game mode.
    */
   public boolean m_5833_() { return false; }
   public boolean canEat(boolean ignoreHunger) { return abilities.invulnerable || ignoreHunger || foodData.m_38721_(); }
   public boolean m_36391_(boolean ignoreHunger) { return canEat(ignoreHunger); }

   /**
    * Only records the line in messages, where the game shows it or sends it to the client.
    */
   public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
   public void m_213846_(Component message) { m_5661_(message, false); }

   @Override
   public ItemStack m_6844_(EquipmentSlot slot) {
      return switch (slot) {
         case MAINHAND -> inventory.m_36056_();
         case OFFHAND -> inventory.f_35976_.get(0);
         default -> inventory.f_35975_.get(slot.m_20749_());
      };
   }

   @Override
   public void m_8061_(EquipmentSlot slot, ItemStack stack) {
      switch (slot) {
         case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
         case OFFHAND -> inventory.f_35976_.set(0, stack);
         default -> inventory.f_35975_.set(slot.m_20749_(), stack);
      }
   }

   /**
    * Unlike the game's drop, this ignores includeThrowerName and sets no thrower, pickup delay or
    * throw motion on the item.
    */
   public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
      if (stack.m_41619_()) return null;
      ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
      m_9236_().m_7967_(e);
      return e;
   }

   public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

   @Override
   protected boolean isInvulnerableTo(DamageSource source) { return abilities.invulnerable && !source.isBypassInvul(); }

   @Override
   public ItemStack m_5584_(Level level, ItemStack food) {
      var props = food.getFoodProperties(this);
      if (props != null) foodData.eat(props);
      return super.m_5584_(level, food);
   }

   // ---- menus ----
   public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }
   /**
    * Clears the menu to null; the game falls back to the player's own inventory menu instead.
    */
   public void m_6915_() { f_36096_ = null; }

   // ---- sleep and pose (Forge adds the forced pose) ----
   public void startSleeping(net.minecraft.core.BlockPos pos) { m_20124_(Pose.SLEEPING); sleepCounter = 0; inBed = true; }
   public int m_36318_() { return sleepCounter; }

   public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
      MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
      m_20124_(Pose.STANDING);
      inBed = false;
      sleepCounter = wakeImmediately ? 0 : 100;
   }

   public void setForcedPose(Pose pose) { forcedPose = pose; }
   public Pose getForcedPose() { return forcedPose; }

   @Override
   public void m_8119_() {
      super.m_8119_();
      if (m_5803_()) sleepCounter = Math.min(sleepCounter + 1, 100);
      if (forcedPose != null) m_20124_(forcedPose);
      else if (!inBed && m_20089_() == Pose.SLEEPING) m_20124_(Pose.STANDING);
      foodData.tick();
   }

   @Override
   protected void addAdditionalSaveData(CompoundTag tag) {
      super.addAdditionalSaveData(tag);
      tag.m_128365_("Inventory", inventory.m_36026_(new ListTag()));
      tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
      foodData.save(tag);
   }

   @Override
   protected void readAdditionalSaveData(CompoundTag tag) {
      super.readAdditionalSaveData(tag);
      inventory.m_36035_(tag.m_128437_("Inventory", 10));
      inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
      foodData.load(tag);
   }
}
