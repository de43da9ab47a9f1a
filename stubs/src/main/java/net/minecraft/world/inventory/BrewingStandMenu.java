// Stand-in for Minecraft's BrewingStandMenu: the stand's five slots, then the player's inventory; taking a brewed potion posts Forge's PlayerBrewedPotionEvent.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.brewing.PlayerBrewedPotionEvent;

public class BrewingStandMenu extends AbstractContainerMenu {
   private final Container stand;

   public BrewingStandMenu(int id, Inventory inv, Container stand) {
      super(null, id);
      this.stand = stand;
      // Places the middle potion slot at y 46; the game puts it at 58, below the other two.
      for (int i = 0; i < 3; i++) m_38897_(new StandSlot(stand, i, 56 + i * 23, 51 - (i == 1 ? 5 : 0)) {
         @Override public void m_142406_(Player player, ItemStack stack) {
            MinecraftForge.EVENT_BUS.post(new PlayerBrewedPotionEvent(player, stack));
            super.m_142406_(player, stack);
         }
      });
      m_38897_(new StandSlot(stand, 3, 79, 17));
      m_38897_(new StandSlot(stand, 4, 17, 17));
      for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
      for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, c, 8 + c * 18, 142));
   }

   /** Shift-click: stand slots go to the inventory (a potion counts as taken), inventory items to the first stand slot that takes them. */
   @Override
   public ItemStack m_7648_(Player player, int index) {
      Slot slot = f_38839_.get(index);
      if (!slot.m_6657_()) return ItemStack.f_41583_;
      ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
      // An inventory item that no stand slot takes stays put; the game then moves it between the
      // main inventory and the hotbar.
      if (index < 5 ? !m_38903_(stack, 5, f_38839_.size(), true) : !(m_38903_(stack, 3, 5, false) || m_38903_(stack, 0, 3, false))) return ItemStack.f_41583_;
      if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
      slot.m_142406_(player, copy);
      return copy;
   }

   @Override public boolean m_6875_(Player player) { return stand.m_6542_(player); }

   private static class StandSlot extends Slot {
      StandSlot(Container c, int i, int x, int y) { super(c, i, x, y); }
      @Override public boolean m_5857_(ItemStack stack) { return f_40218_.m_7013_(getSlotIndex(), stack); }
      @Override public int m_6641_() { return getSlotIndex() < 3 ? 1 : 64; }
   }
}
