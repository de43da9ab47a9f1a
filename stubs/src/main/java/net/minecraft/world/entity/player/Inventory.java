// Stand-in for Minecraft's player Inventory: 36 main slots (0-8 hotbar), 4 armour, 1 off hand.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
   public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
   public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
   public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
   private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
   public int f_35977_;
   public final Player f_35978_;

   public Inventory(Player player) { f_35978_ = player; }

   public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

   public int m_36062_() {
      for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
      return -1;
   }

   /**
    * Returns false if anything is left over, even after a partial add; the game returns true once
    * any of it was added, and stacks into the selected and off-hand slots first.
    */
   public boolean m_36054_(ItemStack stack) {
      if (stack.m_41619_()) return false;
      for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
         ItemStack slot = f_35974_.get(i);
         if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack) && slot.m_41613_() < slot.m_41741_()) {
            int move = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
            slot.m_41769_(move);
            stack.m_41774_(move);
         }
      }
      while (!stack.m_41619_()) {
         int free = m_36062_();
         if (free < 0) return false;
         f_35974_.set(free, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
      }
      return true;
   }

   /** Adds what fits and drops the rest at the player's feet. */
   public void m_150079_(ItemStack stack) {
      if (!m_36054_(stack) && !stack.m_41619_()) f_35978_.m_36176_(stack, false);
   }

   private NonNullList<ItemStack> compartment(int[] index) {
      for (NonNullList<ItemStack> c : compartments) {
         if (index[0] < c.size()) return c;
         index[0] -= c.size();
      }
      return null;
   }

   /** Ticks every stack where it lies; as in the game, each compartment numbers its slots from zero. */
   public void tick() {
      for (NonNullList<ItemStack> c : compartments) for (int i = 0; i < c.size(); i++) c.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, i == f_35977_);
   }

   @Override public int m_6643_() { return 41; }
   @Override public ItemStack m_8020_(int slot) { int[] i = {slot}; NonNullList<ItemStack> c = compartment(i); return c == null ? ItemStack.f_41583_ : c.get(i[0]); }
   @Override public void m_6836_(int slot, ItemStack stack) { int[] i = {slot}; NonNullList<ItemStack> c = compartment(i); if (c != null) c.set(i[0], stack); }

   @Override
   public ItemStack m_7407_(int slot, int amount) {
      ItemStack s = m_8020_(slot);
      if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_;
      ItemStack taken = s.m_41620_(amount);
      if (s.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
      return taken;
   }

   @Override
   public ItemStack m_8016_(int slot) {
      ItemStack s = m_8020_(slot);
      m_6836_(slot, ItemStack.f_41583_);
      return s;
   }

   public int m_18947_(net.minecraft.world.item.Item item) {
      int n = 0;
      for (int i = 0; i < m_6643_(); i++) if (m_8020_(i).m_150930_(item)) n += m_8020_(i).m_41613_();
      return n;
   }

   @Override public boolean m_7983_() { for (int i = 0; i < m_6643_(); i++) if (!m_8020_(i).m_41619_()) return false; return true; }
   @Override public void m_6596_() {}
   /**
    * Only the owner passes here; the game accepts any player within 8 blocks of the owner while
    * the owner is not removed.
    */
   @Override public boolean m_6542_(Player player) { return player == f_35978_; }
   @Override public void m_6211_() { compartments.forEach(List::clear); }

   /**
    * Saves flat slot numbers 0 to 40, and m_36035_ reads them back the same way; the game numbers
    * armour 100 to 103 and the off hand 150.
    */
   public ListTag m_36026_(ListTag list) {
      for (int i = 0; i < m_6643_(); i++) {
         if (m_8020_(i).m_41619_()) continue;
         CompoundTag t = new CompoundTag();
         t.putByte("Slot", (byte) i);
         list.add(m_8020_(i).m_41739_(t));
      }
      return list;
   }

   public void m_36035_(ListTag list) {
      m_6211_();
      for (int i = 0; i < list.size(); i++) {
         CompoundTag t = list.m_128728_(i);
         m_6836_(t.getByte("Slot") & 255, ItemStack.m_41712_(t));
      }
   }
}
