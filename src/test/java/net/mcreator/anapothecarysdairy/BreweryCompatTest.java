/*
 * Tests how the mod reacts to the two effects under the brewery namespace while OtherMods.brewery
 * toggles that mod. withEffects sets the toggle, looks up both effects and then logs Alex in. The
 * AfterEach hook turns the toggle off, so no test inherits it. One test checks the alcohol dose
 * floors, the single Brewery study entry and that waking clears both effects; the other checks
 * that the dose stays 0 without Brewery.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import host.OtherMods;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryResistance;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.poison.AlcoholDosage;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Brewery's drunk and blackout effects keep the alcohol dose up while Brewery is loaded. */
class BreweryCompatTest {
    /**
     * Static slots refilled by every withEffects call: index 0 holds brewery:drunk and index 1
     * holds brewery:blackout.
     */
    private static final MobEffect[] EFFECTS = new MobEffect[2];

    private static ServerPlayer withEffects(GameHost host, boolean loaded) {
        OtherMods.brewery(loaded);
        EFFECTS[0] = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("brewery", "drunk"));
        EFFECTS[1] = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("brewery", "blackout"));
        return host.login("Alex");
    }

    @AfterEach
    void unload() { OtherMods.brewery(false); }

    @Test
    void breweryEffectsSetTheDoseFloorOnceAndWakingClearsThem() {
        GameHost host = GameHost.start();
        ServerPlayer alex = withEffects(host, true);
        alex.m_7292_(new MobEffectInstance(EFFECTS[0], 2000, 2));
        host.tick(20);
        // After 20 ticks under drunk at amplifier 2, the dose must be at least 40.
        assertTrue(AlcoholDosage.getDose(alex) >= 40, "dose " + AlcoholDosage.getDose(alex));
        alex.m_7292_(new MobEffectInstance(EFFECTS[1], 2000, 0));
        host.tick(20);
        // Under blackout the floor is 70 passed through MasteryResistance.adjustDose. The next
        // assertion requires that adjusted value to be below 70, since the first episode already
        // counts as studied.
        assertTrue(AlcoholDosage.getDose(alex) >= MasteryResistance.adjustDose(alex, SubstanceType.ALCOHOL, "brewery_alcohol", 70));
        assertTrue(MasteryResistance.adjustDose(alex, SubstanceType.ALCOHOL, "brewery_alcohol", 70) < 70, "the first episode studied Brewery alcohol");
        // Exactly one experiment is recorded, whichever of the two key forms the diary uses.
        assertEquals(1, DiaryAPI.getExperiments(alex, "alcohol:brewery_alcohol").size() + DiaryAPI.getExperiments(alex, "brewery_alcohol").size());

        // Sleeping and waking must remove both Brewery effects.
        host.sleep(alex, BlockPos.ZERO);
        host.wake(alex);
        assertFalse(alex.m_21023_(EFFECTS[0]));
        assertFalse(alex.m_21023_(EFFECTS[1]));
    }

    @Test
    void withoutBreweryNothingHappens() {
        GameHost host = GameHost.start();
        ServerPlayer alex = withEffects(host, false);
        alex.m_7292_(new MobEffectInstance(EFFECTS[0], 2000, 2));
        host.tick(40);
        // With the toggle off, even 40 ticks under drunk leave the dose at exactly 0.
        assertEquals(0, AlcoholDosage.getDose(alex));
    }
}
