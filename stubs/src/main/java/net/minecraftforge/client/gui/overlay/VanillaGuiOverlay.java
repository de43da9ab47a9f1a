// Stand-in for Forge's VanillaGuiOverlay: some of the game's GUI layers, in the order they are drawn.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
   VIGNETTE, HOTBAR, CROSSHAIR, PLAYER_HEALTH, FOOD_LEVEL, EXPERIENCE_BAR, CHAT_PANEL;

   private final NamedGuiOverlay type = new NamedGuiOverlay();

   public NamedGuiOverlay type() { return type; }
}
