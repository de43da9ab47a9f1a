// Stand-in for Minecraft's Item (with the Forge hooks the mod overrides).
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
   private final int maxStackSize;
   private final int maxDamage;
   private final FoodProperties foodProperties;
   private final boolean fireResistant;
   private final Item craftingRemainingItem;
   private String descriptionId;
   private Object renderProperties;

   public Item(Properties p) {
      maxStackSize = p.maxStackSize;
      maxDamage = p.maxDamage;
      foodProperties = p.foodProperties;
      fireResistant = p.fireResistant;
      craftingRemainingItem = p.craftingRemainingItem;
      // Runs the client hook on every side; Forge's Item does so only on the client distribution
      // outside data generation.
      initClient();
   }

   @SuppressWarnings("unchecked")
   private void initClient() {
      Object[] holder = new Object[1];
      initializeClient(ext -> holder[0] = ext);
      renderProperties = holder[0];
   }

   /** Forge's hook: client render properties, captured once per item as Forge does. */
   public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
   public Object getRenderPropertiesInternal() { return renderProperties; }

   @Override public Item m_5456_() { return this; }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      ItemStack stack = player.m_21120_(hand);
      if (m_41472_()) {
         if (player.canEat(foodProperties.m_38747_())) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
         }
         return InteractionResultHolder.m_19100_(stack);
      }
      return InteractionResultHolder.m_19098_(stack);
   }

   public InteractionResult m_6225_(UseOnContext ctx) { return InteractionResult.PASS; }
   public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
   public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
   public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
   public int m_8105_(ItemStack stack) { return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0; }
   public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
   public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
   public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
   public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
   public void onArmorTick(ItemStack stack, Level level, Player player) {}

   public String m_5524_() { return m_41467_(); }

   protected String m_41467_() {
      if (descriptionId == null) {
         ResourceLocation id = BuiltInRegistries.f_257033_.getKey(this);
         descriptionId = id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
      }
      return descriptionId;
   }

   public String m_5671_(ItemStack stack) { return m_5524_(); }
   public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }
   public Component m_41466_() { return Component.m_237115_(m_5524_()); }

   public int m_41459_() { return maxStackSize; }
   public int getMaxStackSize(ItemStack stack) { return m_41459_(); }
   public int m_41462_() { return maxDamage; }
   public boolean m_41465_() { return maxDamage > 0; }
   public boolean m_41475_() { return fireResistant; }
   public Item m_41469_() { return craftingRemainingItem; }
   public boolean m_41470_() { return craftingRemainingItem != null; }
   public ItemStack getCraftingRemainingItem(ItemStack stack) { return m_41470_() ? new ItemStack(craftingRemainingItem) : ItemStack.f_41583_; }
   public boolean hasCraftingRemainingItem(ItemStack stack) { return m_41470_(); }
   public boolean m_41472_() { return foodProperties != null; }
   public FoodProperties m_41473_() { return foodProperties; }
   public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) { return m_41473_(); }
   public ItemStack m_7968_() { return new ItemStack(this); }

   /**
    * Gives the full namespaced id, or Object's default when unregistered; the game's Item prints
    * only the id's path.
    */
   @Override public String toString() { ResourceLocation id = BuiltInRegistries.f_257033_.getKey(this); return id == null ? super.toString() : id.toString(); }

   public static class Properties {
      int maxStackSize = 64;
      int maxDamage;
      FoodProperties foodProperties;
      boolean fireResistant;
      Item craftingRemainingItem;

      public Properties m_41487_(int n) {
         if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
         maxStackSize = n;
         return this;
      }

      public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }
      public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
      public Properties m_41489_(FoodProperties f) { foodProperties = f; return this; }
      public Properties m_41486_() { fireResistant = true; return this; }
      public Properties m_41495_(Item remainder) { craftingRemainingItem = remainder; return this; }
   }
}
