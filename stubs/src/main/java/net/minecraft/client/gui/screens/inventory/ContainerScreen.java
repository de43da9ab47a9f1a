// Stand-in for Minecraft's ContainerScreen: the game's screen for chest menus.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {
   public ContainerScreen(ChestMenu menu, Inventory inventory, Component title) {
      super(menu, inventory, title);
      f_97727_ = 114 + menu.getRowCount() * 18;
      f_97731_ = f_97727_ - 94;
   }

   @Override
   protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
      // Flat grey boxes for background and slots, where the game draws its chest texture.
      g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
      for (var s : f_97732_.f_38839_) {
         int x = f_97735_ + s.f_40220_, y = f_97736_ + s.f_40221_;
         g.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF373737);
         g.m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
      }
   }
}
