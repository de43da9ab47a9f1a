/*
 * Exercises every consumable the mod adds, from the player's side, through the host server: poison
 * vials and potions that are drunk or used to tag food in the off hand, tonics and cures, combined
 * medicine load, alcohol with its hangover, and grape must that ferments and ages in the
 * inventory. Each test gets a fresh host, a player named Alex and a Research Desk block at DESK.
 * Most substances must first be identified at that desk, so most tests begin with identify. The
 * static helpers below are also imported by EquipmentJobsTest, so changing their behaviour affects
 * both files.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.Arrays;
import java.util.List;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
import net.mcreator.anapothecarysdairy.items.MedicineQuality;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.network.AdministerTreatmentPacket;
import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.mcreator.anapothecarysdairy.poison.AlcoholDosage;
import net.mcreator.anapothecarysdairy.poison.HallucinogenDosage;
import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.mcreator.anapothecarysdairy.poison.SleepingAgentDosage;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Poison vials and poisoned food, tonics, cures, medicine doses, alcohol and grape wine, and the dose, tolerance
 * and quality rules they rest on, driven through the host's server.
 */
class ConsumableJobsTest {
    /**
     * The block position where start() places the Research Desk; identify uses it to reach the
     * desk.
     */
    static final BlockPos DESK = new BlockPos(0, 64, 0);
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;
    /**
     * Reset by start() before every test, so no test sees another test's players, doses or chat.
     */
    GameHost host;
    ServerPlayer alex;

    @BeforeEach
    void start() {
        host = GameHost.start();
        alex = host.login("Alex");
        // The desk has to exist before identify is called, because identification happens by using
        // each stack on this block.
        host.overworld().m_46597_(DESK, ModBlocks.RESEARCH_DESK.m_49966_());
    }

    /** Identifies each stack at the Research Desk, as a player does with an unknown substance. */
    static void identify(GameHost host, Player p, ItemStack... stacks) {
        // Each stack is put in the main hand in turn and used on the desk, so every kind passed in
        // becomes known to the player.
        for (ItemStack s : stacks) {
            p.m_21008_(MAIN, s.m_41777_());
            host.useOnBlock(p, MAIN, DESK);
        }
        // The main hand is emptied afterwards so that the test's next step starts with nothing
        // held.
        p.m_21008_(MAIN, ItemStack.f_41583_);
    }

    /**
     * Builds one single-count stack per item, in argument order, ready to pass to identify.
     */
    static ItemStack[] stacks(Item... items) { return Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new); }

    /**
     * Builds a potion stack of the given potion type through PotionUtils.
     */
    static ItemStack potion(Potion potion) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion); }

    /**
     * Matching is by substring on the plain text, so a prefix such as "The Salvia smoke" counts
     * every message that starts with it; tests compare exact counts to catch messages sent twice.
     */
    static long messages(Player p, String text) { return p.messages.stream().filter(m -> m.text().getString().contains(text)).count(); }

    static boolean hasKey(List<? extends Component> lines, String key) {
        // Only MutableComponents carrying exactly this key match, so lines without a matching key
        // never count.
        return lines.stream().anyMatch(c -> c instanceof MutableComponent m && key.equals(m.getKey()));
    }

    /** The first argument of the last message or tooltip line with this translation key. */
    static Object arg(List<? extends Component> lines, String key) {
        // The loop does not stop at the first match and keeps overwriting found, so the last
        // matching line wins; the result is null when nothing matches.
        Object found = null;
        for (Component c : lines) if (c instanceof MutableComponent m && key.equals(m.getKey())) found = m.getArgs()[0];
        return found;
    }

    static int duration(Player p, MobEffect effect) {
        MobEffectInstance i = p.m_21124_(effect);
        // An absent effect reads as 0 remaining ticks, so tests can compare durations without a
        // separate presence check.
        return i == null ? 0 : i.m_19557_();
    }

    /** Holds the stack in the main hand and uses it until the game would finish; returns what is then held. */
    static ItemStack use(GameHost host, Player p, ItemStack stack) {
        // The given stack is placed in the main hand itself, and the return value is whatever the
        // hand holds once useItemFully finishes, such as an emptied bottle or the rest of a stack.
        p.m_21008_(MAIN, stack);
        host.useItemFully(p, MAIN);
        return p.m_21205_();
    }

    /**
     * The player is placed at the given x and z with y set to 0.
     */
    static ServerPlayer login(GameHost host, String name, double x, double z) {
        ServerPlayer p = host.login(name);
        p.m_6034_(x, 0, z);
        return p;
    }

    /**
     * Message texts come back in arrival order, which is why arg over this list reports the most
     * recent one.
     */
    List<Component> chat(Player p) { return p.messages.stream().map(Player.Message::text).toList(); }

    @Test
    void poisonVialsAreDrunkOrPoisonTheFoodInTheOffHand() {
        alex.m_21008_(MAIN, new ItemStack(ModItems.HEMLOCK_EXTRACT));
        // Until it is identified, the vial cannot be used at all.
        assertEquals(InteractionResult.FAIL, host.useItem(alex, MAIN), "unidentified vials are blocked");

        identify(host, alex, stacks(ModItems.NIGHTSHADE_EXTRACT, ModItems.HEMLOCK_EXTRACT, ModItems.HALLUCINOGENIC_EXTRACT, ModItems.SLEEPING_AGENT));
        // 35 each, less the tenth a studied substance is resisted.
        assertTrue(use(host, alex, new ItemStack(ModItems.NIGHTSHADE_EXTRACT)).m_150930_(Items.f_42590_));
        // 35 less a tenth is 31.5, and the dose reads as 32.
        assertEquals(32, NightshadeDosage.getDose(alex));
        assertTrue(alex.m_21023_(ModMobEffects.NIGHTSHADE_SICKNESS));
        assertTrue(use(host, alex, new ItemStack(ModItems.HEMLOCK_EXTRACT)).m_150930_(Items.f_42590_));
        assertEquals(32, HemlockDosage.getDose(alex));
        assertTrue(use(host, alex, new ItemStack(ModItems.HALLUCINOGENIC_EXTRACT)).m_150930_(Items.f_42590_));
        assertEquals(32, HallucinogenDosage.dose(alex));
        assertTrue(alex.m_21023_(ModMobEffects.HALLUCINATING));
        assertTrue(use(host, alex, new ItemStack(ModItems.SLEEPING_AGENT, 2)).m_150930_(ModItems.SLEEPING_AGENT));
        assertEquals(32, SleepingAgentDosage.dose(alex));
        assertEquals(1, alex.m_150109_().m_18947_(Items.f_42590_), "a bottle comes back beside a stack");

        ItemStack bread = new ItemStack(Items.BREAD, 3);
        alex.m_21008_(OFF, bread);
        alex.m_21008_(MAIN, new ItemStack(ModItems.HEMLOCK_EXTRACT));
        // With food in the off hand the vial goes onto the food instead of being drunk: the food
        // gets a poison tag, the vial is used up and the hemlock dose stays at 32.
        host.useItem(alex, MAIN);
        assertEquals("hemlock", bread.m_41783_().m_128461_("AnApothecarysDairyPoison"));
        assertTrue(alex.m_21205_().m_41619_());
        assertEquals(32, HemlockDosage.getDose(alex), "the vial was not drunk");
        assertEquals(1, messages(alex, "The food has been poisoned."));
    }

    @Test
    void poisonedFoodStrikesLaterAndPoisonPotionsTagFoodInsteadOfBeingDrunk() {
        identify(host, alex, new ItemStack(ModItems.HEMLOCK_EXTRACT), potion(Potions.POISON), potion(ModPotions.POTENT_NIGHTSHADE), potion(Potions.f_43603_));
        ItemStack bread = new ItemStack(Items.BREAD, 2);
        alex.m_21008_(OFF, bread);
        alex.m_21008_(MAIN, potion(Potions.POISON));
        host.useItem(alex, MAIN);
        assertEquals("vanilla_poison", bread.m_41783_().m_128461_("AnApothecarysDairyPoison"));
        // Vanilla poison records a duration of 900 on the food; the nightshade potion below
        // records 600 with amplifier 1, and a later potion overwrites the earlier tag.
        assertEquals(900, bread.m_41783_().m_128451_("AnApothecarysDairyPoisonDuration"));
        assertTrue(alex.m_21205_().m_150930_(Items.f_42590_), "the bottle takes the potion's place");
        assertFalse(alex.m_21023_(MobEffects.f_19614_), "the potion was not drunk");

        alex.m_21008_(MAIN, potion(ModPotions.POTENT_NIGHTSHADE));
        host.useItem(alex, MAIN);
        assertEquals("nightshade", bread.m_41783_().m_128461_("AnApothecarysDairyPoison"));
        assertEquals(600, bread.m_41783_().m_128451_("AnApothecarysDairyPoisonDuration"));
        assertEquals(1, bread.m_41783_().m_128451_("AnApothecarysDairyPoisonAmplifier"));
        assertEquals(2, messages(alex, "The food has been poisoned."));

        // A potion that is not a poison is drunk as usual even with tagged food in the off hand,
        // and the food's tag stays as it was.
        assertTrue(use(host, alex, potion(Potions.f_43603_)).m_150930_(Items.f_42590_), "other potions are drunk");
        assertTrue(alex.m_21023_(MobEffects.f_19611_));
        assertEquals("nightshade", bread.m_41783_().m_128461_("AnApothecarysDairyPoison"));

        // A vial then replaces the potion's poison, dropping its duration and amplifier.
        alex.m_21008_(MAIN, new ItemStack(ModItems.HEMLOCK_EXTRACT));
        host.useItem(alex, MAIN);
        // The tagged bread is taken out of the off hand and eaten from the main hand by use.
        alex.m_21008_(OFF, ItemStack.f_41583_);
        alex.m_36324_().m_38705_(10);
        alex.m_36324_().m_38717_(1.0F);
        use(host, alex, bread);
        // Food goes from 10 to 15, so eating adds 5 food points while saturation stays at 1.0.
        assertEquals(15, alex.m_36324_().m_38702_());
        assertEquals(1.0F, alex.m_36324_().m_38722_(), "poisoned food gives no saturation");
        // After 180 ticks nothing has struck yet; after 620 ticks in all the delayed dose is
        // there: 30 less a tenth is 27.
        host.tick(180);
        assertEquals(0, HemlockDosage.getDose(alex), "not before 200 ticks");
        host.tick(440);
        assertEquals(27, HemlockDosage.getDose(alex), "30, less the tenth a studied poison is resisted");
    }

    @Test
    void tonicsScaleWithQualityDosageAndTolerance() {
        ServerPlayer sam = host.login("Sam");
        ItemStack refined = new ItemStack(ModItems.FORTITUDE_TONIC);
        MedicineQuality.set(refined, 2);
        identify(host, alex, stacks(ModItems.FORTITUDE_TONIC, ModItems.RESPIRATORY_ELIXIR));
        assertTrue(use(host, alex, refined).m_150930_(Items.f_42590_));
        // Quality 2 multiplies the base 2400 ticks by 1.5, giving 3600; a second effect lasts
        // 1800.
        assertEquals(3600, duration(alex, MobEffects.f_19606_), "2400 ticks at 1.5 for refined");
        assertEquals(1800, duration(alex, MobEffects.f_19617_));

        // Alex treats Sam from the hotbar: half a dose, then one and a half.
        alex.m_150109_().m_6836_(1, new ItemStack(ModItems.FORTITUDE_TONIC, 2));
        // The packet names Sam's entity id, Alex's inventory slot 1 and a dose size: 0 gave half
        // of 2400, 1200 ticks, and 2 gives one and a half.
        NetworkHandler.CHANNEL.sendToServer(new AdministerTreatmentPacket(sam.m_19879_(), 1, 0));
        assertEquals(1200, duration(sam, MobEffects.f_19606_));
        NetworkHandler.CHANNEL.sendToServer(new AdministerTreatmentPacket(sam.m_19879_(), 1, 2));
        // Sam's first dose left one point of tolerance, so 2400 × 1.5 × 0.98 = 3528 ticks.
        assertEquals(Math.round(2400 * 1.5F * 0.98F), duration(sam, MobEffects.f_19606_), "one point of tolerance takes 2%");
        assertEquals(3, alex.m_150109_().m_18947_(Items.f_42590_), "one in the hand, two for Sam's doses");

        // Contracting the cold directly puts it in place, so the elixir's cure can be checked at
        // once.
        IllnessManager.contract(alex, IllnessManager.Illness.COMMON_COLD);
        use(host, alex, new ItemStack(ModItems.RESPIRATORY_ELIXIR));
        assertFalse(IllnessManager.has(alex, IllnessManager.Illness.COMMON_COLD));
        assertEquals(3600, duration(alex, MobEffects.f_19608_));
    }

    @Test
    void curesAntidoteAndHempOilTreatWhatTheyShould() {
        identify(host, alex, stacks(ModItems.FEVER_REMEDY, ModItems.ANTISEPTIC_WASH, ModItems.PLANT_ANTIDOTE, ModItems.HEMP_OIL));
        IllnessManager.contract(alex, IllnessManager.Illness.SWAMP_FEVER);
        use(host, alex, new ItemStack(ModItems.FEVER_REMEDY));
        assertFalse(IllnessManager.has(alex, IllnessManager.Illness.SWAMP_FEVER));
        assertEquals(1, messages(alex, "The treatment clears the illness."));
        use(host, alex, new ItemStack(ModItems.ANTISEPTIC_WASH));
        assertEquals(1, messages(alex, "The treatment finds nothing to cure."));

        NightshadeDosage.applyDose(alex, 50);
        HemlockDosage.applyDose(alex, 30);
        // Starting from nightshade 50 and hemlock 30, the antidote leaves 10 and 0, and the
        // success message's first argument reports the severity as "Mild".
        use(host, alex, new ItemStack(ModItems.PLANT_ANTIDOTE));
        assertEquals(10, NightshadeDosage.getDose(alex));
        assertEquals(0, HemlockDosage.getDose(alex));
        assertEquals("Mild", arg(chat(alex), "message.an_apothecarys_dairy.plant_antidote_success"));

        IllnessManager.contract(alex, IllnessManager.Illness.INFECTION);
        int infection = IllnessManager.remaining(alex, IllnessManager.Illness.INFECTION);
        int load = MedicineDoseManager.getLoad(alex);
        use(host, alex, new ItemStack(ModItems.HEMP_OIL));
        // Hemp oil shortens the infection by at least 1200 ticks, gives one effect lasting 200
        // ticks and another of any length.
        assertTrue(IllnessManager.remaining(alex, IllnessManager.Illness.INFECTION) <= infection - 1200);
        assertEquals(200, duration(alex, MobEffects.f_19605_));
        assertTrue(alex.m_21023_(MobEffects.f_19612_));
        // The int values widen to floats for the delta overload, so a load 1 point off the
        // expected value still passes.
        assertEquals(load - 10, MedicineDoseManager.getLoad(alex), 1.0F, "less one drained while drinking");
    }

    @Test
    void threeMedicineDosesOverdoseUntilTheLoadDrainsOrDigestiveTea() {
        identify(host, alex, stacks(ModItems.HEMP_TEA, ModItems.DIGESTIVE_TEA));
        for (int i = 0; i < 3; i++) use(host, alex, new ItemStack(ModItems.HEMP_TEA));
        // Three teas at 30 load each make 90, and the warning message is sent only once.
        assertEquals(90, MedicineDoseManager.getLoad(alex));
        assertEquals(1, messages(alex, "The combined medicine doses are making you dangerously ill."));
        // The overdose effects show up within 20 ticks.
        host.tick(20);
        assertTrue(alex.m_21023_(MobEffects.f_19604_) && alex.m_21023_(MobEffects.f_19613_));
        int load = MedicineDoseManager.getLoad(alex);
        host.tick(100);
        assertEquals(load - 1, MedicineDoseManager.getLoad(alex), "one point drains every 100 ticks");

        use(host, alex, new ItemStack(ModItems.DIGESTIVE_TEA));
        // Load near 89 plus the tea's own 30 makes 119, and taking away 100 leaves about 19, below
        // the asserted 20.
        assertTrue(MedicineDoseManager.getLoad(alex) < 20, "the tea adds its own 30, then takes 100");
        assertEquals(1, messages(alex, "The treatment clears the illness."));
    }

    @Test
    void alcoholIntoxicatesDrainsAndSleepOrStewEndTheAftermath() {
        identify(host, alex, stacks(ModItems.GRAPE_WINE, ModItems.DISTILLED_ALCOHOL));
        assertTrue(use(host, alex, new ItemStack(ModItems.GRAPE_WINE)).m_150930_(Items.f_42590_));
        // The wine's 20 less a tenth is 18, which reports as "Light"; adding distilled alcohol
        // moves the band to "Drunk" with intoxication amplifier 2.
        assertEquals(18, AlcoholDosage.getDose(alex));
        assertEquals("Light", arg(chat(alex), "message.an_apothecarys_dairy.alcohol_severity"));
        use(host, alex, new ItemStack(ModItems.DISTILLED_ALCOHOL));
        assertEquals("Drunk", arg(chat(alex), "message.an_apothecarys_dairy.alcohol_severity"));
        assertEquals(2, alex.m_21124_(ModMobEffects.INTOXICATED).m_19564_());
        assertTrue(alex.m_21023_(MobEffects.f_19604_) && alex.m_21023_(MobEffects.f_19613_));
        int dose = AlcoholDosage.getDose(alex);
        host.tick(100);
        // The alcohol dose drains by 1 point every 100 ticks while awake.
        assertEquals(dose - 1, AlcoholDosage.getDose(alex));

        // Sleeping 100 ticks and waking clears the whole dose and the intoxication, swaps it for a
        // hangover based on the peak dose, and records the cure deduction.
        host.sleep(alex, new BlockPos(4, 64, 4));
        host.tick(100);
        host.wake(alex);
        assertEquals(0, AlcoholDosage.getDose(alex));
        assertFalse(alex.m_21023_(ModMobEffects.INTOXICATED));
        assertEquals(1, alex.m_21124_(ModMobEffects.HANGOVER).m_19564_(), "a peak of 40-69 gives a level II hangover");
        assertTrue(DiaryAPI.hasDeduction(alex, "intoxication_cure"));

        // Food is lowered to 10 so the player can eat, which a full player cannot; eating the stew
        // leaves the other item asserted in the hand and ends the hangover.
        alex.m_36324_().m_38705_(10);
        assertTrue(use(host, alex, new ItemStack(Items.f_42400_)).m_150930_(Items.f_42399_));
        assertFalse(alex.m_21023_(ModMobEffects.HANGOVER));
        assertTrue(DiaryAPI.hasDeduction(alex, "hangover_cure"));
        assertTrue(hasKey(chat(alex), "message.an_apothecarys_dairy.hangover_cured"));
    }

    @Test
    void soberingUpFromTwentyOrMoreBringsAHangover() {
        ServerPlayer sam = host.login("Sam");
        identify(host, alex, stacks(ModItems.GRAPE_WINE));
        alex.m_150109_().m_6836_(1, new ItemStack(ModItems.GRAPE_WINE));
        NetworkHandler.CHANNEL.sendToServer(new AdministerTreatmentPacket(sam.m_19879_(), 1, 1));
        // Sam has not studied wine, so the full 20 applies; at 1 point per 100 ticks it has
        // drained to 0 within 2000 ticks.
        assertEquals(20, AlcoholDosage.getDose(sam), "Sam knows nothing of wine, so nothing is resisted");
        host.tick(2000);
        assertEquals(0, AlcoholDosage.getDose(sam));
        // Sobering up from a peak of 20 without sleep still brings a hangover at amplifier 0.
        assertEquals(0, sam.m_21124_(ModMobEffects.HANGOVER).m_19564_());
    }

    @Test
    void grapeMustFermentsThenAgesInTheInventory() {
        identify(host, alex, stacks(ModItems.GRAPE_MUST, ModItems.YOUNG_GRAPE_WINE));
        // Must in inventory slot 5 and in the off hand ferments in place, and the bottle in slot 0
        // is there to check that conversion leaves other slots alone.
        alex.m_150109_().m_6836_(5, new ItemStack(ModItems.GRAPE_MUST, 3));
        alex.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.GRAPE_MUST));
        alex.m_150109_().m_6836_(0, new ItemStack(Items.f_42590_));
        // The timer starts only on the first tick, so before it the tooltip reports that
        // fermentation has not begun.
        assertTrue(hasKey(tooltip(5), "tooltip.an_apothecarys_dairy.fermentation_not_started"));
        host.tick(1);
        // 6000 ticks less the 1 just run leaves 5999, shown as 300, which fits 6000 divided by 20
        // rounded up; the must still holds at 6000 ticks after that first tick and turns at 6001,
        // keeping the count of 3.
        assertEquals(300L, arg(tooltip(5), "tooltip.an_apothecarys_dairy.fermentation_remaining"));
        host.tick(5999);
        assertTrue(alex.m_150109_().m_8020_(5).m_150930_(ModItems.GRAPE_MUST));
        host.tick(1);
        assertEquals(3, alex.m_150109_().m_8020_(5).m_41613_());
        assertTrue(alex.m_150109_().m_8020_(5).m_150930_(ModItems.YOUNG_GRAPE_WINE));
        assertTrue(DiaryAPI.hasDiscovered(alex, SubstanceType.ALCOHOL, "young_grape_wine"));
        host.tick(1);
        // Ageing works the same way: 600 fits 12000 ticks divided by 20, and the change to wine
        // comes 12000 ticks after the young wine's first tick.
        assertEquals(600L, arg(tooltip(5), "tooltip.an_apothecarys_dairy.aging_remaining"));
        host.tick(11999);
        assertTrue(alex.m_150109_().m_8020_(5).m_150930_(ModItems.YOUNG_GRAPE_WINE));
        host.tick(1);
        assertEquals(3, alex.m_150109_().m_8020_(5).m_41613_());
        assertTrue(alex.m_150109_().m_8020_(5).m_150930_(ModItems.GRAPE_WINE));
        assertTrue(alex.m_21206_().m_150930_(ModItems.GRAPE_WINE) && alex.m_150109_().m_8020_(0).m_150930_(Items.f_42590_), "the off hand's must turns in place");
    }

    /**
     * The tooltip of Alex's inventory slot, built with the flag passed here.
     */
    List<Component> tooltip(int slot) { return alex.m_150109_().m_8020_(slot).m_41651_(alex, TooltipFlag.f_256752_); }

    // ---- the rules the jobs rest on ----

    @Test
    void doseAndSeverityBands() {
        // Doses add up across calls, and each call returns the band for the running total: 19
        // gives mild or light, 20, 40 and 70 move up one band each, and 170 stays in the top band,
        // its total held at 100.
        Cow cow = new Cow(host.overworld());
        String[] nightshade = {"MILD", "MODERATE", "SEVERE", "CRITICAL", "CRITICAL"};
        String[] alcohol = {"LIGHT", "TIPSY", "DRUNK", "DANGEROUS", "DANGEROUS"};
        int[] steps = {19, 1, 20, 30, 100};
        for (int i = 0; i < steps.length; i++) {
            assertEquals(nightshade[i], NightshadeDosage.applyDose(cow, steps[i]).name());
            assertEquals(alcohol[i], AlcoholDosage.applyDose(cow, steps[i]).name());
        }
        assertEquals(100, NightshadeDosage.getDose(cow));
        assertEquals(100, AlcoholDosage.getDose(cow));

        // The hangover on waking follows the peak: 20-39, 40-69, 70 and over.
        int[][] peaks = {{39, 0, 1200}, {40, 1, 2400}, {70, 2, 3600}};
        // Each peak is applied to a clean player, because waking clears the dose; the hangover is
        // removed after each case so the next check starts fresh.
        for (int[] p : peaks) {
            AlcoholDosage.applyDose(alex, p[0]);
            host.wake(alex);
            assertEquals(p[1], alex.m_21124_(ModMobEffects.HANGOVER).m_19564_());
            assertEquals(p[2], duration(alex, ModMobEffects.HANGOVER));
            alex.m_21195_(ModMobEffects.HANGOVER);
        }
        AlcoholDosage.applyDose(alex, 19);
        host.wake(alex);
        assertFalse(alex.m_21023_(ModMobEffects.HANGOVER), "no hangover below a peak of 20");
    }

    @Test
    void toleranceFloorLoadFloorAndQualityMultipliers() {
        float[] expected = {1.0F, 0.96F, 0.92F};
        // The expected values fit 2% lost per tolerance point, with each full dose adding two
        // points: 1.0, then 0.96, then 0.92.
        for (float e : expected) assertEquals(e, MedicineDoseManager.recordDose(alex, alex, "hemp_tea", 1.0F), 1e-6F);
        for (int i = 0; i < 10; i++) MedicineDoseManager.recordDose(alex, alex, "hemp_tea", 1.5F);
        assertEquals(20, MedicineDoseManager.getTolerance(alex, "hemp_tea"), "tolerance stops at 20");
        // At the cap of 20 points, a full dose works at 1 − 20 × 0.02 = 0.6.
        assertEquals(0.6F, MedicineDoseManager.recordDose(alex, alex, "hemp_tea", 1.0F), 1e-6F);
        // A different medicine starts from zero tolerance, and a dose of 0.1 still adds one point.
        assertEquals(1.0F, MedicineDoseManager.recordDose(alex, alex, "fortitude_tonic", 0.1F), "tolerance is kept per medicine");
        assertEquals(1, MedicineDoseManager.getTolerance(alex, "fortitude_tonic"), "a small dose adds one point");
        assertEquals(150, MedicineDoseManager.getLoad(alex), "the load stops at 150");

        ServerPlayer sam = host.login("Sam");
        MedicineDoseManager.recordDose(sam, sam, "hemp_tea", 0.1F);
        // Even a dose of 0.1 raises the load by at least 8.
        assertEquals(8, MedicineDoseManager.getLoad(sam), "each dose adds at least 8");

        ItemStack stack = new ItemStack(ModItems.FORTITUDE_TONIC);
        float[] multipliers = {1.0F, 1.25F, 1.5F, 1.5F};
        String[] names = {"Crude", "Prepared", "Refined", "Refined"};
        // Quality 0 is the unset default, so it is not written; setting 3 behaves like 2.
        for (int q = 0; q < 4; q++) {
            if (q > 0) MedicineQuality.set(stack, q);
            assertEquals(multipliers[q], MedicineQuality.multiplier(stack));
            assertEquals(names[q], MedicineQuality.name(stack));
        }
        assertEquals(2, MedicineQuality.get(stack), "quality is held to 0-2");
    }
}
