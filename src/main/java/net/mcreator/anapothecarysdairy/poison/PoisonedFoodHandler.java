package net.mcreator.anapothecarysdairy.poison;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles eating poisoned food and drinking Potent Nightshade: schedules the
 * tagged poison and keeps poisoned food from granting extra saturation.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PoisonedFoodHandler {

	/** Defaults used when the food's tag has no duration or amplifier. */
	private static final int EFFECT_DURATION_TICKS = 300;
	private static final int EFFECT_AMPLIFIER = 0;
	/**
	 * Saturation is snapshotted at {@code Start} and any excess beyond this
	 * snapshot is removed at {@code Finish}.
	 */
	private static final Map<UUID, Float> SATURATION_BEFORE_EATING = new ConcurrentHashMap<>();

	@SubscribeEvent
	public static void onStartEating(LivingEntityUseItemEvent.Start event) {
		// Only poisoned food is snapshotted, so unpoisoned eating leaves no entry and Finish does
		// not clamp it.
		if (event.getEntity() instanceof ServerPlayer serverPlayer && isPoisoned(event.getItem())) {
			SATURATION_BEFORE_EATING.put(serverPlayer.m_20148_(), serverPlayer.m_36324_().m_38722_());
		}
	}

	@SubscribeEvent
	public static void onStopEating(LivingEntityUseItemEvent.Stop event) {
		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			// Dropping the snapshot when eating is interrupted keeps a stale value from clamping a
			// later, unrelated meal.
			SATURATION_BEFORE_EATING.remove(serverPlayer.m_20148_());
		}
	}

	@SubscribeEvent
	public static void onFinishEating(LivingEntityUseItemEvent.Finish event) {
		// Use events also fire client-side; scheduling and saturation changes happen only for the
		// server player.
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;

		ItemStack stack = event.getItem();

		// Drinking Potent Nightshade applies a fixed dose directly.
		if (ModPotions.POTENT_NIGHTSHADE != null && PotionUtils.m_43579_(stack) == ModPotions.POTENT_NIGHTSHADE) {
			NightshadeDosage.Severity severity = NightshadeDosage.applyDose(player, 40);
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, "nightshade", 40f, 0, severity.ordinal());
			return;
		}

		CompoundTag tag = stack.m_41783_();
		// Untagged food returns here, so its saturation is never touched; this relies on Start
		// having stored nothing for it.
		if (tag == null || !tag.m_128441_("AnApothecarysDairyPoison"))
			return;

		String poisonId = tag.m_128461_("AnApothecarysDairyPoison");
		// Missing keys fall back to the class defaults rather than to the tag's zero, so a tag
		// holding only the poison id still lasts 300 ticks.
		int duration = tag.m_128441_("AnApothecarysDairyPoisonDuration") ? tag.m_128451_("AnApothecarysDairyPoisonDuration") : EFFECT_DURATION_TICKS;
		int amplifier = tag.m_128441_("AnApothecarysDairyPoisonAmplifier") ? tag.m_128451_("AnApothecarysDairyPoisonAmplifier") : EFFECT_AMPLIFIER;

		DelayedFoodPoisonHandler.schedule(player, poisonId, duration, amplifier);

		// Poisoned food grants no saturation beyond what the player had before eating.
		Float before = SATURATION_BEFORE_EATING.remove(player.m_20148_());
		if (before != null) {
			FoodData foodData = player.m_36324_();
			// Taking the minimum only lowers saturation; if eating somehow spent saturation it is
			// left lower, never raised back.
			foodData.m_38717_(Math.min(foodData.m_38722_(), before));
		}
	}

	/**
	 * Apply a poison immediately.
	 */
	public static void applyPoisonNow(ServerPlayer player, String poisonId, int duration, int amplifier) {
		if ("nightshade".equals(poisonId)) {
			// Dose grows with the amplifier.
			int dose = 30 + Math.max(0, amplifier) * 15;
			NightshadeDosage.Severity severity = NightshadeDosage.applyDose(player, dose);
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, dose, 0, severity.ordinal());
		} else if ("hemlock".equals(poisonId)) {
			int dose = 30 + Math.max(0, amplifier) * 15;
			int newDose = HemlockDosage.applyDose(player, dose);
			// Diary severity is the new dose scaled down and floored at 1, so a dose of 19 or less
			// still records as 1.
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, dose, 0, Math.max(1, newDose / 20));
		} else if ("hallucinogen".equals(poisonId)) {
			int dose = 30 + Math.max(0, amplifier) * 15;
			int newDose = HallucinogenDosage.applyDose(player, dose);
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, dose, 0, Math.max(1, newDose / 30));
		} else if ("sleeping_agent".equals(poisonId)) {
			int dose = 30 + Math.max(0, amplifier) * 15;
			int newDose = SleepingAgentDosage.applyDose(player, dose);
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, dose, 0, Math.max(1, newDose / 30));
		} else {
			// Unknown ids, including "vanilla_poison", fall through to a plain effect with the
			// stored duration and amplifier.
			player.m_7292_(new MobEffectInstance(resolveEffect(poisonId), duration, amplifier));
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 1f, duration, amplifier + 1);
		}
	}

	private static boolean isPoisoned(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return tag != null && tag.m_128441_("AnApothecarysDairyPoison");
	}

	private static MobEffect resolveEffect(String poisonId) {
		if ("nightshade".equals(poisonId) && ModMobEffects.NIGHTSHADE_SICKNESS != null)
			return ModMobEffects.NIGHTSHADE_SICKNESS;
		// Any id without a dedicated effect, or nightshade before its effect is registered,
		// becomes vanilla Poison.
		return MobEffects.f_19614_;
	}
}
