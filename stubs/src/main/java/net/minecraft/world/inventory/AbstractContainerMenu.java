// Stand-in for Minecraft's AbstractContainerMenu: slots, data slots, quick moves and buttons.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
   public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
   public final int f_38840_;
   private final MenuType<?> menuType;
   private final List<ContainerData> dataSlots = new ArrayList<>();

   protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
      this.menuType = menuType;
      this.f_38840_ = containerId;
   }

   public MenuType<?> m_6772_() { return menuType; }

   protected Slot m_38897_(Slot slot) {
      slot.f_40219_ = f_38839_.size();
      f_38839_.add(slot);
      return slot;
   }

   protected void m_38884_(ContainerData data) { dataSlots.add(data); }
   public List<ContainerData> dataSlots() { return dataSlots; }
   public Slot m_38853_(int i) { return f_38839_.get(i); }

   public abstract ItemStack m_7648_(Player player, int index);
   public abstract boolean m_6875_(Player player);
   public boolean m_6366_(Player player, int id) { return false; }
   /**
    * Does nothing here; the game's version returns an item still held on the cursor to the player.
    */
   public void m_6877_(Player player) {}
   /**
    * Does nothing here; the game's version sends changed slots and data values to the menu's
    * listeners.
    */
   public void m_38946_() {}

   public void m_6199_(net.minecraft.world.Container c) {}

   protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
      boolean moved = false;
      if (stack.m_41753_()) {
         for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            ItemStack in = slot.m_7993_();
            if (!in.m_41619_() && ItemStack.m_150942_(stack, in)) {
               int max = Math.min(slot.m_5866_(in), stack.m_41741_());
               int move = Math.min(stack.m_41613_(), max - in.m_41613_());
               if (move > 0) {
                  in.m_41769_(move);
                  stack.m_41774_(move);
                  slot.m_6654_();
                  moved = true;
               }
            }
         }
      }
      for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
         Slot slot = f_38839_.get(i);
         if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
            int move = Math.min(stack.m_41613_(), slot.m_5866_(stack));
            slot.m_5852_(stack.m_41620_(move));
            moved = true;
            break;
         }
      }
      return moved;
   }

   /** Shift-click, as the game does: repeat the quick move while it keeps moving the same item. */
   public void quickMove(Player player, int index) {
      ItemStack moved;
      do {
         moved = m_7648_(player, index);
      } while (!moved.m_41619_() && ItemStack.m_41728_(f_38839_.get(index).m_7993_(), moved));
   }
}
