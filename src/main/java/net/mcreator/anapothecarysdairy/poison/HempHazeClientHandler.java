/*
 * While the local player has HEMP_HAZE, pulls the fog colour toward a slowly cycling rainbow. Its
 * strength falls as the player's hemp mastery, read from DiaryAPI under SubstanceType.HERB, rises.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "an_apothecarys_dairy",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public final class HempHazeClientHandler {
    private HempHazeClientHandler() {
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || ModMobEffects.HEMP_HAZE == null || !mc.f_91074_.m_21023_(ModMobEffects.HEMP_HAZE)) {
            return;
        }

        // t advances 0.08 per tick. The three waves sit a third of a turn apart (2.094 and 4.188)
        // and map into 0..1, so the red, green and blue peaks take turns.
        double t = (mc.f_91074_.f_19797_ + event.getPartialTick()) * 0.08D;
        float redWave = (float) (0.5D + 0.5D * Math.sin(t));
        float greenWave = (float) (0.5D + 0.5D * Math.sin(t + 2.094D));
        float blueWave = (float) (0.5D + 0.5D * Math.sin(t + 4.188D));
        MasteryLevel mastery = DiaryAPI.getMastery(mc.f_91074_, SubstanceType.HERB, "hemp");
        // At UNKNOWN the fog is 45% wave and 55% original colour; at MASTERED it is only 10% wave.
        float blend = switch (mastery) {
            case UNKNOWN -> 0.45F;
            case STUDIED -> 0.35F;
            case UNDERSTOOD -> 0.22F;
            case MASTERED -> 0.10F;
        };
        float inverse = 1.0F - blend;

        event.setRed(Mth.m_14036_(event.getRed() * inverse + redWave * blend, 0.0F, 1.0F));
        event.setGreen(Mth.m_14036_(event.getGreen() * inverse + greenWave * blend, 0.0F, 1.0F));
        event.setBlue(Mth.m_14036_(event.getBlue() * inverse + blueWave * blend, 0.0F, 1.0F));
    }
}
