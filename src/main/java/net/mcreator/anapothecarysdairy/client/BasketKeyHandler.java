/*
 * Client key binding that asks the server to open the basket. Registration adds OPEN_BASKET on the
 * mod bus. Input checks it at the end of each client tick and, while m_90859_ returns true, sends
 * an OpenBasketPacket through NetworkHandler.CHANNEL on each pass. Both nested classes share the
 * single static OPEN_BASKET.
 */
package net.mcreator.anapothecarysdairy.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.mcreator.anapothecarysdairy.network.OpenBasketPacket;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

public final class BasketKeyHandler {
    /**
     * Defaults to the right bracket key under the mod's own category; players can rebind it in the
     * controls menu.
     */
    private static final KeyMapping OPEN_BASKET = new KeyMapping(
            "key.an_apothecarys_dairy.open_basket",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_RIGHT_BRACKET,
            "key.categories.an_apothecarys_dairy");

    private BasketKeyHandler() {
    }

    @Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void registerKey(RegisterKeyMappingsEvent event) {
            event.register(OPEN_BASKET);
        }
    }

    @Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class Input {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so the key is checked once per tick, not twice.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }
            Minecraft minecraft = Minecraft.m_91087_();
            // The loop keeps running even when the check below fails, so passes made while a
            // screen is open send nothing.
            while (OPEN_BASKET.m_90859_()) {
                // Only request the basket while in game with no screen open.
                if (minecraft.f_91074_ != null && minecraft.f_91080_ == null) {
                    NetworkHandler.CHANNEL.sendToServer(new OpenBasketPacket());
                }
            }
        }
    }
}
