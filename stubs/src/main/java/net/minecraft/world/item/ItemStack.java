// Stand-in for Minecraft's ItemStack: an item, a count, damage and an NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
   public static final ItemStack f_41583_ = new ItemStack((Item) null);
   private final Item item;
   private int count;
   private CompoundTag tag;

   public ItemStack(ItemLike item) { this(item, 1); }

   public ItemStack(ItemLike item, int count) {
      this.item = item == null ? null : item.m_5456_();
      this.count = count;
   }

   public static ItemStack m_41712_(CompoundTag t) {
      Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation(t.m_128461_("id").isEmpty() ? "minecraft:air" : t.m_128461_("id")));
      if (item == null) return f_41583_;
      ItemStack s = new ItemStack(item, t.getByte("Count"));
      if (t.m_128425_("tag", 10)) s.tag = t.m_128469_("tag").m_6426_();
      return s;
   }

   public CompoundTag m_41739_(CompoundTag t) {
      ResourceLocation id = BuiltInRegistries.f_257033_.getKey(m_41720_());
      t.m_128359_("id", id == null ? "minecraft:air" : id.toString());
      t.putByte("Count", (byte) count);
      if (tag != null) t.m_128365_("tag", tag.m_6426_());
      return t;
   }

   public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
   public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
   public int m_41613_() { return m_41619_() ? 0 : count; }
   public void m_41764_(int c) { count = c; }
   public void m_41769_(int n) { count += n; }
   public void m_41774_(int n) { count -= n; }
   public boolean m_150930_(Item i) { return m_41720_() == i; }
   public boolean m_204117_(TagKey<Item> t) { return net.minecraft.tags.Tags.has(t, m_41720_()); }

   public ItemStack m_41620_(int n) {
      int taken = Math.min(n, m_41613_());
      ItemStack copy = m_255036_(taken);
      m_41774_(taken);
      return copy;
   }

   public ItemStack m_41777_() { return m_255036_(count); }

   public ItemStack m_255036_(int c) {
      if (m_41619_()) return f_41583_;
      ItemStack s = new ItemStack(item, c);
      if (tag != null) s.tag = tag.m_6426_();
      return s;
   }

   public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
   public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag)); }
   public static boolean matches(ItemStack a, ItemStack b) { return a.m_41613_() == b.m_41613_() && m_150942_(a, b); }

   // ---- tag ----
   public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
   public CompoundTag m_41783_() { return tag; }
   public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
   public void m_41751_(CompoundTag t) { tag = t; }
   public CompoundTag m_41737_(String key) { return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null; }
   public CompoundTag m_41698_(String key) { CompoundTag t = m_41784_(); if (!t.m_128425_(key, 10)) t.m_128365_(key, new CompoundTag()); return t.m_128469_(key); }

   // ---- names ----
   public Component m_41786_() {
      CompoundTag display = m_41737_("display");
      // The Name entry is read as plain text, and m_41714_ writes plain text; the game stores it
      // as a JSON text component and parses it here.
      if (display != null && display.m_128425_("Name", 8)) return Component.m_237113_(display.m_128461_("Name"));
      return m_41720_().m_7626_(this);
   }

   public ItemStack m_41714_(Component name) {
      if (name == null) { CompoundTag d = m_41737_("display"); if (d != null) d.m_128473_("Name"); }
      else m_41698_("display").m_128359_("Name", name.getString());
      return this;
   }

   public boolean m_41788_() { CompoundTag d = m_41737_("display"); return d != null && d.m_128425_("Name", 8); }
   public String m_41778_() { return m_41720_().m_5671_(this); }

   // ---- durability ----
   public int m_41741_() { return m_41720_().getMaxStackSize(this); }
   /**
    * Any damageable stack counts as unstackable here; the game's also stacks one whose damage is
    * zero.
    */
   public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); }
   public int m_41776_() { return m_41720_().m_41462_(); }
   /**
    * The Unbreakable tag is not checked; in the game it makes the stack non-damageable.
    */
   public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }
   public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
   public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }

   public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
      // Damage is applied on either side and in full; the game's skips the client and lets
      // Unbreaking cancel damage points.
      if (!m_41763_() || entity instanceof Player p && p.m_150110_().f_35937_) return;
      m_41721_(m_41773_() + amount);
      if (m_41773_() >= m_41776_()) {
         onBroken.accept(entity);
         m_41774_(1);
         m_41721_(0);
      }
   }

   // ---- use ----
   public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
   public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); }
   public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) { return m_41720_().m_6880_(this, player, target, hand); }
   public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
   public int m_41779_() { return m_41720_().m_8105_(this); }
   public UseAnim m_41780_() { return m_41720_().m_6164_(this); }
   public void m_41666_(Level level, Entity entity, int slot, boolean selected) { if (!m_41619_()) m_41720_().m_6883_(this, level, entity, slot, selected); }
   public boolean m_41614_() { return m_41720_().m_41472_(); }
   public FoodProperties getFoodProperties(LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }

   /** The tooltip as the game builds it: name, the item's lines, then Forge's ItemTooltipEvent. */
   public List<Component> m_41651_(Player player, TooltipFlag flag) {
      List<Component> lines = new ArrayList<>();
      lines.add(m_41786_());
      m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
      MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
      return lines;
   }

   @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
