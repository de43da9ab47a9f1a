/*
 * Hemp oil is a drinkable restorative, taken by drinking or through an apothecary's call to
 * administer. It gives regeneration and the effect stored as hunger, both scaled by dosage. It
 * also lowers the patient's medicine load, passes the dosage on to IllnessManager and logs the
 * use. Unlike EffectDrinkItem it ignores MedicineQuality and dose tolerance, and works from dosage
 * alone.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
import net.minecraft.ChatFormatting;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public final class HempOilItem extends Item {
	public HempOilItem(Properties properties) {
		super(properties);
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
		// Self-use is a full 1.0 dose, applied only when f_46443_ is false. The stack is not
		// passed on, so its quality plays no part.
		if (!level.f_46443_ && entity instanceof Player drinker) {
			administer(drinker, drinker, 1.0F);
		}
		// Consumption is skipped when f_35937_ is set. On the last item the empty bottle is
		// returned; otherwise it goes to the inventory, with m_36176_ as the fallback.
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

	public void administer(Player apothecary, Player patient, float dosage) {
		// Both durations scale linearly with dosage but have a floor. Dosage 1.0 gives 200 and 400
		// ticks; dosage 0.1 would give 20 and 40 but is raised to 40 and 80.
		int regeneration = Math.max(40, Math.round(200 * dosage));
		int hunger = Math.max(80, Math.round(400 * dosage));
		patient.m_7292_(new MobEffectInstance(MobEffects.f_19605_, regeneration, 0));
		patient.m_7292_(new MobEffectInstance(MobEffects.f_19612_, hunger, 0));
		// Load drops by ten per unit of dosage, with a minimum of 1: dosage 0.5 removes 5, and
		// dosage 0.02 still removes 1.
		MedicineDoseManager.reduceLoad(patient, Math.max(1, Math.round(10 * dosage)));
		IllnessManager.applyHempOil(patient, dosage);
		// The regeneration duration is logged as the experiment's duration value.
		DiaryAPI.recordExperiment(apothecary, SubstanceType.UTILITY_INGREDIENT, "hemp_oil", dosage, regeneration, 1);
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237113_("Mild restorative; also stabilizes mortars and sword coatings.").m_130940_(ChatFormatting.GRAY));
		tooltip.add(Component.m_237113_("May increase hunger.").m_130940_(ChatFormatting.DARK_GREEN));
	}
}
