// Stand-in for Minecraft's client singleton: the local player, level, screen, font and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
   private static final Minecraft INSTANCE = new Minecraft();
   public final Font f_91062_ = new Font();
   public final Options f_91066_ = new Options();
   private final Window window = new Window();
   public LocalPlayer f_91074_;
   public ClientLevel f_91073_;
   public MultiPlayerGameMode f_91072_;
   public Screen f_91080_;
   private float partialTick;

   public static Minecraft m_91087_() { return INSTANCE; }

   public Window m_91268_() { return window; }
   public float m_91296_() { return partialTick; }
   public void setPartialTick(float p) { partialTick = p; }

   /**
    * Minecraft swaps null for the title or death screen in some states; here null just clears.
    */
   public void m_91152_(Screen screen) {
      if (f_91080_ != null) f_91080_.m_7861_();
      f_91080_ = screen;
      if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
   }
}
