/*
 * Tests the mortar and pestle block and the drying rack through a host server. Before each test
 * the mortar is placed on stone at a fixed position, with Alex standing nearby and every mastery
 * unlocked by command. Grinding is run by putting items straight into the block entity's three
 * input slots, ticking, and reading output slot 3. The heat status comes from the client copy of
 * the mortar menu, which status opens on demand, and medicine quality is read from the output
 * stack through MedicineQuality.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.blocks.MortarBlockEntity;
import net.mcreator.anapothecarysdairy.blocks.MortarMenu;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.MedicineQuality;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mortar and its menu, grinding and fusion, and the drying rack. */
class MortarJobsTest {
    private GameHost host;
    private ServerPlayer alex;
    private ServerLevel level;
    private final BlockPos pos = new BlockPos(0, 65, 0);

    @BeforeEach
    void start() {
        host = GameHost.start();
        alex = host.login("Alex");
        // Alex stands about two blocks from the mortar, close enough for its menu to stay open.
        alex.m_6034_(0.5, 65, 2.5);
        alex.setPermissionLevel(2);
        host.runCommand(alex, "/apothecary mastery unlock_all");
        level = host.overworld();
        // Stone goes under the mortar before it is placed; the first test shows the mortar falls
        // without support.
        level.m_46597_(pos.m_7495_(), Blocks.STONE.m_49966_());
        level.m_46597_(pos, ModBlocks.MORTAR_AND_PESTLE.m_49966_());
    }

    private void hold(ItemStack stack) { alex.m_21008_(InteractionHand.MAIN_HAND, stack); }
    private MortarBlockEntity mortar() { return (MortarBlockEntity) level.m_7702_(pos); }
    /**
     * Text of the newest chat message to Alex; throws if Alex has had none.
     */
    private String lastMessage() { return alex.messages.get(alex.messages.size() - 1).text().getString(); }
    private static ItemStack potion(Potion p) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), p); }

    /** The heat status as the client's copy of the open mortar menu shows it. */
    private int status() {
        // The menu is opened with the pestle only when the client is not already showing a mortar
        // menu, and one tick passes before its status is read.
        if (!(host.clientMenu instanceof MortarMenu)) {
            hold(new ItemStack(ModItems.PESTLE));
            host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
            host.tick(1);
        }
        return ((MortarMenu) host.clientMenu).heatStatus();
    }

    /**
     * Slots 0 to 2 are the inputs; output slot 3 is left as it is, so tests clear it themselves
     * between batches.
     */
    private void fill(ItemStack a, ItemStack b, ItemStack c) {
        mortar().m_6836_(0, a);
        mortar().m_6836_(1, b);
        mortar().m_6836_(2, c);
    }

    @Test
    void mortarPlacementMenuStabilizingAndDrops() {
        level.m_46597_(new BlockPos(5, 64, 5), ModBlocks.NETTLE.m_49966_());
        hold(new ItemStack(ModItems.MORTAR_AND_PESTLE));
        // Using the mortar item on a nettle plant places no mortar above it.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, new BlockPos(5, 64, 5));
        assertFalse(level.m_8055_(new BlockPos(5, 65, 5)).m_60713_(ModBlocks.MORTAR_AND_PESTLE), "a plant holds no mortar");

        hold(new ItemStack(ModItems.PESTLE));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        MortarMenu menu = assertInstanceOf(MortarMenu.class, alex.f_36096_);
        assertInstanceOf(MortarMenu.class, host.clientMenu);
        // 40 menu slots: the mortar's 4 and the player's 36.
        assertEquals(40, menu.f_38839_.size());
        // Slot 0 takes dried nettle, slot 1 refuses dirt, and output slot 3 refuses anything.
        assertTrue(host.placeInSlot(alex, 0, new ItemStack(ModItems.DRIED_NETTLE)));
        assertFalse(host.placeInSlot(alex, 1, new ItemStack(Items.DIRT)));
        assertFalse(host.placeInSlot(alex, 3, new ItemStack(ModItems.DRIED_NETTLE)));
        alex.m_150109_().m_6836_(20, new ItemStack(Items.f_42749_, 5));
        // The menu lists inventory slots 9 to 35 from menu slot 4 onward, so inventory slot 20 is
        // menu slot 4 + (20 − 9) = 15.
        int inventorySlot = 4 + (20 - 9);
        // Shift-clicking moves all 5 into mortar slot 1, and shift-clicking slot 1 moves them back
        // out.
        host.shiftClick(alex, inventorySlot);
        assertEquals(5, mortar().m_8020_(1).m_41613_());
        host.shiftClick(alex, 1);
        assertTrue(mortar().m_8020_(1).m_41619_());
        // Moving Alex out to z 12.5 closes the menu on both server and client after one tick; Alex
        // is then moved back.
        alex.m_6034_(0.5, 65, 12.5);
        host.tick(1);
        assertNull(alex.f_36096_, "the menu closes 10 blocks away");
        assertNull(host.clientMenu);
        alex.m_6034_(0.5, 65, 2.5);

        // Hemp oil stabilizes the mortar and hands back one item; a second use is refused.
        hold(new ItemStack(ModItems.HEMP_OIL));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        assertTrue(lastMessage().startsWith("The next remedy"));
        assertEquals(1, alex.m_150109_().m_18947_(Items.f_42590_));
        hold(new ItemStack(ModItems.HEMP_OIL));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        assertEquals("This mortar is already stabilized.", lastMessage());
        hold(new ItemStack(Items.DIRT));
        // Any other held item gets a reply built as a translation key.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        assertEquals("message.an_apothecarys_dairy.mortar_requires_pestle", ((MutableComponent) alex.messages.get(alex.messages.size() - 1).text()).getKey());

        // Once the block below is replaced the mortar breaks, and the dried nettle put in slot 0
        // is found among the items dropped there.
        level.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
        assertTrue(level.m_8055_(pos).m_60795_(), "the mortar falls without support");
        assertTrue(host.itemsAt(level, pos).stream().anyMatch(s -> s.m_150930_(ModItems.DRIED_NETTLE)));
    }

    @Test
    void grindingOnTheTableAndOverACampfire() {
        // Status 0 with empty inputs; 59 ticks into a batch it reads 1, and on tick 60 the extract
        // appears, taking one from slot 0 (2 → 1) and all of slot 1.
        assertEquals(0, status());
        fill(new ItemStack(Items.f_42501_, 2), new ItemStack(ModItems.NIGHTSHADE), new ItemStack(Items.f_42590_));
        host.tick(59);
        assertEquals(1, status());
        assertTrue(mortar().m_8020_(3).m_41619_());
        host.tick(1);
        assertTrue(mortar().m_8020_(3).m_150930_(ModItems.NIGHTSHADE_EXTRACT));
        assertEquals(1, mortar().m_8020_(0).m_41613_());
        assertTrue(mortar().m_8020_(1).m_41619_());

        fill(new ItemStack(ModItems.DRIED_NETTLE), new ItemStack(Items.f_42787_), new ItemStack(Items.f_42749_));
        // The output is cleared so the next batch has room.
        mortar().m_6836_(3, ItemStack.f_41583_);
        host.tick(100);
        // Status 2 after 100 ticks on bare stone shows this recipe waiting for heat; with a
        // campfire below, it finishes after 60 ticks at quality 1.
        assertEquals(2, status());
        level.m_46597_(pos.m_7495_(), Blocks.CAMPFIRE.m_49966_());
        host.tick(60);
        ItemStack tonic = mortar().m_8020_(3);
        assertTrue(tonic.m_150930_(ModItems.FORTITUDE_TONIC));
        assertEquals(1, MedicineQuality.get(tonic));
        assertTrue(mortar().m_8020_(1).m_41619_(), "the honey bottle leaves no glass bottle behind");

        // Under this other block below, the same batch comes out at quality 2.
        level.m_46597_(pos.m_7495_(), Blocks.f_50684_.m_49966_());
        fill(new ItemStack(ModItems.DRIED_NETTLE), new ItemStack(Items.f_42787_), new ItemStack(Items.f_42749_));
        mortar().m_6836_(3, ItemStack.f_41583_);
        host.tick(60);
        assertEquals(2, MedicineQuality.get(mortar().m_8020_(3)));

        level.m_46597_(pos.m_7495_(), Blocks.CAMPFIRE.m_49966_());
        // Hemp oil stabilizes the mortar over the campfire, raising that batch from quality 1 to
        // 2.
        hold(new ItemStack(ModItems.HEMP_OIL));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        fill(new ItemStack(ModItems.DRIED_NETTLE), new ItemStack(Items.f_42787_), new ItemStack(Items.f_42749_));
        mortar().m_6836_(3, ItemStack.f_41583_);
        host.tick(60);
        assertEquals(2, MedicineQuality.get(mortar().m_8020_(3)), "a stabilized batch is one tier higher");

        // A full output of 16 tonics of quality 2 leaves no room for the result, shown as status
        // 4.
        ItemStack full = new ItemStack(ModItems.FORTITUDE_TONIC, 16);
        MedicineQuality.set(full, 2);
        mortar().m_6836_(3, full);
        fill(new ItemStack(ModItems.DRIED_NETTLE), new ItemStack(Items.f_42787_), new ItemStack(Items.f_42749_));
        host.tick(1);
        assertEquals(4, status());
    }

    @Test
    void recipesIgnoreSlotOrderAndNeedEverySlot() {
        // The same three items in another slot order still make the extract; with slot 0 empty
        // nothing is made and the status stays 0.
        fill(new ItemStack(Items.f_42590_), new ItemStack(Items.f_42501_), new ItemStack(ModItems.NIGHTSHADE));
        host.tick(60);
        assertTrue(mortar().m_8020_(3).m_150930_(ModItems.NIGHTSHADE_EXTRACT));
        fill(ItemStack.f_41583_, new ItemStack(Items.f_42501_), new ItemStack(ModItems.NIGHTSHADE));
        mortar().m_6836_(3, ItemStack.f_41583_);
        host.tick(60);
        assertTrue(mortar().m_8020_(3).m_41619_());
        assertEquals(0, status());
    }

    @Test
    void potionsFuseKeepingTheLongestAndStrongestEffect() {
        // Three potions fuse into one named Fused Potion holding two effects; for the effect
        // checked it keeps a duration of 9600 ticks and amplifier 1.
        fill(potion(Potions.f_43592_), potion(Potions.f_43591_), potion(Potions.f_43603_));
        host.tick(60);
        ItemStack fused = mortar().m_8020_(3);
        assertEquals("Fused Potion", fused.m_41786_().getString());
        MobEffectInstance strength = PotionUtils.m_43547_(fused).stream().filter(e -> e.m_19544_() == MobEffects.f_19600_).findFirst().orElseThrow();
        assertEquals(9600, strength.m_19557_());
        assertEquals(1, strength.m_19564_());
        assertEquals(2, PotionUtils.m_43547_(fused).size());

        // A fused potion put back in with another potion yields nothing.
        fill(fused.m_41777_(), potion(Potions.f_43603_), ItemStack.f_41583_);
        mortar().m_6836_(3, ItemStack.f_41583_);
        host.tick(60);
        assertTrue(mortar().m_8020_(3).m_41619_(), "a fused potion is not fused again");
    }

    @Test
    void dryingRackDriesHerbs() {
        BlockPos rack = new BlockPos(3, 64, 3);
        level.m_46597_(rack, ModBlocks.DRYING_RACK.m_49966_());
        // Using an item the rack can't dry gets a list of the herbs it does dry.
        hold(new ItemStack(Items.DIRT));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, rack);
        assertEquals("This rack dries Hemp, Nettle, and Thyme.", lastMessage());
        hold(new ItemStack(ModItems.NETTLE, 3));
        // Using the held nettle puts one of the three on the rack.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, rack);
        assertEquals(2, alex.m_21205_().m_41613_());
        // After 200 ticks 20 seconds, 400 ticks, remain, so drying takes 600 ticks in all.
        host.tick(200);
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, rack);
        assertEquals("Drying: 20 seconds remaining", lastMessage());
        // Resetting mastery mid-way doesn't stop the drying; collecting it gives one dried nettle
        // and marks it studied again.
        host.runCommand(alex, "/apothecary mastery reset_all");
        host.tick(400);
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, rack);
        assertEquals(1, alex.m_150109_().m_18947_(ModItems.DRIED_NETTLE));
        assertEquals(MasteryLevel.STUDIED, DiaryAPI.getMastery(alex, SubstanceType.UTILITY_INGREDIENT, "dried_nettle"));

        // Another nettle goes on the rack, and breaking the rack drops it as an item.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, rack);
        host.breakBlock(alex, rack);
        assertTrue(host.itemsAt(level, rack).stream().anyMatch(s -> s.m_150930_(ModItems.NETTLE)));
    }
}
