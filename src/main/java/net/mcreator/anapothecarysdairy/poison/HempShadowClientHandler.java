/*
 * While the local player has HEMP_HAZE, sometimes draws a dark figure near one side of the screen
 * that fades in and out. Time is split into 100-tick cycles. A random source seeded from the cycle
 * number and the player's m_19879_ value decides whether a figure appears, on which side and
 * where. drawShadow paints it from filled rectangles.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "an_apothecarys_dairy",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public final class HempShadowClientHandler {
    private static final int CYCLE_TICKS = 100;

    private HempShadowClientHandler() {
    }

    @SubscribeEvent
    public static void overlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // No figure is drawn while the GUI is hidden (f_92062_).
        // The figure is drawn once a frame, after the vignette layer.
        if (event.getOverlay() != VanillaGuiOverlay.VIGNETTE.type() || mc.f_91074_ == null || mc.f_91066_.f_92062_ || ModMobEffects.HEMP_HAZE == null
                || !mc.f_91074_.m_21023_(ModMobEffects.HEMP_HAZE)) {
            return;
        }

        int phase = mc.f_91074_.f_19797_ % CYCLE_TICKS;
        long cycle = mc.f_91074_.f_19797_ / CYCLE_TICKS;
        // Reseeding each frame with the same cycle and entity values repeats the same draws
        // through the whole cycle, so the figure holds still instead of jumping every frame.
        RandomSource random = RandomSource.m_216335_(cycle * 341873128712L + mc.f_91074_.m_19879_() * 132897987541L);

        // Roughly 45% of cycles show a figure, and only during phases 0..34. The first draw is
        // taken before this check in every case, so the side and position draws stay the same for
        // the cycle.
        if (random.m_188501_() > 0.45F || phase > 34) {
            return;
        }

        // Progress runs from 0 to about 1 over the window, and its sine times π rises then falls.
        // Alpha is near 0 at phase 0 and about 145 at phase 17.
        float progress = (phase + mc.m_91296_()) / 34.0F;
        float pulse = Mth.m_14031_(progress * (float) Math.PI);
        int alpha = Mth.m_14045_((int) (pulse * 145.0F), 0, 145);
        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        boolean left = random.m_188499_();
        // With width 854, width / 7 is 122, so a left figure lands at x 8..129 and a right one
        // mirrors that from width - 22. Math.max(1, …) keeps the bound positive on very narrow
        // windows. y sits near the vertical centre with a 0..40 offset and never above 24.
        int x = left ? 8 + random.m_188503_(Math.max(1, width / 7)) : width - 22 - random.m_188503_(Math.max(1, width / 7));
        int y = Math.max(24, height / 2 - 30 + random.m_188503_(41));
        drawShadow(event, x, y, alpha);
    }

    private static void drawShadow(RenderGuiOverlayEvent.Post event, int x, int y, int alpha) {
        int color = (alpha << 24) | 0x050208;
        // The side rectangles use alpha minus 35, floored at 0. The eyes use the same alpha and
        // appear only above 75, so alpha 145 gives body 145 and side and eyes 110.
        int blur = (Math.max(0, alpha - 35) << 24) | 0x160B1C;
        GuiGraphics g = event.getGuiGraphics();
        g.m_280509_(x + 4, y, x + 14, y + 11, color);
        g.m_280509_(x + 2, y + 11, x + 16, y + 37, color);
        g.m_280509_(x - 2, y + 13, x + 2, y + 39, blur);
        g.m_280509_(x + 16, y + 13, x + 20, y + 39, blur);
        g.m_280509_(x + 3, y + 37, x + 8, y + 62, color);
        g.m_280509_(x + 10, y + 37, x + 15, y + 62, color);
        if (alpha > 75) {
            int eye = ((alpha - 35) << 24) | 0x6B1630;
            g.m_280509_(x + 6, y + 4, x + 8, y + 6, eye);
            g.m_280509_(x + 11, y + 4, x + 13, y + 6, eye);
        }
    }
}
