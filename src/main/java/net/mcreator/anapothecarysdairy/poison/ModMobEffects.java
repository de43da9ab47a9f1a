/*
 * Builds the mod's six mob effects inside the mob-effect registry callback and registers each
 * under the mod namespace with its own path. Each instance is stored in a public static field so
 * that handlers and potions can refer to it. The fields remain null until that callback runs,
 * which is why several handlers null-check them before use.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModMobEffects {

    public static MobEffect NIGHTSHADE_SICKNESS;
    public static MobEffect HEMP_HAZE;
    public static MobEffect INTOXICATED;
    public static MobEffect HANGOVER;
    public static MobEffect HALLUCINATING;
    public static MobEffect SEDATED;

    @SubscribeEvent
    public static void registerEffects(RegisterEvent event) {
        // RegisterEvent fires once per registry; this callback runs only for the mob-effect key.
        event.register(ForgeRegistries.Keys.MOB_EFFECTS, helper -> {
            NIGHTSHADE_SICKNESS = new NightshadeSicknessEffect();
            helper.register(new ResourceLocation("an_apothecarys_dairy", "nightshade_sickness"), NIGHTSHADE_SICKNESS);
            HEMP_HAZE = new HempHazeEffect();
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp_haze"), HEMP_HAZE);
            INTOXICATED = new IntoxicatedEffect();
            helper.register(new ResourceLocation("an_apothecarys_dairy", "intoxicated"), INTOXICATED);
            HANGOVER = new HangoverEffect();
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hangover"), HANGOVER);
            HALLUCINATING = new HallucinationEffect();
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hallucinating"), HALLUCINATING);
            SEDATED = new SedatedEffect();
            helper.register(new ResourceLocation("an_apothecarys_dairy", "sedated"), SEDATED);
        });
    }
}
