/*
 * Exercises the poison dosage systems end to end through a GameHost. Players consume extracts and
 * potions through the shared use helper, cows get doses applied directly, brewing stands are
 * filled by shift-clicking through a real menu, splash potions are landed and a campfire cooks
 * hemp oil. Each test then checks dose numbers, severity bands, effect amplifiers, poses and diary
 * experiment records. Time only moves through host.tick, so every assertion depends on the exact
 * tick counts between its steps.
 */
package net.mcreator.anapothecarysdairy;

import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.login;
import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.messages;
import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.use;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.poison.HallucinogenDosage;
import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage.Severity;
import net.mcreator.anapothecarysdairy.poison.SleepingAgentDosage;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Doses, brewing, splashing and hemp smoke, driven through the host. */
class PoisonJobsTest {
    private GameHost host;
    private ServerPlayer alex;
    /**
     * Alex's level, shared by the cow and brewing helpers and by the campfire test, so all the
     * spawned entities and placed blocks sit in the same world as Alex.
     */
    private Level level;

    @BeforeEach
    void start() {
        // Runs before each test, so every test works on the host and player that fresh calls to
        // GameHost.start and login return.
        host = GameHost.start();
        alex = host.login("Alex");
        // Level 2 lets Alex run the /apothecary commands used below; ServerJobsTest shows that a
        // player without it gets 0 back and nothing changes.
        alex.setPermissionLevel(2);
        level = alex.m_9236_();
    }


    /**
     * Both overloads hand off to ConsumableJobsTest.use with this test's host; the Item form wraps
     * a single-item stack first.
     */
    private void consume(Player p, ItemStack stack) { use(host, p, stack); }

    private void consume(Player p, Item item) { consume(p, new ItemStack(item)); }

    /**
     * Doses go straight through the dosage APIs with no diary involved, so cow(19, 19) starts at
     * exactly 19 of each, which the band and decay assertions rely on; a 0 argument is still
     * passed to applyDose.
     */
    private Cow cow(int dose, int hemlock) {
        Cow cow = new Cow(level);
        level.m_7967_(cow);
        NightshadeDosage.applyDose(cow, dose);
        HemlockDosage.applyDose(cow, hemlock);
        return cow;
    }

    /**
     * Gives -1 when m_21124_ returns null, so assertions can tell amplifier 0 apart from no effect
     * at all.
     */
    private static int amp(LivingEntity e, MobEffect effect) {
        MobEffectInstance i = e.m_21124_(effect);
        return i == null ? -1 : i.m_19564_();
    }

    private static ItemStack potion(Item item, Potion potion) { return PotionUtils.m_43549_(new ItemStack(item), potion); }

    /** Opens the brewing stand at pos (placing one if needed) and shift-clicks the stacks into it from the inventory. */
    private BrewingStandMenu brew(ServerPlayer p, BlockPos pos, ItemStack... stacks) {
        // A stand is placed only when the block differs, so a second call at the same position
        // reuses the stand already there.
        if (level.m_8055_(pos).m_60734_() != Blocks.BREWING_STAND) level.m_46597_(pos, Blocks.BREWING_STAND.m_49966_());
        host.useOnBlock(p, InteractionHand.MAIN_HAND, pos);
        // The use on the line above must have opened the stand's menu, because the cast assumes
        // the player's open container is a BrewingStandMenu.
        BrewingStandMenu menu = (BrewingStandMenu) p.f_36096_;
        for (ItemStack s : stacks) {
            // Inventory slot 8 is the staging slot: in a brewing stand menu it is menu slot 40,
            // after the stand's five slots and 27 main-inventory slots, so quickMove on 40
            // shift-clicks exactly the stack just placed. Each new stack overwrites whatever the
            // previous one left there.
            p.m_150109_().f_35974_.set(8, s);
            menu.quickMove(p, 40);
        }
        return menu;
    }

    /**
     * Builds an f_42589_ potion with a single custom f_19611_ effect lasting 200 and tags it as
     * fused; the count tag changes the hallucination chance, as the last-opener test shows with
     * two and three potions.
     */
    private static ItemStack fused(int potions) {
        ItemStack s = PotionUtils.m_43552_(new ItemStack(Items.f_42589_), List.of(new MobEffectInstance(MobEffects.f_19611_, 200)));
        s.m_41784_().m_128379_("ApothecarysFusedPotion", true);
        s.m_41784_().m_128405_("ApothecarysFusionCount", potions);
        return s;
    }

    @Test
    void extractsDoseTheDrinkerAnAntidoteClearsThemAndPotentNightshadeIsBrewed() {
        // Discovery comes first because consuming an unidentified substance is refused, as
        // ServerJobsTest shows for the nightshade extract.
        for (String id : new String[] {"nightshade", "hemlock"}) DiaryAPI.discover(alex, SubstanceType.POISON, id);
        DiaryAPI.discover(alex, SubstanceType.MEDICINE, "plant_antidote");
        // 35 each, a tenth less for a Studied entry.
        consume(alex, ModItems.NIGHTSHADE_EXTRACT);
        // 35 less a tenth is 31.5, asserted as 32, which lies in the MODERATE band of 20 to 39
        // pinned in the next test.
        assertEquals(32, NightshadeDosage.getDose(alex));
        assertEquals(Severity.MODERATE, NightshadeDosage.getSeverity(alex));
        assertEquals(1, amp(alex, ModMobEffects.NIGHTSHADE_SICKNESS));
        assertEquals(0, amp(alex, MobEffects.f_19604_));
        consume(alex, ModItems.HEMLOCK_EXTRACT);
        assertEquals(32, HemlockDosage.getDose(alex));
        assertEquals(0, amp(alex, MobEffects.f_19614_));
        // After 400 ticks both doses still read 32: moderate doses do not fall, unlike the mild
        // cow in the next test, which drops from 19 to 17 over the same span.
        host.tick(400);
        assertEquals(32, NightshadeDosage.getDose(alex));
        assertEquals(32, HemlockDosage.getDose(alex));
        consume(alex, ModItems.PLANT_ANTIDOTE);
        // A single antidote clears both poisons, so their sum is zero.
        assertEquals(0, NightshadeDosage.getDose(alex) + HemlockDosage.getDose(alex));

        BlockPos stand = new BlockPos(2, 0, 0);
        // Nightshade goes in with an f_43602_ bottle and f_42593_, each shift-clicked through the
        // staging slot by the helper.
        BrewingStandMenu menu = brew(alex, stand, potion(Items.f_42589_, Potions.f_43602_), new ItemStack(ModItems.NIGHTSHADE), new ItemStack(Items.f_42593_));
        // 401 ticks is one past the 400 a vanilla brewing stand needs, so the brew has finished
        // before the result is taken.
        host.tick(401);
        // The result is shift-clicked out of bottle slot 0 and read back from inventory slot 8.
        menu.quickMove(alex, 0);
        ItemStack brewed = alex.m_150109_().f_35974_.get(8);
        assertSame(ModPotions.POTENT_NIGHTSHADE, PotionUtils.m_43579_(brewed));
        var experiments = DiaryAPI.getExperiments(alex, SubstanceType.POISON, "nightshade");
        // The entry at index 1 is the one checked for a 300-tick duration.
        assertEquals(2, experiments.size());
        assertEquals(300, experiments.get(1).getDurationTicks());

        ServerPlayer sam = host.login("Sam");
        DiaryAPI.discover(sam, SubstanceType.POISON, "nightshade");
        consume(sam, brewed);
        // The potion's dose is read after one more tick, whereas the extracts above are checked at
        // once.
        host.tick(1);
        // Drinking it gives a dose of 40, a tenth less for a player who has studied nightshade.
        assertEquals(36, NightshadeDosage.getDose(sam));
        assertTrue(sam.m_21023_(ModMobEffects.NIGHTSHADE_SICKNESS));
    }

    @Test
    void nightshadeAndHemlockBandsDamageAndDecay() {
        // 19 is MILD with neither f_19604_ nor f_19613_; one more point makes 20, MODERATE, which
        // adds both at amplifier 0. applyDose returns the severity of the new total.
        Cow c = cow(19, 19);
        assertEquals(Severity.MILD, NightshadeDosage.getSeverity(c));
        assertEquals(-1, amp(c, MobEffects.f_19604_));
        assertEquals(-1, amp(c, MobEffects.f_19613_));
        assertEquals(Severity.MODERATE, NightshadeDosage.applyDose(c, 1));
        assertEquals(0, amp(c, MobEffects.f_19604_));
        assertEquals(0, amp(c, MobEffects.f_19613_));
        assertEquals(-1, amp(c, MobEffects.f_19612_));
        // 20 plus 19 is 39, still MODERATE; the next point makes 40, SEVERE, with f_19612_ at
        // amplifier 1.
        assertEquals(Severity.MODERATE, NightshadeDosage.applyDose(c, 19));
        assertEquals(Severity.SEVERE, NightshadeDosage.applyDose(c, 1));
        assertEquals(1, amp(c, MobEffects.f_19612_));
        // 40 plus 29 is 69, still SEVERE; 70 is CRITICAL, raising f_19612_ to 2 and adding
        // f_19610_.
        assertEquals(Severity.SEVERE, NightshadeDosage.applyDose(c, 29));
        assertEquals(Severity.CRITICAL, NightshadeDosage.applyDose(c, 1));
        assertEquals(2, amp(c, MobEffects.f_19612_));
        assertEquals(0, amp(c, MobEffects.f_19610_));
        // 70 plus 50 would be 120, but the dose stops at 100.
        NightshadeDosage.applyDose(c, 50);
        assertEquals(100, NightshadeDosage.getDose(c));

        Cow h = cow(0, 20);
        assertEquals(0, amp(h, MobEffects.f_19613_));
        assertEquals(-1, amp(h, MobEffects.f_19597_));
        // applyDose returns the new hemlock total, so 20 plus 20 gives 40, where f_19597_ appears
        // at amplifier 1.
        assertEquals(40, HemlockDosage.applyDose(h, 20));
        assertEquals(1, amp(h, MobEffects.f_19597_));
        // The next steps reach 50, 55 and 70, each a point where another effect appears or grows
        // stronger.
        HemlockDosage.applyDose(h, 10);
        assertEquals(1, amp(h, MobEffects.f_19613_));
        assertEquals(-1, amp(h, MobEffects.f_19599_));
        HemlockDosage.applyDose(h, 5);
        assertEquals(1, amp(h, MobEffects.f_19599_));
        assertEquals(0, amp(h, MobEffects.f_19614_));
        HemlockDosage.applyDose(h, 15);
        assertEquals(1, amp(h, MobEffects.f_19614_));
        assertEquals(2, amp(h, MobEffects.f_19597_));
        assertTrue(h.m_21023_(MobEffects.f_216964_));

        // Five cows share the same waits. Severe and critical end the first 100 ticks with
        // m_21223_ at 19 and 16, so the higher band does more harm.
        Cow severe = cow(40, 0), critical = cow(70, 0), mild = cow(19, 19), moderate = cow(20, 20), sick = cow(0, 0);
        // Sickness at amplifier 2 alone raises a 0 dose to 40, the SEVERE threshold, within 100
        // ticks.
        sick.m_7292_(new MobEffectInstance(ModMobEffects.NIGHTSHADE_SICKNESS, 100, 2));
        host.tick(100);
        assertEquals(40, NightshadeDosage.getDose(sick));
        assertEquals(19F, severe.m_21223_());
        assertEquals(16F, critical.m_21223_());
        NightshadeDosage.reduceDose(critical, 100);
        // After 400 ticks in all, only the mild cow has lost dose, 19 to 17 on each poison; 20 and
        // 40 are unchanged, so decay acts below the MODERATE threshold.
        host.tick(300);
        assertEquals(17, NightshadeDosage.getDose(mild));
        assertEquals(17, HemlockDosage.getDose(mild));
        assertEquals(20, NightshadeDosage.getDose(moderate));
        assertEquals(20, HemlockDosage.getDose(moderate));
        assertEquals(40, NightshadeDosage.getDose(severe));
    }

    @Test
    void hallucinogensAndSleepingAgentsAndTheUnconsciousPlayer() {
        for (String id : new String[] {"hallucinogen", "sleeping_agent"}) DiaryAPI.discover(alex, SubstanceType.POISON, id);
        consume(alex, ModItems.HALLUCINOGENIC_EXTRACT);
        // 35 less a tenth for the studied entry gives 32 again, inside the 30 to 59 band that
        // gives amplifier 1.
        assertEquals(32, HallucinogenDosage.dose(alex));
        assertEquals(1, amp(alex, ModMobEffects.HALLUCINATING));
        assertFalse(alex.m_21023_(MobEffects.f_19604_));
        // One command removes both the hallucinogen dose and its effect.
        host.runCommand(alex, "/apothecary illness remove hallucinogen");
        assertEquals(0, HallucinogenDosage.dose(alex));
        assertFalse(alex.m_21023_(ModMobEffects.HALLUCINATING));

        // A single dose forces the sleeping pose after one tick and SEDATED at 1, but not
        // unconsciousness; the second dose crosses the unconscious threshold, which the next test
        // pins at 60.
        consume(alex, ModItems.SLEEPING_AGENT);
        host.tick(1);
        assertEquals(Pose.SLEEPING, alex.m_20089_());
        assertEquals(1, amp(alex, ModMobEffects.SEDATED));
        assertFalse(SleepingAgentDosage.unconscious(alex));
        consume(alex, ModItems.SLEEPING_AGENT);
        assertTrue(SleepingAgentDosage.unconscious(alex));

        Cow cow = new Cow(level);
        level.m_7967_(cow);
        alex.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        alex.m_36324_().m_38705_(10);
        host.useItem(alex, InteractionHand.MAIN_HAND);
        assertFalse(alex.isUsingItem());
        assertFalse(host.attack(alex, cow));
        host.interact(alex, cow, InteractionHand.MAIN_HAND);
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, BlockPos.ZERO);
        // Each of the four refused actions above, the item use, the attack, the interaction and
        // the block use, sends one message, giving 4.
        assertEquals(4, messages(alex, "You are unconscious."));
        host.jump(alex);
        assertEquals(0.0, alex.m_20184_().f_82480_);

        host.runCommand(alex, "/apothecary illness remove sleeping_agent");
        // Removing the agent clears the forced pose at once, but the pose reads STANDING only
        // after a tick, and only then does a jump give a positive f_82480_.
        assertNull(alex.getForcedPose());
        host.tick(1);
        assertEquals(Pose.STANDING, alex.m_20089_());
        host.jump(alex);
        assertTrue(alex.m_20184_().f_82480_ > 0);
    }

    @Test
    void hallucinogenAndSleepingAgentBandsAndDecay() {
        // Each pair is {dose, expected HALLUCINATING amplifier}, covering both sides of 30 and 60;
        // f_19604_ appears only from 60.
        int[][] bands = {{29, 0}, {30, 1}, {59, 1}, {60, 2}};
        for (int[] b : bands) {
            // clear resets the dose before each row, so every row applies its dose from 0.
            HallucinogenDosage.clear(alex);
            HallucinogenDosage.applyDose(alex, b[0]);
            assertEquals(b[1], amp(alex, ModMobEffects.HALLUCINATING), "dose " + b[0]);
            assertEquals(b[0] >= 60, alex.m_21023_(MobEffects.f_19604_), "dose " + b[0]);
        }
        HallucinogenDosage.clear(alex);
        HallucinogenDosage.applyDose(alex, 30);
        // A sleeping dose of 29 keeps Alex standing; one more point reaches 30 and forces the
        // sleeping pose within two ticks.
        SleepingAgentDosage.applyDose(alex, 29);
        host.tick(1);
        assertEquals(Pose.STANDING, alex.m_20089_());
        SleepingAgentDosage.applyDose(alex, 1);
        host.tick(2);
        assertEquals(Pose.SLEEPING, alex.m_20089_());
        // 100 ticks after the first doses went in, each has lost one point, 30 to 29 on both.
        host.tick(97);
        assertEquals(29, HallucinogenDosage.dose(alex));
        assertEquals(29, SleepingAgentDosage.dose(alex));
        // At 29, below the sleeping threshold, Alex stands again after one more tick.
        host.tick(1);
        assertEquals(Pose.STANDING, alex.m_20089_());
        // 29 plus 30 is 59, not yet unconscious; one more point makes 60, which is.
        SleepingAgentDosage.applyDose(alex, 30);
        assertFalse(SleepingAgentDosage.unconscious(alex));
        SleepingAgentDosage.applyDose(alex, 1);
        assertTrue(SleepingAgentDosage.unconscious(alex));
        // At 61 the loop checks every tick that SEDATED never lapses while the dose falls one
        // point per 100 ticks, 61 to 58 over 300.
        SleepingAgentDosage.applyDose(alex, 1);
        for (int t = 0; t < 300; t++) {
            host.tick(1);
            assertTrue(alex.m_21023_(ModMobEffects.SEDATED), "tick " + t);
        }
        assertEquals(58, SleepingAgentDosage.dose(alex));
    }

    @Test
    void vanillaBrewingSplashingDrinkingAndFusedPotionsAreTracked() {
        BrewingStandMenu menu = brew(alex, new BlockPos(2, 0, 0), potion(Items.f_42589_, Potions.f_43602_), new ItemStack(Items.f_42591_), new ItemStack(Items.f_42593_));
        host.tick(401);
        // Vanilla ingredients count as well: brewing with f_42591_ records one animal-ingredient
        // experiment under spider_eye.
        assertEquals(1, DiaryAPI.getExperimentCount(alex, SubstanceType.ANIMAL_INGREDIENT, "spider_eye"));
        menu.quickMove(alex, 0);
        assertSame(Potions.POISON, PotionUtils.m_43579_(alex.m_150109_().f_35974_.get(8)));

        // Sam and Bob come in through the shared login helper; the splash landed at (10, 0, 1)
        // below reaches both.
        ServerPlayer sam = login(host, "Sam", 10, 0), bob = login(host, "Bob", 10, 5);
        DiaryAPI.discover(alex, SubstanceType.POTION, "poison");
        alex.m_21008_(InteractionHand.MAIN_HAND, potion(Items.f_42736_, Potions.POISON));
        host.useItem(alex, InteractionHand.MAIN_HAND);
        // The thrown potion is found by scanning the level's entities and fails the test if none
        // exists.
        ThrownPotion thrown = (ThrownPotion) level.entities().stream().filter(e -> e instanceof ThrownPotion).findFirst().orElseThrow();
        host.land(thrown, new Vec3(10, 0, 1));
        // Only players the splash reaches gain an experiment: Sam and Bob get one each, and Alex,
        // who threw it and had discovered poison, gets none.
        assertEquals(1, DiaryAPI.getExperimentCount(sam, SubstanceType.POTION, "poison"));
        assertEquals(1, DiaryAPI.getExperimentCount(bob, SubstanceType.POTION, "poison"));
        assertEquals(0, DiaryAPI.getExperimentCount(alex, SubstanceType.POTION, "poison"));
        assertTrue(sam.m_21023_(MobEffects.f_19614_));

        ItemStack stew = new ItemStack(Items.SUSPICIOUS_STEW);
        SuspiciousStewItem.m_43258_(stew, MobEffects.f_19613_, 160);
        // Sam discovers each entry first, and each of the three consumptions then records one
        // experiment under its own id.
        DiaryAPI.discover(sam, SubstanceType.POTION, "night_vision");
        DiaryAPI.discover(sam, SubstanceType.STEW, "weakness");
        DiaryAPI.discover(sam, SubstanceType.ANIMAL_INGREDIENT, "spider_eye");
        sam.m_36324_().m_38705_(10);
        consume(sam, potion(Items.f_42589_, Potions.f_43603_));
        consume(sam, stew);
        consume(sam, Items.f_42591_);
        assertEquals(3600, DiaryAPI.getExperiments(sam, SubstanceType.POTION, "night_vision").get(0).getDurationTicks());
        assertEquals(1, DiaryAPI.getExperimentCount(sam, SubstanceType.STEW, "weakness"));
        assertEquals(1, DiaryAPI.getExperimentCount(sam, SubstanceType.ANIMAL_INGREDIENT, "spider_eye"));

        // The predicate ties Alex's next roll to a value below 0.25, enough for two fused potions
        // to cause hallucination at amplifier 0.
        GameHost.seed(alex.m_217043_(), r -> r.m_188501_() < 0.25F);
        consume(alex, fused(2));
        assertEquals(0, amp(alex, ModMobEffects.HALLUCINATING));
    }

    @Test
    void brewsAreCreditedToTheLastOpenerAndFusedChancesGrowWithPotions() {
        ServerPlayer sam = host.login("Sam");
        // Alex fills the stand at (2, 0, 0); Sam then opens a different stand at (4, 0, 0) without
        // adding anything.
        brew(alex, new BlockPos(2, 0, 0), potion(Items.f_42589_, Potions.f_43602_), new ItemStack(Items.f_42591_), new ItemStack(Items.f_42593_));
        brew(sam, new BlockPos(4, 0, 0));
        host.tick(401);
        // The brew at (2, 0, 0) is credited to Sam, the latest player to open any stand, even
        // though Sam never opened that one.
        assertEquals(1, DiaryAPI.getExperimentCount(sam, SubstanceType.ANIMAL_INGREDIENT, "spider_eye"));
        assertEquals(0, DiaryAPI.getExperimentCount(alex, SubstanceType.ANIMAL_INGREDIENT, "spider_eye"));

        // A roll of 0.25 to 0.5 misses with two fused potions and hits with three.
        GameHost.seed(alex.m_217043_(), r -> Math.abs(r.m_188501_() - 0.375F) < 0.125F);
        consume(alex, fused(2));
        assertFalse(alex.m_21023_(ModMobEffects.HALLUCINATING));
        // The seed is set again, so the second drink faces a roll in the same 0.25 to 0.5 range as
        // the first.
        GameHost.seed(alex.m_217043_(), r -> Math.abs(r.m_188501_() - 0.375F) < 0.125F);
        consume(alex, fused(3));
        assertTrue(alex.m_21023_(ModMobEffects.HALLUCINATING));
    }

    @Test
    void hempCookingOnALitCampfireHazesPlayersNearbyLessWithMastery() {
        BlockPos fire = new BlockPos(3, 0, 0);
        level.m_46597_(fire, Blocks.CAMPFIRE.m_49966_());
        ServerPlayer sam = login(host, "Sam", 0, 1), far = login(host, "Far", 10, 0);
        // Only Sam, the cook, gets every mastery, so the shorter effects below show mastery
        // cutting the haze.
        host.runCommand(alex, "/apothecary mastery unlock_all Sam");
        sam.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.HEMP_OIL));
        // Using hemp oil on the fire puts it in the campfire's item slot 0, which the bread swap
        // below replaces.
        host.useOnBlock(sam, InteractionHand.MAIN_HAND, fire);
        host.tick(20);
        // After 20 ticks Alex reads 80 on m_19557_ for haze and 100 for f_19604_, while the
        // mastered Sam reads 30 and 20; Far gets nothing.
        assertEquals(80, alex.m_21124_(ModMobEffects.HEMP_HAZE).m_19557_());
        assertEquals(100, alex.m_21124_(MobEffects.f_19604_).m_19557_());
        assertEquals(30, sam.m_21124_(ModMobEffects.HEMP_HAZE).m_19557_());
        assertEquals(20, sam.m_21124_(MobEffects.f_19604_).m_19557_());
        assertFalse(far.m_21023_(ModMobEffects.HEMP_HAZE));

        // With f_51227_ false the smoke stops, and 100 ticks outlast Alex's remaining 80, so the
        // haze has run out.
        level.m_46597_(fire, level.m_8055_(fire).m_61124_(CampfireBlock.f_51227_, false));
        host.tick(100);
        assertFalse(alex.m_21023_(ModMobEffects.HEMP_HAZE));
        level.m_46597_(fire, level.m_8055_(fire).m_61124_(CampfireBlock.f_51227_, true));
        ((CampfireBlockEntity) level.m_7702_(fire)).m_59065_().set(0, new ItemStack(Items.BREAD));
        host.tick(20);
        assertFalse(alex.m_21023_(ModMobEffects.HEMP_HAZE));
    }
}
