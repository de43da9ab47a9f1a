// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu, drawing its background, slots and labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
   protected final T f_97732_;
   protected final Component f_169604_;
   protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_, f_97731_;

   protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
      super(title);
      f_97732_ = menu;
      f_169604_ = Component.m_264568_("container.inventory", "Inventory");
      f_97731_ = f_97727_ - 94;
   }

   @Override
   protected void m_7856_() {
      f_97735_ = (f_96543_ - f_97726_) / 2;
      f_97736_ = (f_96544_ - f_97727_) / 2;
   }

   protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

   protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
      g.m_280614_(f_96547_, f_96539_, 8, 6, 0x404040, false);
      g.m_280614_(f_96547_, f_169604_, 8, f_97731_, 0x404040, false);
   }

   /** Background, widgets, then the slots' items and the labels relative to the panel. */
   @Override
   public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
      m_7286_(g, partialTick, mouseX, mouseY);
      super.m_88315_(g, mouseX, mouseY, partialTick);
      g.m_280168_().m_85836_();
      g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
      // Minecraft also highlights the hovered slot and draws the stack carried by the mouse; this
      // stub does neither.
      for (Slot s : f_97732_.f_38839_) {
         g.m_280480_(s.m_7993_(), s.f_40220_, s.f_40221_);
         g.m_280370_(f_96547_, s.m_7993_(), s.f_40220_, s.f_40221_);
      }
      m_280003_(g, mouseX, mouseY);
      g.m_280168_().m_85849_();
   }

   /** The tooltip of the stack in the slot under the mouse. */
   protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
      for (Slot s : f_97732_.f_38839_) {
         int x = f_97735_ + s.f_40220_, y = f_97736_ + s.f_40221_;
         // Minecraft shows this only while the mouse carries nothing; here each slot is tested
         // directly.
         if (s.m_6657_() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) g.m_280153_(f_96547_, s.m_7993_(), mouseX, mouseY);
      }
   }

   protected void m_181908_() {}

   @Override public void m_86600_() { m_181908_(); }

   @Override
   public void m_7379_() {
      if (f_96541_.f_91074_ != null) f_96541_.f_91074_.m_6915_();
      super.m_7379_();
   }
}
