/*
 * Client-side tests that pair a GameHost server with a ClientHost and log in Alex. They drive
 * screens by clicking labelled buttons, scrolling, pressing keys and ticking, then read back the
 * rendered GUI text, pixels of the GUI image, fog or camera angles. Diary state is changed on the
 * server through DiaryAPI, and the tests reopen the screen or tick the client before reading it
 * back. screenText adds a leading newline so a pattern such as "\n1/3\n" can match a whole line
 * even when that line is drawn first.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.ClientHost;
import host.GameHost;
import java.util.List;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.client.MortarScreen;
import net.mcreator.anapothecarysdairy.client.PatientExaminationScreen;
import net.mcreator.anapothecarysdairy.client.ResearchDeskScreen;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.gui.DiaryScreen;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.items.MedicineQuality;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * The diary, research desk, examination and mortar screens, the basket key, masked tooltips, English names, the
 * willow cutout layer and the hallucination and haze visuals, driven through the host's client.
 */
class ClientJobsTest {
    private GameHost host;
    private ClientHost client;
    private ServerPlayer alex;

    @BeforeEach
    void start() {
        host = GameHost.start();
        client = new ClientHost(host);
        alex = host.login("Alex");
    }

    /**
     * Resets the f_92062_ option, which the haze test sets to true before its last check.
     */
    @AfterEach
    void showGui() { client.mc().f_91066_.f_92062_ = false; }

    private String screenText() { return "\n" + client.render().gui().allText(); }

    /**
     * Searches the player's whole message history, not just the newest message, for any message
     * whose text contains the given string.
     */
    private static boolean said(ServerPlayer p, String text) {
        return p.messages.stream().anyMatch(m -> m.text().getString().contains(text));
    }

    private static List<String> text(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    @Test
    void diaryScreenListsEntriesDeductionsAndScrolls() {
        // With the diary in slot 0 and nothing discovered, the screen shows its empty message, and
        // Close must clear the screen.
        alex.m_150109_().m_6836_(0, new ItemStack(ModItems.DIARY));
        client.useItem(InteractionHand.MAIN_HAND);
        assertInstanceOf(DiaryScreen.class, client.screen());
        assertTrue(screenText().contains("Nothing discovered yet."));
        assertTrue(client.clickButton("Close"));
        assertNull(client.screen());

        // Nine herbs plus hemlock and nightshade make eleven entries, which the page counter
        // spreads over three pages.
        for (String herb : List.of("hemp", "thyme", "nettle", "grapes", "salvia", "chamomile", "ginger", "calendula", "milk_thistle"))
            DiaryAPI.discover(alex, SubstanceType.HERB, herb);
        DiaryAPI.discover(alex, SubstanceType.DANGEROUS_HERB, "hemlock");
        // One experiment shows nightshade as Studied (1/3), while hemp, only discovered, shows
        // 0/3.
        DiaryAPI.recordExperiment(alex, SubstanceType.DANGEROUS_HERB, "nightshade", 1F, 0, 1);
        client.useItem(InteractionHand.MAIN_HAND);
        String page = screenText();
        assertTrue(page.contains("Hemp - Studied (0/3)") && page.contains("Nightshade - Studied (1/3)") && page.contains("A pale, highly toxic meadow herb."), page);
        assertTrue(page.contains("\n1/3\n") && !page.contains("A purple-flowered jungle plant."));

        // After v the counter reads 3/3 and the jungle plant's text appears. One scroll step at
        // the screen centre brings the counter back to 1/3.
        assertTrue(client.clickButton("v"));
        page = screenText();
        assertTrue(page.contains("A purple-flowered jungle plant.") && page.contains("\n3/3\n"), page);
        assertTrue(client.scroll(client.screen().f_96543_ / 2.0, client.screen().f_96544_ / 2.0, 1));
        assertTrue(screenText().contains("\n1/3\n"));

        // The Deductions tab stays empty until addDeduction. While that tab is open, its own
        // button is inactive, with f_93623_ false.
        assertTrue(client.clickButton("Deductions"));
        assertTrue(screenText().contains("Use a Research Desk to combine clues."));
        DiaryAPI.addDeduction(alex, "nightshade_poisoning");
        client.useItem(InteractionHand.MAIN_HAND);
        client.clickButton("Deductions");
        assertTrue(screenText().contains("Nightshade Poisoning - Recorded"));
        assertFalse(client.button("Deductions").f_93623_, "the open tab is disabled");
    }

    @Test
    void researchDeskIdentifiesOrOpensDeductionCards() {
        BlockPos desk = new BlockPos(2, 0, 0);
        host.overworld().m_46597_(desk, ModBlocks.RESEARCH_DESK.m_49966_());
        alex.m_150109_().m_6836_(0, new ItemStack(ModItems.HEMP));
        // Using the desk with hemp in hand identifies it on the server and on the client's player
        // without opening any screen.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, desk);
        assertTrue(said(alex, "Identified: Hemp"));
        assertTrue(DiaryAPI.hasDiscovered(client.player(), SubstanceType.HERB, "hemp"));
        assertNull(client.screen());

        alex.m_150109_().m_6836_(0, ItemStack.f_41583_);
        // With an empty hand the desk opens its deduction screen instead.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, desk);
        assertInstanceOf(ResearchDeskScreen.class, client.screen());
        String page = screenText();
        // The Poison Cases page is the open tab, so its button is inactive. Page 1 of 2 lists two
        // deductions, and > reveals Sleeping Agent Profile on page 2.
        assertTrue(page.contains("Deduce: Nightshade Poisoning") && page.contains("Deduce: Hemlock Poisoning") && page.contains("1 / 2"), page);
        assertFalse(client.button("Poison Cases").f_93623_);
        client.clickButton(">");
        assertTrue(screenText().contains("Deduce: Sleeping Agent Profile"));
        client.clickButton("<");

        // The first attempt fails for lack of clues. Discovering nightshade and recording a poison
        // experiment supplies them, and the second attempt succeeds.
        client.clickButton("Deduce: Nightshade Poisoning");
        assertTrue(said(alex, "missing clues"));
        DiaryAPI.discover(alex, SubstanceType.DANGEROUS_HERB, "nightshade");
        DiaryAPI.recordExperiment(alex, SubstanceType.POISON, "nightshade", 1F, 0, 1);
        client.clickButton("Deduce: Nightshade Poisoning");
        assertTrue(said(alex, "Deduction recorded: Nightshade Poisoning"));
        // One client tick is needed before the card shows the inactive Recorded label.
        client.tick(1);
        assertFalse(client.button("Recorded: Nightshade Poisoning").f_93623_);
        // Sends the card's click to the server through f_91072_ despite the inactive widget, so
        // the server's already-recorded reply can be checked.
        client.mc().f_91072_.m_105208_(alex.f_36096_.f_38840_, 0);
        assertTrue(said(alex, "already recorded"));

        // Switching to Illness Cases lists a different set of deduction cards.
        client.clickButton("Illness Cases");
        assertTrue(screenText().contains("Deduce: Common Cold Remedy"));
    }

    @Test
    void examinationScreenDiagnosesAndTreatsThePatient() {
        ServerPlayer bob = host.login("Bob");
        // Alex gets three nightshade mastery steps, the deduction and the antidote. Bob gets a
        // dose of 30 and a common cold, which Alex has no way to identify.
        for (int i = 0; i < 3; i++) DiaryAPI.increaseMastery(alex, SubstanceType.POISON, "nightshade");
        DiaryAPI.addDeduction(alex, "nightshade_poisoning");
        DiaryAPI.discover(alex, SubstanceType.MEDICINE, "plant_antidote");
        NightshadeDosage.applyDose(bob, 30);
        IllnessManager.contract(bob, IllnessManager.Illness.COMMON_COLD);
        alex.m_150109_().m_6836_(0, new ItemStack(ModItems.DIARY));
        alex.m_150109_().m_6836_(1, new ItemStack(ModItems.PLANT_ANTIDOTE));
        host.interact(alex, bob, InteractionHand.MAIN_HAND);
        // A standing interaction opens nothing; the examiner has to be sneaking first.
        assertNull(client.screen(), "only a sneaking examiner examines");
        alex.m_20260_(true);
        host.interact(alex, bob, InteractionHand.MAIN_HAND);
        assertInstanceOf(PatientExaminationScreen.class, client.screen());
        String page = screenText();
        // A dose of 30 out of 100 is reported as Moderate, and the known remedy is listed.
        assertTrue(page.contains("Patient: Bob") && page.contains("Nightshade Poisoning - Moderate\n(dose 30/100)") && page.contains("Plant Antidote"), page);
        assertTrue(page.contains("1 condition(s) remain unidentified."));

        // left and top centre a 380 by 260 panel; for a screen 480 wide, left is (480-380)/2 = 50.
        // The fixed offsets from left and top give the cell clicked before Administer.
        int left = (client.screen().f_96543_ - 380) / 2, top = (client.screen().f_96544_ - 260) / 2;
        // At 10 blocks, Administer fails with a distance message and closes the screen. At 3
        // blocks, after reopening, it succeeds.
        bob.m_6034_(10, 0, 0);
        client.click(left + 15 + 21 + 9, top + 195 + 9);
        client.clickButton("Administer");
        assertNull(client.screen());
        assertTrue(said(alex, "The patient is too far away."));

        bob.m_6034_(3, 0, 0);
        host.interact(alex, bob, InteractionHand.MAIN_HAND);
        client.click(left + 15 + 21 + 9, top + 195 + 9);
        client.clickButton("High");
        // Choosing High before Administer lowers Bob's dose below 30 and leaves Items.f_42590_ in
        // slot 1, which the assertion message calls the bottle given back.
        client.clickButton("Administer");
        assertTrue(NightshadeDosage.getDose(bob) < 30);
        assertTrue(alex.m_150109_().m_8020_(1).m_150930_(Items.f_42590_), "the antidote is used up and its bottle given back");
    }

    @Test
    void mortarScreenShowsHeatStatusAndProgress() {
        BlockPos mortar = new BlockPos(0, 1, 0);
        // The campfire starts with f_51227_ false, and the screen must report that it needs a lit
        // campfire. The plain default state set later makes it report heating.
        host.overworld().m_46597_(mortar.m_7495_(), Blocks.f_50684_.m_49966_().m_61124_(CampfireBlock.f_51227_, false));
        host.overworld().m_46597_(mortar, ModBlocks.MORTAR_AND_PESTLE.m_49966_());
        var be = (net.minecraft.world.Container) host.overworld().m_7702_(mortar);
        // Slots 0 to 2 each get two inputs. Slot 3 stays empty until the end, when filling it
        // blocks mixing.
        be.m_6836_(0, new ItemStack(ModItems.GINGER, 2));
        be.m_6836_(1, new ItemStack(Items.f_42787_, 2));
        be.m_6836_(2, new ItemStack(Items.f_42399_, 2));
        alex.m_150109_().m_6836_(0, new ItemStack(ModItems.PESTLE));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, mortar);
        assertInstanceOf(MortarScreen.class, client.screen());
        client.tick(1);
        String page = screenText();
        assertTrue(page.contains("Needs lit campfire below") && page.contains("Inputs") && page.contains("[item:Ginger]"), page);

        host.overworld().m_46597_(mortar.m_7495_(), Blocks.f_50684_.m_49966_());
        // After 30 client ticks the bar is half full: the pixel 5 in from its left edge has the
        // fill colour and the pixel 15 in does not.
        client.tick(30);
        var frame = client.render();
        assertTrue(frame.gui().allText().contains("Heated and mixing..."));
        int x = (client.screen().f_96543_ - 176) / 2 + 107, y = (client.screen().f_96544_ - 192) / 2 + 58;
        assertEquals(0xFF78AA45, frame.gui().image().getRGB(x + 5, y), "progress bar half full");
        assertNotEquals(0xFF78AA45, frame.gui().image().getRGB(x + 15, y));

        // Any item in slot 3 makes the screen ask for the result slot to be cleared.
        be.m_6836_(3, new ItemStack(Items.f_42590_));
        client.tick(1);
        assertTrue(screenText().contains("Clear the result slot"));
    }

    @Test
    void basketKeyOpensTheWornBasketOnlyWithoutAScreen() {
        // The open-basket mapping must exist under its key name and be bound to the right bracket
        // key.
        assertTrue(client.mc().f_91066_.keyMappings.stream().anyMatch(k -> k.getName().equals("key.an_apothecarys_dairy.open_basket") && k.getKey() == GLFW.GLFW_KEY_RIGHT_BRACKET));
        client.pressKey(GLFW.GLFW_KEY_RIGHT_BRACKET);
        client.tick(1);
        // Without a basket in the chest slot, the key opens nothing.
        assertNull(client.screen(), "no basket worn");

        alex.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.BAMBOO_BASKET));
        client.pressKey(GLFW.GLFW_KEY_RIGHT_BRACKET);
        client.tick(1);
        ContainerScreen screen = assertInstanceOf(ContainerScreen.class, client.screen());
        assertEquals("Bamboo Basket", screen.m_96636_().getString());
        // A worn basket opens a two-row chest menu titled Bamboo Basket.
        assertEquals(2, ((ChestMenu) alex.f_36096_).getRowCount());
        var menu = alex.f_36096_;

        // Pressing the key again while a screen is open keeps the same screen and the same server
        // menu instead of reopening them.
        client.pressKey(GLFW.GLFW_KEY_RIGHT_BRACKET);
        client.tick(1);
        assertSame(screen, client.screen());
        assertSame(menu, alex.f_36096_);
        screen.m_7379_();
        assertNull(alex.f_36096_, "closing the screen closes the server's menu");
    }

    @Test
    void tooltipsAreMaskedUntilDiscovered() {
        ItemStack hemp = new ItemStack(ModItems.HEMP);
        // Undiscovered hemp shows ??? and a generic line; discovering it restores its name.
        assertEquals(List.of("???", "Unidentified herb"), text(client.tooltip(hemp)));
        assertEquals("Unidentified potion", text(client.tooltip(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43603_))).get(1));
        DiaryAPI.discover(alex, SubstanceType.HERB, "hemp");
        assertEquals("Hemp", text(client.tooltip(hemp)).get(0));

        // A night-vision stew loses its masked line once discovered, but its Effect: line appears
        // only after one mastery step.
        ItemStack stew = new ItemStack(Items.SUSPICIOUS_STEW);
        SuspiciousStewItem.m_43258_(stew, MobEffects.f_19611_, 100);
        assertEquals("Unidentified stew", text(client.tooltip(stew)).get(1));
        DiaryAPI.discover(alex, SubstanceType.STEW, "night_vision");
        assertFalse(text(client.tooltip(stew)).stream().anyMatch(l -> l.startsWith("Effect:")));
        DiaryAPI.increaseMastery(alex, SubstanceType.STEW, "night_vision");
        assertTrue(text(client.tooltip(stew)).stream().anyMatch(l -> l.startsWith("Effect: ")));

        ItemStack tea = new ItemStack(ModItems.DIGESTIVE_TEA);
        // The preparation-quality line stays hidden until digestive tea is discovered.
        MedicineQuality.set(tea, 1);
        assertFalse(text(client.tooltip(tea)).contains("Preparation quality: Prepared"));
        DiaryAPI.discover(alex, SubstanceType.MEDICINE, "digestive_tea");
        assertEquals(List.of("Digestive Tea", "Preparation quality: Prepared"), text(client.tooltip(tea)));

        // The grape must countdown shows only on the stack in the player's inventory after a
        // client tick. A loose stack instead says how fermentation starts.
        DiaryAPI.discover(alex, SubstanceType.UTILITY_INGREDIENT, "grape_must");
        alex.m_150109_().m_6836_(3, new ItemStack(ModItems.GRAPE_MUST));
        client.tick(1);
        assertTrue(text(client.tooltip(client.player().m_150109_().m_8020_(3))).contains("Ferments into young wine in 300 seconds"));
        assertTrue(text(client.tooltip(new ItemStack(ModItems.GRAPE_MUST))).contains("Starts fermenting once carried in an inventory"));
    }

    @Test
    void everyItemEffectAndPotionHasAnEnglishName() {
        // An item in the mod's namespace whose display name still contains the namespace has no
        // English name, so the test fails on that item.
        for (var item : BuiltInRegistries.f_257033_)
            if (BuiltInRegistries.f_257033_.getKey(item).m_135827_().equals("an_apothecarys_dairy"))
                assertFalse(new ItemStack(item).m_41786_().getString().contains("an_apothecarys_dairy"), item.toString());
        for (var effect : List.of(ModMobEffects.NIGHTSHADE_SICKNESS, ModMobEffects.HEMP_HAZE, ModMobEffects.INTOXICATED, ModMobEffects.HANGOVER, ModMobEffects.HALLUCINATING, ModMobEffects.SEDATED))
            assertFalse(effect.m_19482_().getString().contains("."), effect.toString());
        assertEquals("Potion of Potent Nightshade", PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.POTENT_NIGHTSHADE).m_41786_().getString());
        assertEquals("Open Bamboo Basket", Component.m_237115_("key.an_apothecarys_dairy.open_basket").getString());
    }

    @Test
    void willowDoorAndTrapdoorUseTheCutoutLayer() {
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.WILLOW_DOOR.m_49966_()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.WILLOW_TRAPDOOR.m_49966_()));
        assertEquals(RenderType.m_110451_(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.WILLOW_PLANKS.m_49966_()));
    }

    /**
     * True as soon as any GUI pixel has a non-zero value, meaning anything at all was drawn.
     */
    private static boolean drewAnything(ClientHost.Frame f) {
        var img = f.gui().image();
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) if (img.getRGB(x, y) != 0) return true;
        return false;
    }

    /**
     * Sums the absolute differences of the first three fog values from BASE_FOG. For example, fog
     * (0.5, 0.5, 0.5) against a base of (0.4, 0.5, 0.7) gives 0.1 + 0 + 0.2 = 0.3.
     */
    private static float fogShift(ClientHost.Frame f) {
        float d = 0;
        for (int i = 0; i < 3; i++) d += Math.abs(f.fog()[i] - ClientHost.BASE_FOG[i]);
        return d;
    }

    @Test
    void hallucinationAndHempHazeChangeTheFrame() {
        // Baseline frame: base fog, angles[2] at 0 and nothing drawn on the GUI.
        ClientHost.Frame plain = client.render();
        assertArrayEquals(ClientHost.BASE_FOG, plain.fog());
        assertEquals(0F, plain.angles()[2]);
        assertFalse(drewAnything(plain));

        alex.m_7292_(new MobEffectInstance(ModMobEffects.HALLUCINATING, 200, 1));
        client.tick(5);
        ClientHost.Frame high = client.render();
        assertFalse(java.util.Arrays.equals(ClientHost.BASE_FOG, high.fog()));
        assertNotEquals(0F, high.angles()[2]);
        // The top-left pixel's alpha, read by shifting out the colour bits, must be exactly 8, as
        // a single tint pass per frame gives.
        assertEquals(8, high.gui().image().getRGB(0, 0) >>> 24, "the tint is drawn once a frame");

        alex.m_21195_(ModMobEffects.HALLUCINATING);
        alex.m_7292_(new MobEffectInstance(ModMobEffects.HEMP_HAZE, 200, 0));
        // Haze fog shift is measured with hemp unknown, then after three hemp mastery steps. The
        // second shift must be smaller but still above zero, and haze leaves angles[2] at 0.
        float unknownShift = fogShift(client.render());
        for (int i = 0; i < 3; i++) DiaryAPI.increaseMastery(alex, SubstanceType.HERB, "hemp");
        assertTrue(fogShift(client.render()) > 0 && fogShift(client.render()) < unknownShift, "hemp mastery weakens the tint");
        assertEquals(0F, client.render().angles()[2]);
        int shadowTick = -1;
        // Sets f_19797_ to cycle * 100 + 17 (17, 117, 217 and so on) for up to 40 cycles, stopping
        // at the first frame that draws anything.
        for (int cycle = 0; cycle < 40 && shadowTick < 0; cycle++) {
            alex.f_19797_ = cycle * 100 + 17;
            if (drewAnything(client.render())) shadowTick = alex.f_19797_;
        }
        assertTrue(shadowTick >= 0, "a shadow figure shows in some cycle");
        // With f_92062_ set to true, the shadow must not be drawn; the AfterEach hook resets the
        // option.
        client.mc().f_91066_.f_92062_ = true;
        assertFalse(drewAnything(client.render()), "no shadow with the GUI hidden");
    }
}
