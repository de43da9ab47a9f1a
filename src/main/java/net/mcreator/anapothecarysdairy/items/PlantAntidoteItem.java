/*
 * A drinkable antidote that, when finished on the server, lowers the drinker's nightshade and
 * hemlock doses, strips the MobEffects.f_19614_ effect, messages the patient and logs an
 * experiment for the apothecary. Use lasts 32 ticks with the drink animation; afterwards one item
 * is consumed and an Items.f_42590_ stack is handed back unless f_35937_ is set.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public final class PlantAntidoteItem extends Item {
	public static final int DOSE_REDUCTION = 40;

	public PlantAntidoteItem(final Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player,
			final InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public int m_8105_(final ItemStack stack) {
		return 32;
	}

	@Override
	public UseAnim m_6164_(final ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public ItemStack m_5922_(final ItemStack stack, final Level level, final LivingEntity entity) {
		// administer runs only when level.f_46443_ is false, with the drinker as both apothecary
		// and patient, while the stack handling below runs on both sides.
		if (!level.f_46443_ && entity instanceof Player player)
			administer(player, player);
		if (entity instanceof Player player) {
			if (!player.m_150110_().f_35937_) {
				stack.m_41774_(1);
				ItemStack bottle = new ItemStack(Items.f_42590_);
				// When the last item was used up, the returned bottle replaces the held stack;
				// otherwise it goes into the inventory, falling back to m_36176_ when m_36054_
				// returns false.
				if (stack.m_41619_())
					return bottle;
				if (!player.m_150109_().m_36054_(bottle))
					player.m_36176_(bottle, false);
			}
		}
		return stack;
	}

	public void administer(final Player apothecary, final Player player) {
		administer(apothecary, player, 1.0F);
	}

	public void administer(final Player apothecary, final Player player, final float dosage) {
		float tolerance = MedicineDoseManager.recordDose(apothecary, player, "plant_antidote", dosage);
		// The tolerance from recordDose scales the base reduction of 40: dosage 1.0 with tolerance
		// 0.5 gives round(20) = 20, while tolerance 0.01 gives round(0.4) = 0, which the floor
		// lifts to 1.
		int reduction = Math.max(1, Math.round(DOSE_REDUCTION * dosage * tolerance));
		int nightshadeBefore = NightshadeDosage.getDose(player);
		int hemlockBefore = HemlockDosage.getDose(player);
		NightshadeDosage.Severity nightshadeAfter = NightshadeDosage.reduceDose(player, reduction);
		int hemlockAfter = HemlockDosage.reduceDose(player, reduction);
		boolean removedHemlockPoison = player.m_21195_(MobEffects.f_19614_);
		// The no-effect message appears only when both doses were already zero and no effect was
		// removed.
		if (nightshadeBefore <= 0 && hemlockBefore <= 0 && !removedHemlockPoison)
			player.m_5661_(Component.m_237115_("message.an_apothecarys_dairy.plant_antidote_no_effect"), false);
		else
			player.m_5661_(Component.m_237110_("message.an_apothecarys_dairy.plant_antidote_success",
					nightshadeAfter.displayName()), false);
		// The outcome is the total actually removed, re-reading the nightshade dose because
		// reduceDose returns a Severity; nightshade 30 to 0 plus hemlock 10 to 0 records 40, and a
		// zero total records 1.
		DiaryAPI.recordExperiment(apothecary, SubstanceType.MEDICINE, "plant_antidote", dosage, 0,
				Math.max(1, nightshadeBefore - NightshadeDosage.getDose(player) + hemlockBefore - hemlockAfter));
	}
}
