/*
 * Builds a command tree under "apothecary" that applies or removes illnesses and dosage conditions
 * on players, and unlocks or wipes all diary mastery. Each leaf command acts on the executing
 * player when given no target, or on each selected player when a targets argument follows. Every
 * run reports to the affected players and to the source, and returns a count as the command
 * result. Unlocking sets every id in a catalog built fresh on each call, adds all deduction ids,
 * and then syncs. Removal sends every id, including the combined "all", through one dispatcher
 * that counts only conditions that were actually present.
 */
package net.mcreator.anapothecarysdairy.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.DiaryCapabilityHandler;
import net.mcreator.anapothecarysdairy.diary.DiarySyncHandler;
import net.mcreator.anapothecarysdairy.diary.IDiaryCapability;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
import net.mcreator.anapothecarysdairy.poison.AlcoholDosage;
import net.mcreator.anapothecarysdairy.poison.HallucinogenDosage;
import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.mcreator.anapothecarysdairy.poison.SleepingAgentDosage;
import net.mcreator.anapothecarysdairy.research.DeductionRules;
import net.mcreator.anapothecarysdairy.vanilla.VanillaPotionIdentity;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribing on the Forge bus lets the static register method receive the command registration
 * event without any manual wiring.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ApothecaryMasteryCommands {
	/**
	 * These are the only ids the apply command accepts, and they double as its tab suggestions.
	 */
	private static final List<String> CONDITIONS = List.of("common_cold", "food_poisoning", "swamp_fever", "infection",
			"nightshade_poisoning", "hemlock_poisoning", "intoxication", "hangover", "medicine_poisoning");

	/**
	 * The removal list is a superset of the apply list: it adds dosage conditions that cannot be
	 * applied here, plus "effects" and the catch-all "all".
	 */
	private static final List<String> REMOVABLE_ILLNESSES = List.of("common_cold", "food_poisoning", "swamp_fever",
			"infection", "nightshade_poisoning", "hemlock_poisoning", "intoxication", "hangover", "medicine_poisoning",
			"hallucinogen", "sleeping_agent", "effects", "all");

	private ApothecaryMasteryCommands() {
	}

	@SubscribeEvent
	public static void register(final RegisterCommandsEvent event) {
		final CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
		// The requires predicate sits on the root literal, so it gates every subcommand. Both
		// "reset_all" and "lock_all" are built by resetCommand, so the two names behave the same.
		dispatcher.register(Commands.m_82127_("apothecary").requires(source -> source.m_6761_(2))
				.then(Commands.m_82127_("mastery")
						.then(unlockCommand("unlock_all"))
						.then(resetCommand("reset_all"))
						.then(resetCommand("lock_all")))
				.then(Commands.m_82127_("illness").then(applyIllnessCommand())
						.then(removeIllnessCommand())));
	}

	private static LiteralArgumentBuilder<CommandSourceStack> applyIllnessCommand() {
		// Without the targets argument the executing player is the only target, so a source with
		// no player cannot use the short form.
		return Commands.m_82127_("apply")
				.then(Commands.m_82129_("illness", StringArgumentType.word())
						.suggests((context, builder) -> SharedSuggestionProvider.m_82970_(CONDITIONS, builder))
						.executes(context -> applyCondition(context.getSource(),
								StringArgumentType.getString(context, "illness"), List.of(context.getSource().m_81375_())))
						.then(Commands.m_82129_("targets", EntityArgument.m_91470_())
								.executes(context -> applyCondition(context.getSource(),
										StringArgumentType.getString(context, "illness"), EntityArgument.m_91477_(context, "targets")))));
	}

	private static int applyCondition(final CommandSourceStack source, final String condition,
			final Collection<ServerPlayer> targets) {
		// Suggestions do not restrict what a word argument accepts, so an unknown id is checked
		// here first. It fails with result 0 before any player is touched.
		if (!CONDITIONS.contains(condition)) {
			source.m_81352_(Component.m_237113_("Unknown illness: " + condition));
			return 0;
		}
		for (ServerPlayer player : targets) {
			switch (condition) {
				case "common_cold" -> IllnessManager.contract(player, IllnessManager.Illness.COMMON_COLD);
				case "food_poisoning" -> IllnessManager.contract(player, IllnessManager.Illness.FOOD_POISONING);
				case "swamp_fever" -> IllnessManager.contract(player, IllnessManager.Illness.SWAMP_FEVER);
				case "infection" -> IllnessManager.contract(player, IllnessManager.Illness.INFECTION);
				case "nightshade_poisoning" -> {
					// Each poisoning case applies a dose of 80 and records two diary experiments,
					// one under POISON for the plant and one under ILLNESS for the condition.
					NightshadeDosage.applyDose(player, 80);
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, "nightshade", 80.0F, 0, 3);
					DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, "nightshade_poisoning", 80.0F, 0, 3);
				}
				case "hemlock_poisoning" -> {
					HemlockDosage.applyDose(player, 80);
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, "hemlock", 80.0F, 0, 3);
					DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, "hemlock_poisoning", 80.0F, 0, 3);
				}
				// Intoxication applies the alcohol dose only and records no diary entry here.
				case "intoxication" -> AlcoholDosage.applyDose(player, 80);
				case "hangover" -> {
					// If the hangover effect is null, the effect is skipped but the diary entry is
					// still recorded.
					if (ModMobEffects.HANGOVER != null)
						player.m_7292_(new MobEffectInstance(ModMobEffects.HANGOVER, 2400, 1, false, true));
					DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, "hangover", 1.0F, 2400, 2);
				}
				case "medicine_poisoning" -> {
					MedicineDoseManager.addLoad(player, 90);
					DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, "medicine_poisoning", 90.0F, 0, 2);
				}
			}
			player.m_5661_(Component.m_237113_("Applied condition: " + condition.replace('_', ' ')), false);
		}
		// The result counts targeted players, not successful applications. Three selected players
		// give 3 even if a case had nothing to apply.
		source.m_288197_(() -> Component.m_237113_("Applied " + condition + " to " + targets.size() + " player(s)."), true);
		return targets.size();
	}

	private static LiteralArgumentBuilder<CommandSourceStack> removeIllnessCommand() {
		return Commands.m_82127_("remove")
				.then(Commands.m_82129_("illness", StringArgumentType.word())
						.suggests((context, builder) -> SharedSuggestionProvider.m_82970_(REMOVABLE_ILLNESSES, builder))
						.executes(context -> removeIllness(context.getSource(),
								StringArgumentType.getString(context, "illness"), List.of(context.getSource().m_81375_())))
						.then(Commands.m_82129_("targets", EntityArgument.m_91470_())
								.executes(context -> removeIllness(context.getSource(),
										StringArgumentType.getString(context, "illness"), EntityArgument.m_91477_(context, "targets")))));
	}

	private static int removeIllness(final CommandSourceStack source, final String illnessId,
			final Collection<ServerPlayer> targets) {
		// As with applying, an id outside the removable list fails with 0 and leaves all players
		// untouched.
		if (!REMOVABLE_ILLNESSES.contains(illnessId)) {
			source.m_81352_(Component.m_237113_("Unknown illness: " + illnessId));
			return 0;
		}
		int removed = 0;
		for (ServerPlayer player : targets) {
			// The counts from each player add up, so "all" on two players who each had three
			// conditions returns 6.
			removed += removeCondition(player, illnessId);
			player.m_5661_(Component.m_237113_(illnessId.equals("all")
					? "All illnesses, dosage conditions, and effects were removed."
					: "Removed: " + illnessId.replace('_', ' ')), false);
		}
		// The lambda below needs an effectively final variable, so the running total is copied
		// first.
		final int totalRemoved = removed;
		source.m_288197_(() -> Component.m_237113_("Removed " + totalRemoved + " illness(es) from " + targets.size()
				+ " player(s)."), true);
		return removed;
	}

	/**
	 * Yields 1 for each listed condition that was present before removal and 0 otherwise, so
	 * repeating a removal counts 0 the second time.
	 */
	private static int removeCondition(final ServerPlayer player, final String id) {
		return switch (id) {
			case "common_cold" -> IllnessManager.cure(player, IllnessManager.Illness.COMMON_COLD) ? 1 : 0;
			case "food_poisoning" -> IllnessManager.cure(player, IllnessManager.Illness.FOOD_POISONING) ? 1 : 0;
			case "swamp_fever" -> IllnessManager.cure(player, IllnessManager.Illness.SWAMP_FEVER) ? 1 : 0;
			case "infection" -> IllnessManager.cure(player, IllnessManager.Illness.INFECTION) ? 1 : 0;
			case "nightshade_poisoning" -> {
				// The current dose is read, then reduced by that whole amount. The yield tests the
				// value read before the reduction, so an unpoisoned player counts 0.
				final int dose = NightshadeDosage.getDose(player);
				NightshadeDosage.reduceDose(player, dose);
				yield dose > 0 ? 1 : 0;
			}
			case "hemlock_poisoning" -> {
				final int dose = HemlockDosage.getDose(player);
				HemlockDosage.reduceDose(player, dose);
				yield dose > 0 ? 1 : 0;
			}
			case "intoxication" -> AlcoholDosage.clear(player) ? 1 : 0;
			// The && short-circuits, so a null hangover effect is never passed to the removal call
			// and the case yields 0.
			case "hangover" -> ModMobEffects.HANGOVER != null && player.m_21195_(ModMobEffects.HANGOVER) ? 1 : 0;
			case "medicine_poisoning" -> {
				final int load = MedicineDoseManager.getLoad(player);
				MedicineDoseManager.reduceLoad(player, load);
				yield load > 0 ? 1 : 0;
			}
			case "hallucinogen" -> HallucinogenDosage.clear(player) ? 1 : 0;
			case "sleeping_agent" -> SleepingAgentDosage.clear(player) ? 1 : 0;
			case "effects" -> clearEffects(player);
			// Recurses into the single-condition cases, then clears effects last. If cureAll
			// returns 1 and the player also had nightshade and a leftover potion effect, the total
			// is 3. Hangover is removed before clearEffects, so it is counted once.
			case "all" -> {
				int count = IllnessManager.cureAll(player);
				count += removeCondition(player, "nightshade_poisoning");
				count += removeCondition(player, "hemlock_poisoning");
				count += removeCondition(player, "intoxication");
				count += removeCondition(player, "hangover");
				count += removeCondition(player, "medicine_poisoning");
				count += removeCondition(player, "hallucinogen");
				count += removeCondition(player, "sleeping_agent");
				count += clearEffects(player);
				yield count;
			}
			default -> 0;
		};
	}

	/**
	 * The "had effects" check must come before the clear, otherwise it would always see an empty
	 * collection. Any number of effects counts as 1.
	 */
	private static int clearEffects(final ServerPlayer player) {
		final boolean hadEffects = !player.m_21220_().isEmpty();
		player.m_21219_();
		return hadEffects ? 1 : 0;
	}

	private static LiteralArgumentBuilder<CommandSourceStack> unlockCommand(final String name) {
		return Commands.m_82127_(name)
				.executes(context -> unlock(context.getSource(), List.of(context.getSource().m_81375_())))
				.then(Commands.m_82129_("targets", EntityArgument.m_91470_())
						.executes(context -> unlock(context.getSource(), EntityArgument.m_91477_(context, "targets"))));
	}

	private static LiteralArgumentBuilder<CommandSourceStack> resetCommand(final String name) {
		return Commands.m_82127_(name)
				.executes(context -> reset(context.getSource(), List.of(context.getSource().m_81375_())))
				.then(Commands.m_82129_("targets", EntityArgument.m_91470_())
						.executes(context -> reset(context.getSource(), EntityArgument.m_91477_(context, "targets"))));
	}

	private static int unlock(final CommandSourceStack source, final Collection<ServerPlayer> targets) {
		// Built once per command run and shared by every target, so a large selector does not
		// rebuild the potion scan per player.
		final Map<SubstanceType, Set<String>> catalog = buildCatalog();
		for (ServerPlayer player : targets) {
			// Players without the diary capability are skipped silently, yet they are still
			// synced, messaged and counted in the result.
			player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).ifPresent(diary -> {
				for (var category : catalog.entrySet()) {
					for (String id : category.getValue()) {
						diary.setMastery(category.getKey(), id, MasteryLevel.MASTERED);
					}
				}
				for (DeductionRules.Rule rule : DeductionRules.RULES) {
					diary.addDeduction(rule.id());
				}
				// These two deduction ids are added by hand because they are not among
				// DeductionRules.RULES.
				diary.addDeduction("intoxication_cure");
				diary.addDeduction("hangover_cure");
			});
			// The sync follows the capability change so the client-side diary shows the new state.
			DiarySyncHandler.sync(player);
			player.m_5661_(Component.m_237113_("All apothecary mastery has been unlocked."), false);
		}
		source.m_288197_(() -> Component.m_237113_("Unlocked all apothecary mastery for " + targets.size() + " player(s)."), true);
		return targets.size();
	}

	private static int reset(final CommandSourceStack source, final Collection<ServerPlayer> targets) {
		for (ServerPlayer player : targets) {
			// clearAll runs through a method reference on the same capability, and players without
			// it are skipped as in unlock.
			player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).ifPresent(IDiaryCapability::clearAll);
			DiarySyncHandler.sync(player);
			player.m_5661_(Component.m_237113_("All apothecary mastery has been reset."), false);
		}
		source.m_288197_(() -> Component.m_237113_("Reset all apothecary mastery for " + targets.size() + " player(s)."), true);
		return targets.size();
	}

	private static Map<SubstanceType, Set<String>> buildCatalog() {
		// Every SubstanceType gets an empty ordered set up front, so catalog.get in add and in the
		// potion loop never returns null. Categories with no listed ids stay empty.
		Map<SubstanceType, Set<String>> catalog = new EnumMap<>(SubstanceType.class);
		for (SubstanceType type : SubstanceType.values())
			catalog.put(type, new LinkedHashSet<>());
		add(catalog, SubstanceType.HERB, "hemp", "grapes", "nettle", "thyme", "salvia",
				"chamomile", "ginger", "calendula", "milk_thistle");
		// "nightshade" and "hemlock" also appear under POISON. The sets are separate per category,
		// so both entries are kept and mastered independently.
		add(catalog, SubstanceType.DANGEROUS_HERB, "nightshade", "hemlock");
		add(catalog, SubstanceType.MINERAL, "magma_cream", "blaze_powder");
		add(catalog, SubstanceType.ANIMAL_INGREDIENT, "spider_eye", "fermented_spider_eye",
				"ghast_tear", "phantom_membrane", "rabbit_foot", "pufferfish");
		add(catalog, SubstanceType.UTILITY_INGREDIENT, "dried_hemp", "dried_nettle",
				"dried_thyme", "hemp_seeds", "hemp_fiber", "hemp_oil",
				"grape_seeds", "herb_fertilizer", "bamboo_basket", "grape_must",
				"research_desk", "willow_bark", "nether_wart", "glistering_melon_slice");
		add(catalog, SubstanceType.POISON, "nightshade", "hemlock", "crop_blight",
				"hallucinogen", "sleeping_agent");
		add(catalog, SubstanceType.MEDICINE, "hemp_tea", "plant_antidote",
				"fortitude_tonic", "respiratory_elixir",
				"digestive_tea", "fever_remedy", "antiseptic_wash");
		add(catalog, SubstanceType.ILLNESS, "common_cold", "food_poisoning", "swamp_fever",
				"infection", "nightshade_poisoning", "hemlock_poisoning",
				"intoxication", "hangover", "medicine_poisoning");
		add(catalog, SubstanceType.ALCOHOL, "grape_wine", "young_grape_wine",
				"distilled_alcohol", "brewery_alcohol");
		add(catalog, SubstanceType.STEW, "night_vision", "jump_boost", "weakness", "blindness",
				"poison", "saturation", "fire_resistance", "regeneration", "wither");
		// Every registered potion that maps to a known vanilla identity
		ForgeRegistries.POTIONS.getValues().forEach(potion -> {
			// Potions without a canonical vanilla identity yield null and are left out, so the
			// POTION set holds only mapped ids from the registry at call time.
			final String id = VanillaPotionIdentity.canonicalId(potion);
			if (id != null) {
				catalog.get(SubstanceType.POTION).add(id);
			}
		});
		return catalog;
	}

	private static void add(Map<SubstanceType, Set<String>> catalog, SubstanceType type, String... ids) {
		// Duplicate ids within one category collapse in the set, and the LinkedHashSet keeps the
		// listed order for iteration in unlock.
		catalog.get(type).addAll(List.of(ids));
	}
}
