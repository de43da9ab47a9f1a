// Stand-in for Minecraft's Block: its states, item, drops and placement.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
   protected final StateDefinition f_49792_;
   private BlockState defaultState;

   public Block(Properties p) {
      super(p);
      StateDefinition.Builder b = new StateDefinition.Builder();
      m_7926_(b);
      f_49792_ = b.build();
      Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
      for (Property<?> prop : f_49792_.m_61092_()) values.put(prop, prop.m_6908_().stream().sorted().findFirst().orElseThrow());
      Map<Map<Property<?>, Comparable<?>>, BlockState> table = new HashMap<>();
      defaultState = new BlockState(this, values, table);
      table.put(values, defaultState);
   }

   protected void m_7926_(StateDefinition.Builder builder) {}
   protected final void m_49959_(BlockState state) { defaultState = state; }
   public final BlockState m_49966_() { return defaultState; }
   public StateDefinition m_49965_() { return f_49792_; }

   public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
      return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
   }

   public boolean isAirBlock() { return false; }

   /** Whole solid blocks hold things up on every face; plants and other shapes do not. */
   public boolean isFaceSturdy(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
      // Minecraft tests the shape of the given face, so one block can be sturdy on some faces and
      // not on others. Here the face is ignored.
      return properties.hasCollision() && properties.canOcclude() && !isAirBlock();
   }

   @Override
   public Item m_5456_() {
      Item item = net.minecraft.world.item.BlockItem.BY_BLOCK.get(this);
      return item == null ? net.minecraft.world.item.Items.f_41852_ : item;
   }

   public String m_7705_() {
      ResourceLocation id = BuiltInRegistries.f_256975_.getKey(this);
      return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
   }

   public Component m_49954_() { return Component.m_237115_(m_7705_()); }

   public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
      if (level.f_46443_ || stack.m_41619_()) return;
      // The item drops at the exact block centre with no random offset. It also skips Minecraft's
      // doTileDrops game rule check.
      level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
   }

   /** Plain loot: a block drops its own item, if it has one. */
   public static void m_49950_(BlockState state, Level level, BlockPos pos) {
      // Minecraft rolls the block's loot table instead, so blocks such as glass or ores drop
      // differently there.
      Item item = state.m_60734_().m_5456_();
      if (item != net.minecraft.world.item.Items.f_41852_) m_49840_(level, pos, new ItemStack(item));
   }

   @Override public String toString() { ResourceLocation id = BuiltInRegistries.f_256975_.getKey(this); return "Block{" + (id == null ? "?" : id) + "}"; }
}
