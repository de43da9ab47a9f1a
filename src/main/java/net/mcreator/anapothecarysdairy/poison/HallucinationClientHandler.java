/*
 * Client-only visuals for the HALLUCINATING effect. amp() returns the local player's amplifier, or
 * -1 when there is no player, no registered effect or no active instance, and each handler returns
 * on -1. fog pulls the fog colour toward a cycling rainbow, camera adds sway to roll, yaw and
 * pitch, and overlay paints a faint full-screen tint. All three scale with the amplifier and take
 * time from the player's f_19797_ counter plus the partial tick.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HallucinationClientHandler {
    private HallucinationClientHandler() {}

    private static int amp() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        MobEffectInstance effect = player == null || ModMobEffects.HALLUCINATING == null ? null : player.m_21124_(ModMobEffects.HALLUCINATING);
        return effect == null ? -1 : effect.m_19564_();
    }

    @SubscribeEvent
    public static void fog(ViewportEvent.ComputeFogColor event) {
        int amp = amp();
        if (amp < 0) return;
        double t = (Minecraft.m_91087_().f_91074_.f_19797_ + event.getPartialTick()) * 0.11D;
        // Blend is 0.07 at amp 0, 0.105 at amp 1 and 0.14 at amp 2. Each channel mixes the current
        // value with a 0..1 sine wave offset by about a third of a turn (2.1 and 4.2), so the
        // three peaks take turns, then clamps to 0..1.
        float blend = 0.07F + amp * 0.035F;
        event.setRed(Mth.m_14036_(event.getRed() * (1.0F - blend) + ((float)(0.5D + 0.5D * Math.sin(t))) * blend, 0, 1));
        event.setGreen(Mth.m_14036_(event.getGreen() * (1.0F - blend) + ((float)(0.5D + 0.5D * Math.sin(t + 2.1D))) * blend, 0, 1));
        event.setBlue(Mth.m_14036_(event.getBlue() * (1.0F - blend) + ((float)(0.5D + 0.5D * Math.sin(t + 4.2D))) * blend, 0, 1));
    }

    @SubscribeEvent
    public static void camera(ViewportEvent.ComputeCameraAngles event) {
        int amp = amp();
        if (amp < 0) return;
        double t = (Minecraft.m_91087_().f_91074_.f_19797_ + event.getPartialTick()) * 0.08D;
        // Roll swings by up to 0.45 + 0.35 × amp (0.8 at amp 1). Yaw and pitch use slower
        // multiples of t, so the three axes drift out of step.
        event.setRoll(event.getRoll() + (float) Math.sin(t) * (0.45F + amp * 0.35F));
        event.setYaw(event.getYaw() + (float) Math.sin(t * 0.61D) * (1 + amp) * 0.14F);
        event.setPitch(event.getPitch() + (float) Math.cos(t * 0.77D) * (1 + amp) * 0.10F);
    }

    @SubscribeEvent
    public static void overlay(RenderGuiOverlayEvent.Post event) {
        int amp = amp();
        // The tint is drawn once a frame, after the vignette layer.
        if (amp < 0 || event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type()) return;
        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();
        double t = (mc.f_91074_.f_19797_ + mc.m_91296_()) * 0.09D;
        // Alpha is 5 at amp 0 and 11 at amp 2 out of 255, so the tint stays faint. Each channel
        // ranges 56..200 around 128, and the four bytes are packed as alpha, red, green, blue.
        int alpha = 5 + amp * 3;
        int red = (int)(128 + 72 * Math.sin(t));
        int green = (int)(128 + 72 * Math.sin(t + 2.1D));
        int blue = (int)(128 + 72 * Math.sin(t + 4.2D));
        int color = alpha << 24 | red << 16 | green << 8 | blue;
        event.getGuiGraphics().m_280509_(0, 0, w, h, color);
    }
}
