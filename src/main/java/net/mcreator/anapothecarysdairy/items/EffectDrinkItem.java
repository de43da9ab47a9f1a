/*
 * A drinkable medicine whose effects come from one of three factory methods, each pairing an id
 * with two MobEffectInstance templates. Drinking it, or another player's call to administer,
 * rescales each template's duration by three factors: the stack's MedicineQuality multiplier, the
 * dosage, and the tolerance MedicineDoseManager returns. The rescaled effects go to the patient
 * and the experiment is logged in the diary. coatingEffects returns the same templates scaled by
 * quality alone. The respiratory_elixir id also cures the common cold through IllnessManager.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.Arrays;
import java.util.List;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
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

public final class EffectDrinkItem extends Item {
	private final String id;
	/**
	 * These are templates: their durations are base values that administer and coatingEffects copy
	 * and rescale, never applying them directly. The first entry also supplies the duration
	 * recorded in the diary.
	 */
	private final MobEffectInstance[] effects;

	/**
	 * Private, so instances come only from the three factories below, whose ids match the string
	 * check in administer.
	 */
	private EffectDrinkItem(String id, Properties properties, MobEffectInstance... effects) {
		super(properties);
		this.id = id;
		this.effects = effects;
	}

	public static EffectDrinkItem fortitude(Properties properties) {
		// 2400 and 1200 are base durations before any multiplier; amplifier 0 is carried over
		// unchanged by every rescale.
		return new EffectDrinkItem("fortitude_tonic", properties, new MobEffectInstance(MobEffects.f_19606_, 2400, 0),
				new MobEffectInstance(MobEffects.f_19617_, 1200, 0));
	}

	public static EffectDrinkItem respiratory(Properties properties) {
		return new EffectDrinkItem("respiratory_elixir", properties, new MobEffectInstance(MobEffects.f_19608_, 3600, 0),
				new MobEffectInstance(MobEffects.f_19611_, 1200, 0));
	}

	public static EffectDrinkItem hempTea(Properties properties) {
		return new EffectDrinkItem("hemp_tea", properties, new MobEffectInstance(MobEffects.f_19606_, 1200, 0),
				new MobEffectInstance(MobEffects.f_19597_, 200, 0));
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		// Effects are applied only when the level's f_46443_ flag is false and the user is a
		// Player, who then acts as both apothecary and patient at full dosage 1.0.
		if (!level.f_46443_ && entity instanceof Player drinker) {
			administer(drinker, drinker, stack);
		}
		// Consumption runs whatever f_46443_ says, but is skipped when the player's f_35937_
		// ability flag is set. If that was the last item, the bottle itself becomes the returned
		// stack; otherwise it goes to the inventory, and is handed to m_36176_ when m_36054_
		// fails.
		if (entity instanceof Player drinker && !drinker.m_150110_().f_35937_) {
			stack.m_41774_(1);
			ItemStack bottle = new ItemStack(Items.f_42590_);
			if (stack.m_41619_())
				return bottle;
			if (!drinker.m_150109_().m_36054_(bottle))
				drinker.m_36176_(bottle, false);
		}
		return stack;
	}

	public void administer(Player apothecary, Player patient, ItemStack stack) {
		administer(apothecary, patient, stack, 1.0F);
	}

	public void administer(Player apothecary, Player patient, ItemStack stack, float dosage) {
		// recordDose runs first so that the tolerance factor it returns scales this very dose.
		float tolerance = MedicineDoseManager.recordDose(apothecary, patient, id, dosage);
		// Example: a quality-2 stack (1.5) at dosage 0.5 with tolerance 0.8 gives 0.6, so the
		// fortitude tonic's 2400-tick template becomes 1440 ticks.
		float multiplier = MedicineQuality.multiplier(stack) * dosage * tolerance;
		for (MobEffectInstance effect : effects) {
			patient.m_7292_(new MobEffectInstance(effect.m_19544_(), Math.round(effect.m_19557_() * multiplier), effect.m_19564_()));
		}
		if ("respiratory_elixir".equals(id)) {
			IllnessManager.cure(patient, IllnessManager.Illness.COMMON_COLD);
		}
		// Records the combined multiplier and the first template's scaled duration; every factory
		// passes two templates, so effects[0] exists.
		DiaryAPI.recordExperiment(apothecary, SubstanceType.MEDICINE, id, multiplier, Math.round(effects[0].m_19557_() * multiplier), 1);
	}

	public List<MobEffectInstance> coatingEffects(ItemStack stack) {
		// No dosage, tolerance or dose record here. A quality-1 stack gives 1.25, so hemp tea's
		// 200-tick effect becomes 250.
		float multiplier = MedicineQuality.multiplier(stack);
		return Arrays.stream(effects).map(effect -> new MobEffectInstance(effect.m_19544_(), Math.round(effect.m_19557_() * multiplier), effect.m_19564_())).toList();
	}
}
