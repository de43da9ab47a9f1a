/*
 * Turns item sightings into diary discoveries for server-side players through three event hooks:
 * picking an item up, crafting it, and a periodic sweep of the inventory. Each hook reduces its
 * event to a single Item and passes it to discoverItem. discoverItem matches that Item by identity
 * against a fixed chain of ModItems entries to get a SubstanceType and a string id. discover then
 * writes the entry through DiaryAPI only if the player has not discovered it yet, so any hook can
 * report the same item any number of times without a repeated diary call.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side handler that detects when the player picks up, crafts or carries
 * certain items and records the relevant discovery in the apothecary's diary.
 * <p>
 * Registered via {@code @Mod.EventBusSubscriber} so no explicit registration call
 * is needed in the main mod class.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class NewItemDiscoveryHandler {

	/**
	 * Only static event handlers live here, so the constructor is private and the class is never
	 * instantiated.
	 */
	private NewItemDiscoveryHandler() {
	}

	@SubscribeEvent
	public static void onPickup(final EntityItemPickupEvent event) {
		// Events for entities that are not a ServerPlayer, including any non-player entity, are
		// ignored, so only server-side players reach the diary.
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		// The picked-up entity's stack is reduced to its Item, so stack size and tags play no part
		// in the match.
		discoverItem(player, event.getItem().m_32055_().m_41720_());
	}

	@SubscribeEvent
	public static void onCraft(final PlayerEvent.ItemCraftedEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		discoverItem(player, event.getCrafting().m_41720_());
	}

	/**
	 * Runs every 20 ticks (≈1 second) and checks the player's inventory for any
	 * tracked items that have not been discovered yet.
	 */
	@SubscribeEvent
	public static void onInventoryTick(final TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both a START and an END phase each tick; keeping only END makes
		// the sweep run once per tick rather than twice.
		if (event.phase != TickEvent.Phase.END)
			return;
		if (!(event.player instanceof ServerPlayer player))
			return;
		// When f_19797_ is 40 the sweep runs, from 41 to 59 it returns early, and at 60 it runs
		// again.
		if (player.f_19797_ % 20 != 0)
			return;

		// Every slot index below m_6643_ is visited, including slots whose item was already
		// discovered; the check in discover keeps these repeats from reaching DiaryAPI.discover.
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			Item item = player.m_150109_().m_8020_(i).m_41720_();
			// Slots holding Items.f_41852_ are skipped before the lookup chain.
			if (item == Items.f_41852_)
				continue;
			discoverItem(player, item);
		}
	}

	/**
	 * Comparison is by reference equality, and the first matching branch wins; an item that
	 * matches no branch falls through without any diary call. HEMLOCK and HEMLOCK_EXTRACT both use
	 * the id "hemlock" and differ only in SubstanceType.
	 */
	private static void discoverItem(final ServerPlayer player, final Item item) {
		if (item == ModItems.HEMP) discover(player, SubstanceType.HERB, "hemp");
		else if (item == ModItems.SALVIA) discover(player, SubstanceType.HERB, "salvia");
		else if (item == ModItems.CHAMOMILE) discover(player, SubstanceType.HERB, "chamomile");
		else if (item == ModItems.GINGER) discover(player, SubstanceType.HERB, "ginger");
		else if (item == ModItems.WILLOW_BARK) discover(player, SubstanceType.UTILITY_INGREDIENT, "willow_bark");
		else if (item == ModItems.CALENDULA) discover(player, SubstanceType.HERB, "calendula");
		else if (item == ModItems.MILK_THISTLE) discover(player, SubstanceType.HERB, "milk_thistle");
		else if (item == ModItems.DRIED_HEMP) discover(player, SubstanceType.UTILITY_INGREDIENT, "dried_hemp");
		else if (item == ModItems.DRIED_NETTLE) discover(player, SubstanceType.UTILITY_INGREDIENT, "dried_nettle");
		else if (item == ModItems.DRIED_THYME) discover(player, SubstanceType.UTILITY_INGREDIENT, "dried_thyme");
		else if (item == ModItems.HEMP_SEEDS) discover(player, SubstanceType.UTILITY_INGREDIENT, "hemp_seeds");
		else if (item == ModItems.HEMP_FIBER) discover(player, SubstanceType.UTILITY_INGREDIENT, "hemp_fiber");
		else if (item == ModItems.HEMP_OIL) discover(player, SubstanceType.UTILITY_INGREDIENT, "hemp_oil");
		else if (item == ModItems.HEMP_TEA) discover(player, SubstanceType.MEDICINE, "hemp_tea");
		else if (item == ModItems.GRAPES) discover(player, SubstanceType.HERB, "grapes");
		else if (item == ModItems.GRAPE_SEEDS) discover(player, SubstanceType.UTILITY_INGREDIENT, "grape_seeds");
		else if (item == ModItems.HERB_FERTILIZER) discover(player, SubstanceType.UTILITY_INGREDIENT, "herb_fertilizer");
		else if (item == ModItems.BAMBOO_BASKET) discover(player, SubstanceType.UTILITY_INGREDIENT, "bamboo_basket");
		else if (item == ModItems.PLANT_ANTIDOTE) discover(player, SubstanceType.MEDICINE, "plant_antidote");
		else if (item == ModItems.GRAPE_MUST) discover(player, SubstanceType.UTILITY_INGREDIENT, "grape_must");
		else if (item == ModItems.YOUNG_GRAPE_WINE) discover(player, SubstanceType.ALCOHOL, "young_grape_wine");
		else if (item == ModItems.GRAPE_WINE) discover(player, SubstanceType.ALCOHOL, "grape_wine");
		else if (item == ModItems.DISTILLED_ALCOHOL) discover(player, SubstanceType.ALCOHOL, "distilled_alcohol");
		else if (item == ModItems.CROP_BLIGHT) discover(player, SubstanceType.POISON, "crop_blight");
		else if (item == ModItems.HEMLOCK) discover(player, SubstanceType.DANGEROUS_HERB, "hemlock");
		else if (item == ModItems.HEMLOCK_EXTRACT) discover(player, SubstanceType.POISON, "hemlock");
		else if (item == ModItems.FORTITUDE_TONIC) discover(player, SubstanceType.MEDICINE, "fortitude_tonic");
		else if (item == ModItems.RESPIRATORY_ELIXIR) discover(player, SubstanceType.MEDICINE, "respiratory_elixir");
		else if (item == ModItems.NETTLE) discover(player, SubstanceType.HERB, "nettle");
		else if (item == ModItems.THYME) discover(player, SubstanceType.HERB, "thyme");
		else if (item == ModItems.RESEARCH_DESK) discover(player, SubstanceType.UTILITY_INGREDIENT, "research_desk");
		else if (item == ModItems.DIGESTIVE_TEA) discover(player, SubstanceType.MEDICINE, "digestive_tea");
		else if (item == ModItems.FEVER_REMEDY) discover(player, SubstanceType.MEDICINE, "fever_remedy");
		else if (item == ModItems.ANTISEPTIC_WASH) discover(player, SubstanceType.MEDICINE, "antiseptic_wash");
		else if (item == ModItems.HALLUCINOGENIC_EXTRACT) discover(player, SubstanceType.POISON, "hallucinogen");
		else if (item == ModItems.SLEEPING_AGENT) discover(player, SubstanceType.POISON, "sleeping_agent");
	}

	/**
	 * The hasDiscovered check runs before every discover call, so a type and id pair that is
	 * already recorded, though seen again on each inventory sweep, does not reach
	 * DiaryAPI.discover again.
	 */
	private static void discover(final ServerPlayer player, final SubstanceType type, final String id) {
		if (!DiaryAPI.hasDiscovered(player, type, id))
			DiaryAPI.discover(player, type, id);
	}
}
