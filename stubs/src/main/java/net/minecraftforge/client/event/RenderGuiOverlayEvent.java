// Stand-in for Forge's RenderGuiOverlayEvent: posted while the in-game GUI is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderGuiOverlayEvent extends Event {
   private final GuiGraphics guiGraphics;

   protected RenderGuiOverlayEvent(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }

   public GuiGraphics getGuiGraphics() { return guiGraphics; }

   public static class Post extends RenderGuiOverlayEvent {
      public Post(GuiGraphics guiGraphics) { super(guiGraphics); }
   }
}
