// Stand-in for Minecraft's BrewingStandBlockEntity: three bottles, an ingredient and blaze powder fuel; a brew takes 400 ticks and goes through Forge's brewing registry and events.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.event.brewing.PotionBrewEvent;

public class BrewingStandBlockEntity extends BlockEntity implements Container, MenuProvider {
   public static final BlockEntityType<BrewingStandBlockEntity> TYPE = new BlockEntityType<>(BrewingStandBlockEntity::new, Set.of(Blocks.BREWING_STAND));
   private final NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);
   private int brewTime, fuel;
   private Item ingredient;

   public BrewingStandBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

   /**
    * Minecraft marks the stand changed whenever fuel is taken or a brew starts, stops or ends, and
    * it updates the bottle block states; here only doBrew marks it.
    */
   public static void serverTick(Level level, BlockPos pos, BlockState state, BrewingStandBlockEntity be) {
      ItemStack fuelStack = be.items.get(4);
      if (be.fuel <= 0 && fuelStack.m_150930_(Items.f_42593_)) {
         be.fuel = 20;
         fuelStack.m_41774_(1);
      }
      boolean brewable = be.isBrewable();
      if (be.brewTime > 0) {
         be.brewTime--;
         if (!brewable || be.items.get(3).m_41720_() != be.ingredient) be.brewTime = 0;
         else if (be.brewTime == 0) be.doBrew();
      } else if (brewable && be.fuel > 0) {
         be.fuel--;
         be.brewTime = 400;
         be.ingredient = be.items.get(3).m_41720_();
      }
   }

   public int brewTime() { return brewTime; }

   private boolean isBrewable() {
      ItemStack ing = items.get(3);
      if (ing.m_41619_()) return false;
      for (int i = 0; i < 3; i++) if (!BrewingRecipeRegistry.getOutput(items.get(i), ing).m_41619_()) return true;
      return false;
   }

   private void doBrew() {
      if (MinecraftForge.EVENT_BUS.post(new PotionBrewEvent.Pre(items))) return;
      ItemStack ing = items.get(3);
      for (int i = 0; i < 3; i++) {
         ItemStack out = BrewingRecipeRegistry.getOutput(items.get(i), ing);
         if (!out.m_41619_()) items.set(i, out);
      }
      // The ingredient only shrinks here; Minecraft keeps its crafting remainder and plays the
      // brewing sound.
      ing.m_41774_(1);
      MinecraftForge.EVENT_BUS.post(new PotionBrewEvent.Post(items));
      m_6596_();
   }

   @Override public int m_6643_() { return 5; }
   @Override public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
   @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
   @Override public ItemStack m_7407_(int slot, int amount) { return ContainerHelper.m_18969_(items, slot, amount); }
   @Override public ItemStack m_8016_(int slot) { return ContainerHelper.m_18966_(items, slot); }
   @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
   /**
    * This is always true; Minecraft requires the player to be near the stand.
    */
   @Override public boolean m_6542_(Player player) { return true; }
   @Override public void m_6211_() { items.clear(); }

   @Override
   public boolean m_7013_(int slot, ItemStack stack) {
      if (slot == 3) return BrewingRecipeRegistry.isValidIngredient(stack);
      if (slot == 4) return stack.m_150930_(Items.f_42593_);
      // Unlike Minecraft, a bottle slot need not be empty to accept a bottle.
      return stack.m_41720_() instanceof net.minecraft.world.item.PotionItem || stack.m_150930_(Items.f_42590_);
   }

   @Override public Component m_5446_() { return Component.m_237115_("container.brewing"); }
   @Override public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) { return new BrewingStandMenu(id, inv, this); }
}
