/*
 * A poison vial tied to one poisonId, with three ways to use it. administer, called with an
 * apothecary, a patient and a dosage, applies a quality-scaled dose through the matching dosage
 * tracker. Right-clicking with the main hand while m_21206_ holds food that ModFoodCompat accepts
 * writes poisonId into the food's tag instead of drinking. Otherwise use starts, and finishing the
 * drink applies a fixed dose of 35. Applied doses and planted poisons are logged as experiments
 * through DiaryAPI.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.compat.ModFoodCompat;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.poison.HallucinogenDosage;
import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.mcreator.anapothecarysdairy.poison.SleepingAgentDosage;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A vial that applies a poison to the player when used.
 * Each plant-derived type applies a dose through its dosage tracker instead of
 * a vanilla effect; unknown types fall back to vanilla poison.
 */
public class PoisonVialItem extends Item {
	/**
	 * Key under which poisoned food stores the vial's poisonId.
	 */
	public static final String POISON_TAG = "AnApothecarysDairyPoison";

	/**
	 * Both keys are removed when food is poisoned here, so duration and amplifier values left from
	 * an earlier poisoning do not stay paired with the new id.
	 */
	public static final String POISON_DURATION_TAG = "AnApothecarysDairyPoisonDuration";
	public static final String POISON_AMPLIFIER_TAG = "AnApothecarysDairyPoisonAmplifier";
	private final String poisonId;

	public PoisonVialItem(final String poisonId, final Item.Properties properties) {
		super(properties);

		this.poisonId = poisonId;
	}

	public String getPoisonId() {
		return poisonId;
	}

	public void administer(final Player apothecary, final Player patient, final ItemStack stack) {
		administer(apothecary, patient, stack, 1.0F);
	}

	public void administer(final Player apothecary, final Player patient, final ItemStack stack,
			final float dosage) {
		// The dose is a base of 35 plus 10 per quality level, scaled by dosage and floored at 1:
		// quality 2 at dosage 0.5 gives round(27.5) = 28, and dosage 0 gives 1.
		int preparedDose = Math.max(1, Math.round((35 + MedicineQuality.get(stack) * 10) * dosage));
		// An id matching none of the four branches applies nothing and records no experiment,
		// unlike the drinking path, which falls back to a vanilla effect.
		if ("nightshade".equals(poisonId)) {
			NightshadeDosage.Severity severity = NightshadeDosage.applyDose(patient, preparedDose);
			DiaryAPI.recordExperiment(apothecary, SubstanceType.POISON, poisonId, preparedDose, 0, severity.ordinal());
		} else if ("hemlock".equals(poisonId)) {
			int dose = HemlockDosage.applyDose(patient, preparedDose);
			// The outcome is the tracker's returned dose in steps of 20, at least 1: a returned 70
			// records 3.
			DiaryAPI.recordExperiment(apothecary, SubstanceType.POISON, poisonId, preparedDose, 0,
					Math.max(1, dose / 20));
		} else if ("hallucinogen".equals(poisonId)) {
			int total = HallucinogenDosage.applyDose(patient, preparedDose);
			// Hallucinogen and sleeping agent use steps of 30, so a returned total of 95 records 3
			// and anything under 60 records 1.
			DiaryAPI.recordExperiment(apothecary, SubstanceType.POISON, poisonId, preparedDose, 0,
					Math.max(1, total / 30));
		} else if ("sleeping_agent".equals(poisonId)) {
			int total = SleepingAgentDosage.applyDose(patient, preparedDose);
			DiaryAPI.recordExperiment(apothecary, SubstanceType.POISON, poisonId, preparedDose, 0,
					Math.max(1, total / 30));
		}
	}

	/**
	 * Right-click-in-air behaviour: attempt to poison food in the player's OFF hand
	 * instead of drinking from the vial.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player,
			final InteractionHand hand) {
		ItemStack vialStack = player.m_21120_(hand);
		// Only a main-hand vial can poison food; a vial in the other hand returns through m_19098_
		// without starting use.
		if (hand != InteractionHand.MAIN_HAND)
			return InteractionResultHolder.m_19098_(vialStack);
		ItemStack foodStack = player.m_21206_();
		// Without poisonable food to target, use begins and the vial is drunk through m_5922_.
		if (!ModFoodCompat.isPoisonableFood(foodStack, player)) {
			player.m_6672_(hand);
			return InteractionResultHolder.m_19096_(vialStack);
		}
		// The tag write, vial shrink and diary record run only when level.f_46443_ is false; this
		// path has no f_35937_ check, so the vial shrinks even when that flag is set.
		if (!level.f_46443_) {
			CompoundTag tag = foodStack.m_41784_();
			tag.m_128359_(POISON_TAG, poisonId);
			tag.m_128473_(POISON_DURATION_TAG);
			tag.m_128473_(POISON_AMPLIFIER_TAG);
			vialStack.m_41774_(1);
			// Planting poison records dosage 1.0 and outcome 1 whatever the poisonId.
			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 1.0F, 0, 1);
			player.m_5661_(Component.m_237113_("The food has been poisoned."), true);
		}
		// Succeeds on the client and consumes on the server, so the hand swing shows on the client
		// only.
		return InteractionResultHolder.m_19092_(vialStack, level.f_46443_);
	}

	@Override
	public int m_8105_(final ItemStack stack) { return 32; }

	@Override
	public UseAnim m_6164_(final ItemStack stack) { return UseAnim.DRINK; }

	/**
	 * Right-click-and-drink behaviour: consume the vial and apply the poison to
	 * the player's body directly.
	 */
	@Override
	public ItemStack m_5922_(final ItemStack stack, final Level level, final LivingEntity entity) {
		if (entity instanceof final Player player) {
			// Effects apply only when level.f_46443_ is false; a nightshade vial whose
			// NIGHTSHADE_SICKNESS is null skips its branch and reaches the vanilla fallback.
			if (!level.f_46443_) {
				// Apply poison based on vial type
				if ("nightshade".equals(poisonId) && ModMobEffects.NIGHTSHADE_SICKNESS != null) {
					NightshadeDosage.Severity severity = NightshadeDosage.applyDose(player, 35);
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 35.0F, 0, severity.ordinal());
				} else if ("hemlock".equals(poisonId)) {
					int dose = HemlockDosage.applyDose(player, 35);
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 35.0F, 0, Math.max(1, dose / 20));
				} else if ("hallucinogen".equals(poisonId)) {
					int dose = HallucinogenDosage.applyDose(player, 35);
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 35.0F, 0, Math.max(1, dose / 30));
				} else if ("sleeping_agent".equals(poisonId)) {
					int dose = SleepingAgentDosage.applyDose(player, 35);
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 35.0F, 0, Math.max(1, dose / 30));
				} else {
					// The fallback for unmatched ids applies MobEffects.f_19614_ for 200 ticks at
					// amplifier 0 and logs it with dosage 1.0 and duration 200.
					player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
					DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 1.0F, 200, 1);
				}
			}

			// When the last vial is used up, an empty stack is swapped for a fresh bottle;
			// otherwise the bottle goes into the inventory, or to m_36176_ when that fails.
			if (!player.m_150110_().f_35937_) {
				stack.m_41774_(1);
				if (stack.m_41619_())
					return new ItemStack(Items.f_42590_);
				ItemStack bottle = new ItemStack(Items.f_42590_);
				if (!player.m_150109_().m_36054_(bottle))
					player.m_36176_(bottle, false);
			}
		}

		return stack;
	}
}
