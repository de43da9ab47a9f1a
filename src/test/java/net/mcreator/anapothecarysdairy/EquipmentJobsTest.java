/*
 * Tests wearable and weapon-side jobs through the host server, using ConsumableJobsTest's static
 * helpers and desk. Potions and vials tip an off-hand sword, Hemp Oil stabilizes the coating for
 * two diluted hits, and only the player's own melee hits spend it. Salvia is eaten, planted or
 * burned into a shared dream that sends nearby players away and back. A worn basket opens 18 slots
 * that persist in its stack, and a full Maomao outfit gives a set effect. Each test starts from a
 * fresh host, Alex, and a desk at DESK.
 */
package net.mcreator.anapothecarysdairy;

import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.items.MaomaoArmorItem;
import net.mcreator.anapothecarysdairy.items.MedicineQuality;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.mcreator.anapothecarysdairy.network.OpenBasketPacket;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sword coatings, Salvia, the worn basket (server part) and the Maomao outfit, driven through the host's server. */
class EquipmentJobsTest {
    GameHost host;
    ServerPlayer alex;
    ServerLevel level;

    @BeforeEach
    void start() {
        host = GameHost.start();
        alex = host.login("Alex");
        level = host.overworld();
        // identify uses DESK, imported from ConsumableJobsTest, so the desk must be placed here
        // too.
        level.m_46597_(DESK, ModBlocks.RESEARCH_DESK.m_49966_());
    }

    @Test
    void swordsAreTippedOnceStabilizedWithHempOilAndSpentOnHits() {
        ServerPlayer sam = host.login("Sam");
        Cow cow = new Cow(level);
        level.m_7967_(cow);
        identify(host, alex, potion(Potions.POISON), potion(Potions.f_43603_), new ItemStack(ModItems.HEMP_OIL));
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        alex.m_21008_(OFF, sword);
        // With a sword in the off hand, a poison potion tips the sword instead of being drunk, and
        // the emptied bottle takes its place in the main hand.
        alex.m_21008_(MAIN, potion(Potions.POISON));
        host.useItem(alex, MAIN);
        assertEquals(1, messages(alex, "Sword tipped with"));
        assertTrue(alex.m_21205_().m_150930_(Items.f_42590_), "the potion is used up, not drunk");
        assertFalse(alex.m_21023_(MobEffects.f_19614_));

        alex.m_21008_(MAIN, potion(Potions.f_43603_));
        host.useItem(alex, MAIN);
        // A tipped sword refuses a second coating, and the potion stays in the hand.
        assertEquals(1, messages(alex, "That sword is already tipped."));
        assertEquals(1, alex.m_21205_().m_41613_());

        alex.m_21008_(MAIN, new ItemStack(ModItems.HEMP_OIL));
        host.useItem(alex, MAIN);
        assertEquals(1, messages(alex, "Hemp Oil stabilizes the coating"));
        assertTrue(sword.m_41651_(alex, TooltipFlag.f_256752_).stream().anyMatch(c -> c.getString().contains("(2 diluted hits)")));

        // swapHands moves the sword to the main hand for attacking and back again for the next
        // use.
        host.swapHands(alex);
        assertTrue(host.attack(alex, cow));
        // A stabilized coating is diluted: 900 × 0.75 = 675 ticks.
        assertEquals(675, cow.m_21124_(MobEffects.f_19614_).m_19557_(), "900 ticks at 0.75");
        assertEquals(1, messages(alex, "one hit remaining"));
        host.swapHands(alex);
        alex.m_21008_(MAIN, new ItemStack(ModItems.HEMP_OIL));
        host.useItem(alex, MAIN);
        assertEquals(1, messages(alex, "That coating is already stabilized."));
        host.swapHands(alex);
        assertTrue(host.attack(alex, sam));
        assertEquals(675, sam.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(1, messages(alex, "The sword coating is spent."));
        assertFalse(sword.m_41783_().m_128441_("AnApothecarysDairySwordCoating"));
        host.attack(alex, cow);
        assertEquals(1, messages(alex, "The sword coating is spent."));
    }

    @Test
    void vialCoatingsDoseByQualityAndOnlyMeleeHitsSpendThem() {
        Cow cow = new Cow(level);
        level.m_7967_(cow);
        ItemStack vial = new ItemStack(ModItems.NIGHTSHADE_EXTRACT);
        MedicineQuality.set(vial, 2);
        identify(host, alex, vial);
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        alex.m_21008_(OFF, sword);
        alex.m_21008_(MAIN, vial);
        host.useItem(alex, MAIN);
        host.swapHands(alex);
        Zombie zombie = new Zombie(level);
        host.mobAttack(zombie, cow, 1.0F);
        // Neither a mob's attack nor damage from a source built from the zombie and Alex counts as
        // the player's own swing, so the coating stays.
        cow.m_6469_(level.m_269111_().m_269104_(zombie, alex), 1.0F);
        assertEquals(0, NightshadeDosage.getDose(cow), "hits that are not the player's own swing leave the coating");
        host.attack(alex, cow);
        // Quality 2 adds 2 × 10 to the base 35.
        assertEquals(55, NightshadeDosage.getDose(cow), "35 plus 10 per quality level");
    }

    @Test
    void salviaIsEatenPlacedOrBurnedIntoADream() {
        identify(host, alex, new ItemStack(ModItems.SALVIA));
        use(host, alex, new ItemStack(ModItems.SALVIA, 2));
        // Eating Salvia gives the checked effect at amplifier 1 for 600 ticks.
        assertEquals(1, alex.m_21124_(MobEffects.f_19605_).m_19564_());
        assertEquals(600, alex.m_21124_(MobEffects.f_19605_).m_19557_());
        BlockPos grass = new BlockPos(9, 63, 9);
        level.m_46597_(grass, Blocks.GRASS_BLOCK.m_49966_());
        // Only while this flag on Alex is on does using Salvia on grass place the Salvia block
        // above the grass; it is switched off again before the campfire step.
        alex.m_20260_(true);
        host.useOnBlock(alex, MAIN, grass);
        assertTrue(level.m_8055_(grass.m_7494_()).m_60713_(ModBlocks.SALVIA));
        alex.m_20260_(false);

        // A small border keeps the landing within 64 blocks of its centre, where every level has a floor.
        for (ServerLevel l : host.server.m_129785_()) {
            l.m_6857_().m_61917_(100);
            for (int x = -64; x <= 64; x++) for (int z = -64; z <= 64; z++) l.blocks().put(new BlockPos(x, 40, z), Blocks.STONE.m_49966_());
        }
        BlockPos fire = new BlockPos(3, 64, 3);
        level.m_46597_(fire, Blocks.CAMPFIRE.m_49966_());
        ServerPlayer sam = host.login("Sam"), bob = host.login("Bob");
        // The fire's centre is at (3.5, 3.5): Alex stands 4.5 blocks from it and Sam about 2.5,
        // both within six, while Bob's 7.5 puts him out of range.
        alex.m_6034_(3.5, 64, 8);
        sam.m_6034_(1, 64, 3);
        bob.m_6034_(3.5, 64, 11);
        alex.m_21008_(MAIN, new ItemStack(ModItems.SALVIA, 2));
        host.useOnBlock(alex, MAIN, fire);
        // One Salvia of the two goes onto the fire, and the campfire is empty again after the 20
        // ticks.
        assertEquals(1, alex.m_21205_().m_41613_(), "one Salvia goes onto the fire");
        host.tick(20);
        assertEquals(1, messages(alex, "The Salvia smoke tears you out of reality."));
        assertEquals(1, messages(sam, "The Salvia smoke tears you out of reality."));
        assertEquals(0, messages(bob, "The Salvia smoke"), "Bob stood more than six blocks away");
        assertTrue(((CampfireBlockEntity) level.m_7702_(fire)).m_59065_().stream().allMatch(ItemStack::m_41619_));
        assertTrue(alex.m_21023_(ModMobEffects.HALLUCINATING));
        assertEquals(41.0, alex.m_20186_(), "the dream lands on the highest ground");
        assertTrue(Math.abs(alex.m_20185_()) <= 64.5 && Math.abs(alex.m_20189_()) <= 64.5);

        // While dreaming, Alex can neither take damage nor be killed.
        assertFalse(alex.m_6469_(alex.m_9236_().m_269111_().m_269425_(), 100.0F), "dreamers can't be hurt");
        alex.die(alex.m_9236_().m_269111_().m_269341_());
        assertFalse(alex.m_21224_(), "or die");

        // After 1200 ticks each dreamer is back in the original level at the block position held
        // before the dream, with 2 to 4 harmful effects besides the hallucination.
        host.tick(1200);
        assertSame(level, alex.m_9236_());
        assertEquals(new BlockPos(3, 64, 8), alex.m_20183_());
        assertEquals(1, messages(alex, "You wake where you began"));
        for (ServerPlayer dreamer : List.of(alex, sam)) {
            List<MobEffect> returned = dreamer.m_21220_().stream().map(MobEffectInstance::m_19544_).filter(e -> e != ModMobEffects.HALLUCINATING).toList();
            assertTrue(returned.size() >= 2 && returned.size() <= 4 && returned.stream().allMatch(e -> e.m_19483_() == MobEffectCategory.HARMFUL), "debuffs: " + returned);
        }
        assertEquals(new BlockPos(1, 64, 3), sam.m_20183_());
        assertTrue(alex.m_21223_() >= 1.0F);
    }

    @Test
    void aWornBasketOpensEighteenSlotsKeptInTheStack() {
        identify(host, alex, new ItemStack(ModItems.BAMBOO_BASKET));
        NetworkHandler.CHANNEL.sendToServer(new OpenBasketPacket());
        // Without a worn basket the packet opens no menu.
        assertNull(alex.f_36096_, "nothing opens without a worn basket");

        alex.m_21008_(MAIN, new ItemStack(ModItems.BAMBOO_BASKET));
        // Using the basket from the hand equips it to the chest slot, and that stack is what holds
        // the contents.
        host.useItem(alex, MAIN);
        ItemStack basket = alex.m_6844_(EquipmentSlot.CHEST);
        assertTrue(basket.m_150930_(ModItems.BAMBOO_BASKET));
        alex.m_150109_().m_6836_(1, new ItemStack(Items.BREAD, 7));
        NetworkHandler.CHANNEL.sendToServer(new OpenBasketPacket());
        ChestMenu menu = (ChestMenu) alex.f_36096_;
        assertEquals(18, menu.m_39261_().m_6643_());
        // The client menu holds the 18 basket slots plus 36 player slots.
        assertEquals(18 + 36, host.clientMenu.f_38839_.size());
        // Index 18 + 27 + 1 = 46 addresses inventory slot 1 if, as in a chest menu, the 27 main
        // slots come before the hotbar; that is where the bread is, and it moves into the basket.
        menu.m_7648_(alex, 18 + 27 + 1);
        assertFalse(menu.m_39261_().m_7013_(1, new ItemStack(ModItems.BAMBOO_BASKET)), "a basket can't go in a basket");
        // Closing the menu is what writes the contents into the stack's BasketInventory tag;
        // reopening shows the 7 bread in the first slot.
        alex.m_6915_();
        assertTrue(alex.m_150109_().m_8020_(1).m_41619_());
        assertTrue(basket.m_41783_().m_128441_("BasketInventory"));

        NetworkHandler.CHANNEL.sendToServer(new OpenBasketPacket());
        ItemStack inside = ((ChestMenu) alex.f_36096_).m_39261_().m_8020_(0);
        assertTrue(inside.m_150930_(Items.BREAD));
        assertEquals(7, inside.m_41613_());
    }

    @Test
    void aFullMaomaoOutfitGivesItsEffect() {
        List<Item> midnight = List.of(ModItems.MIDNIGHT_DANCE_HELMET, ModItems.MIDNIGHT_DANCE_CHESTPLATE, ModItems.MIDNIGHT_DANCE_LEGGINGS);
        for (Item piece : midnight) {
            alex.m_21008_(MAIN, new ItemStack(piece));
            host.useItem(alex, MAIN);
        }
        // With three pieces of one outfit worn, 80 ticks pass without the set effect.
        host.tick(80);
        assertFalse(alex.m_21023_(MobEffects.f_19611_), "three pieces give nothing");
        alex.m_21008_(MAIN, new ItemStack(ModItems.MIDNIGHT_DANCE_BOOTS));
        host.useItem(alex, MAIN);
        host.tick(40);
        // Within 40 ticks of the fourth piece, night vision appears with more than 220 ticks left.
        assertTrue(alex.m_21124_(MobEffects.f_19611_).m_19557_() > 220, "night vision lasts 260 ticks, renewed every 40");

        // Replacing one piece with another outfit's boots breaks the set; the existing effect is
        // removed so that only a fresh grant would show.
        alex.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.COURT_BLOOM_BOOTS));
        alex.m_21195_(MobEffects.f_19611_);
        host.tick(40);
        assertFalse(alex.m_21023_(MobEffects.f_19611_), "pieces of two outfits are no set");
        alex.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.COURT_BLOOM_HELMET));
        alex.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.COURT_BLOOM_CHESTPLATE));
        alex.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.COURT_BLOOM_LEGGINGS));
        host.tick(40);
        assertTrue(alex.m_21124_(MobEffects.f_19605_).m_19557_() > 60, "regeneration lasts 100 ticks");

        // Every outfit and armor type pair must be registered under the outfit id joined by an
        // underscore to the type's name, as a MaomaoArmorItem of that outfit and type whose
        // checked method returns true.
        for (MaomaoArmorItem.Outfit outfit : MaomaoArmorItem.Outfit.values())
            for (ArmorItem.Type type : ArmorItem.Type.values()) {
                Item item = BuiltInRegistries.f_257033_.get(new ResourceLocation("an_apothecarys_dairy", outfit.id() + "_" + type.m_266355_()));
                assertTrue(item instanceof MaomaoArmorItem m && m.outfit() == outfit && m.m_266204_() == type && item.m_41475_(), outfit + " " + type);
            }
    }
}
