// Stand-in for Minecraft's MenuScreens: the screen constructor registered for each menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
   @FunctionalInterface
   public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> { U m_96214_(T menu, Inventory inventory, Component title); }

   private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

   static { m_96206_(MenuType.f_39958_, ContainerScreen::new); }

   public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
      if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate screen registration for " + type);
   }

   /** Host side: opens the registered screen for the client's copy of a menu; false when no screen is registered. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public static boolean open(AbstractContainerMenu menu, Inventory inventory, Component title) {
      ScreenConstructor factory = SCREENS.get(menu.m_6772_());
      if (factory == null) return false;
      Minecraft.m_91087_().m_91152_((Screen) factory.m_96214_(menu, inventory, title));
      return true;
   }
}
