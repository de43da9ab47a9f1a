/*
 * Tests illnesses through the host server. Each test starts a fresh host with Alex logged in and
 * forces the random rolls it needs by seeding an entity's random source with a predicate. It then
 * advances time by tick counts and checks illness state through IllnessManager, diary records
 * through DiaryAPI, and chat messages and active effects. Cures are taken by first discovering a
 * medicine in the diary and then using its item. Mob infection is driven by hits from spawned
 * zombies. Login, message counting and item use come from the helpers of the consumable tests.
 */
package net.mcreator.anapothecarysdairy;

import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.login;
import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.messages;
import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.use;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.IllnessManager.Illness;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Illnesses and mob infection, driven through the host's server. */
class IllnessJobsTest {
    private GameHost host;
    private ServerPlayer alex;
    private Level level;

    /**
     * Each test gets its own host started here and its own login of Alex, whose level is kept for
     * spawning and for changing weather and biomes.
     */
    @BeforeEach
    void start() {
        host = GameHost.start();
        alex = host.login("Alex");
        level = alex.m_9236_();
    }


    /**
     * Wraps the item in a new stack and uses it through the shared helper; the cures and the risky
     * food below are taken this way.
     */
    private void consume(Player p, Item item) { use(host, p, new ItemStack(item)); }

    /**
     * Places the entity at height 0 at the given x and z and adds it to Alex's level, returning it
     * with its concrete type so callers can keep using it as a Zombie or a Cow.
     */
    private <T extends LivingEntity> T spawn(T e, double x, double z) {
        e.m_6034_(x, 0, z);
        level.m_7967_(e);
        return e;
    }

    /**
     * True only if the entity has every listed effect; with no effects passed it returns true.
     */
    private static boolean has(LivingEntity e, MobEffect... effects) {
        for (MobEffect m : effects) if (!e.m_21023_(m)) return false;
        return true;
    }

    @Test
    void aMinuteInRainOrColdGivesAColdThatIsRecordedHasSymptomsAndIsCured() {
        level.setRaining(true);
        // Snow falls instead of rain on a cold biome, whose low temperature is the risk there.
        ServerPlayer sam = login(host, "Sam", 20, 0);
        level.setBiome(new BlockPos(20, 0, 0), Biomes.SNOWY_PLAINS);
        // Both players are seeded with the same 1-in-24 roll, so rain for Alex and cold for Sam
        // are tested under one roll.
        for (Player p : new Player[] {alex, sam}) GameHost.seed(p.m_217043_(), r -> r.m_188503_(24) == 0);
        // At 20 ticks a second, 1199 ticks is one short of a minute, so neither player may have a
        // cold yet; the 1200th tick brings both.
        host.tick(1199);
        assertFalse(IllnessManager.has(alex, Illness.COMMON_COLD) || IllnessManager.has(sam, Illness.COMMON_COLD));
        host.tick(1);
        assertTrue(IllnessManager.has(alex, Illness.COMMON_COLD) && IllnessManager.has(sam, Illness.COMMON_COLD));
        assertEquals(1, messages(alex, "You have caught a cold"));
        // Catching the cold also records it in the diary as studied, with one experiment.
        assertEquals(MasteryLevel.STUDIED, DiaryAPI.getMastery(alex, SubstanceType.ILLNESS, "common_cold"));
        assertEquals(1, DiaryAPI.getExperimentCount(alex, SubstanceType.ILLNESS, "common_cold"));
        host.tick(20);
        assertTrue(has(alex, MobEffects.f_19597_));

        // The elixir is discovered before use; drinking it removes both the cold and the symptom
        // that showed after 20 ticks.
        DiaryAPI.discover(alex, SubstanceType.MEDICINE, "respiratory_elixir");
        consume(alex, ModItems.RESPIRATORY_ELIXIR);
        assertFalse(IllnessManager.has(alex, Illness.COMMON_COLD));
        assertFalse(has(alex, MobEffects.f_19597_));
    }

    @Test
    void swampsSickNeighboursAndRiskyFoodAreCaught() {
        level.setBiome(BlockPos.ZERO, Biomes.f_220595_);
        GameHost.seed(alex.m_217043_(), r -> r.m_188503_(180) == 0);
        // Bea, who is given the cold directly, sits one block from Sam at (11, 0) and exactly four
        // from Cal at (10, 4).
        ServerPlayer bea = login(host, "Bea", 10, 0), sam = login(host, "Sam", 11, 0), cal = login(host, "Cal", 10, 4);
        IllnessManager.contract(bea, Illness.COMMON_COLD);
        GameHost.seed(sam.m_217043_(), r -> r.m_188503_(45) == 0);
        GameHost.seed(cal.m_217043_(), r -> r.m_188503_(45) == 0);
        // 200 ticks give the swamp roll and the contagion rolls time to come due.
        host.tick(200);
        assertTrue(IllnessManager.has(alex, Illness.SWAMP_FEVER));
        assertTrue(IllnessManager.has(sam, Illness.COMMON_COLD));
        // Exactly four blocks away is not "within" four.
        assertFalse(IllnessManager.has(cal, Illness.COMMON_COLD));
        assertFalse(IllnessManager.has(alex, Illness.COMMON_COLD));

        alex.m_36324_().m_38705_(10);
        // With this roll under 0.35, eating the risky food gives food poisoning.
        GameHost.seed(alex.m_217043_(), r -> r.m_188501_() < 0.35F);
        consume(alex, Items.f_42583_);
        assertTrue(IllnessManager.has(alex, Illness.FOOD_POISONING));
    }

    @Test
    void aDirtyWoundSetsInOnlyAfterTheFightingStops() {
        Zombie zombie = spawn(new Zombie(level), 1, 0);
        // A roll that starts an infection, with the shortest delay of 60 seconds.
        GameHost.seed(alex.m_217043_(), r -> r.m_188501_() < 0.18F && r.m_188503_(61) == 0);
        // Under this seed a hit of 3.5 leaves no dirty wound and a hit of 4 does, and the message
        // is sent only once.
        host.mobAttack(zombie, alex, 3.5F);
        assertEquals(0, messages(alex, "The wound feels dirty"));
        host.mobAttack(zombie, alex, 4F);
        assertEquals(1, messages(alex, "The wound feels dirty"));
        // Sixteen rounds of 100 ticks, each followed by a light hit, run well past the 60-second
        // delay without the infection setting in, because the fighting has not stopped.
        for (int i = 0; i < 16; i++) {
            host.tick(100);
            host.mobAttack(zombie, alex, 0.5F);
        }
        assertFalse(IllnessManager.has(alex, Illness.INFECTION));
        // After the last hit, 180 quiet ticks are not enough and 200 are.
        host.tick(180);
        assertFalse(IllnessManager.has(alex, Illness.INFECTION));
        host.tick(20);
        assertTrue(IllnessManager.has(alex, Illness.INFECTION));

        ServerPlayer sam = host.login("Sam");
        // Sam is hurt for 4 while in water, with no mob involved, and with a roll under 0.18 that
        // is also enough for a dirty wound.
        sam.setInWater(true);
        GameHost.seed(sam.m_217043_(), r -> r.m_188501_() < 0.18F);
        sam.m_6469_(level.m_269111_().m_269264_(), 4F);
        assertEquals(1, messages(sam, "The wound feels dirty"));
    }

    @Test
    void illnessesShowTheirSymptomsRunOutAndAreCured() {
        // Every illness is given at once, so all their symptoms can be checked together after one
        // second.
        for (Illness illness : Illness.values()) IllnessManager.contract(alex, illness);
        host.tick(20);
        assertTrue(has(alex, MobEffects.f_19597_, MobEffects.f_19612_, MobEffects.f_19604_, MobEffects.f_19613_, MobEffects.f_19599_, MobEffects.f_19614_));
        assertEquals(1, alex.m_21124_(MobEffects.f_19612_).m_19564_());

        // All three medicines are discovered first; each is then used in turn and removes its own
        // illness and that illness's symptoms.
        for (String id : new String[] {"digestive_tea", "fever_remedy", "antiseptic_wash"}) DiaryAPI.discover(alex, SubstanceType.MEDICINE, id);
        consume(alex, ModItems.DIGESTIVE_TEA);
        assertFalse(IllnessManager.has(alex, Illness.FOOD_POISONING));
        assertFalse(alex.m_21023_(MobEffects.f_19612_) || alex.m_21023_(MobEffects.f_19604_));
        consume(alex, ModItems.FEVER_REMEDY);
        assertFalse(IllnessManager.has(alex, Illness.SWAMP_FEVER) || alex.m_21023_(MobEffects.f_19599_));
        consume(alex, ModItems.ANTISEPTIC_WASH);
        assertFalse(IllnessManager.has(alex, Illness.INFECTION) || alex.m_21023_(MobEffects.f_19614_) || alex.m_21023_(MobEffects.f_19613_));

        ServerPlayer sam = host.login("Sam");
        // The extra argument of 60 makes the food poisoning run out: its symptom shows at tick 20
        // and both are gone by tick 60.
        IllnessManager.contract(sam, Illness.FOOD_POISONING, 60);
        host.tick(20);
        assertTrue(has(sam, MobEffects.f_19612_));
        host.tick(40);
        assertFalse(IllnessManager.has(sam, Illness.FOOD_POISONING) || sam.m_21023_(MobEffects.f_19612_));
    }

    @Test
    void aBittenMobIncubatesThenCarriesWeaknessAndPoisonUntilWashed() {
        Cow cow = spawn(new Cow(level), 5, 5);
        Zombie zombie = spawn(new Zombie(level), 6, 5);
        // The cow's rolls are seeded for a bite under 0.22 and the shortest incubation, which the
        // 599/600 split below shows is 600 ticks.
        GameHost.seed(cow.m_217043_(), r -> r.m_188501_() < 0.22F && r.m_188503_(601) == 0);
        host.mobAttack(zombie, cow, 3F);
        host.tick(599);
        assertFalse(cow.m_21023_(MobEffects.f_19613_));
        host.tick(1);
        assertTrue(has(cow, MobEffects.f_19613_, MobEffects.f_19614_));

        DiaryAPI.discover(alex, SubstanceType.MEDICINE, "antiseptic_wash");
        // Two washes are held so that one is left after treating the cow, and the use also hands
        // back one item, counted below.
        alex.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ANTISEPTIC_WASH, 2));
        assertEquals(InteractionResult.SUCCESS, host.interact(alex, cow, InteractionHand.MAIN_HAND));
        assertEquals(1, messages(alex, "The creature's infection has been cleaned."));
        assertEquals(1, alex.m_21205_().m_41613_());
        assertEquals(1, alex.m_150109_().m_18947_(Items.f_42590_));
        // The cow's effects are gone within 100 ticks of the wash.
        host.tick(100);
        assertFalse(cow.m_21023_(MobEffects.f_19613_) || cow.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void onlyMobsThatAreNeitherPlayersNorUndeadAndHitHardEnoughCatchIt() {
        Zombie zombie = spawn(new Zombie(level), 0, 9), bitten = spawn(new Zombie(level), 1, 9);
        Cow wet = spawn(new Cow(level), 2, 9), dry = spawn(new Cow(level), 3, 9), grazed = spawn(new Cow(level), 4, 9);
        // Only the wet cow's plain hit happens in water; the dry cow takes the same 3 damage on
        // dry ground.
        wet.setInWater(true);
        for (LivingEntity e : new LivingEntity[] {bitten, wet, dry, grazed})
            GameHost.seed(e.m_217043_(), r -> r.m_188501_() < 0.22F && r.m_188503_(601) == 0);
        // A roll under 0.22 but not under 0.18: the player's own wound roll fails, a mob's would pass.
        GameHost.seed(alex.m_217043_(), r -> Math.abs(r.m_188501_() - 0.2F) < 0.02F);
        // The bitten mob is itself a zombie, the grazed cow takes only 2.9, and Alex is a player:
        // none of the three may catch it.
        host.mobAttack(zombie, bitten, 5F);
        host.mobAttack(zombie, grazed, 2.9F);
        host.mobAttack(zombie, alex, 5F);
        wet.m_6469_(level.m_269111_().m_269264_(), 3F);
        dry.m_6469_(level.m_269111_().m_269264_(), 3F);
        // 1200 ticks outlast the 600-tick incubation seeded above.
        host.tick(1200);
        assertTrue(has(wet, MobEffects.f_19613_));
        for (LivingEntity e : new LivingEntity[] {bitten, dry, grazed, alex}) assertFalse(e.m_21023_(MobEffects.f_19613_), e.toString());
    }
}
