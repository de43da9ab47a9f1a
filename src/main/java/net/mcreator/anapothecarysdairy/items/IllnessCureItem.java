/*
 * A drinkable cure bound to one IllnessManager.Illness. administer records the dose, tries to cure
 * the bound illness and tells the patient whether anything was cleared; drinking runs it on
 * oneself. The digestive_tea id also serves as an overdose remedy. If the patient was already
 * overdosed, it strips 100 load and counts as a cure even without the illness.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public final class IllnessCureItem extends Item {
	private final String medicineId;
	private final IllnessManager.Illness illness;
	private final Component displayName;

	public IllnessCureItem(String medicineId, IllnessManager.Illness illness, Properties properties) {
		super(properties);
		this.medicineId = medicineId;
		this.illness = illness;
		// Only three known ids get readable names, and any other id is shown raw. The name is a
		// fixed literal, not a translation key.
		String displayText = switch (medicineId) {
			case "digestive_tea" -> "Digestive Tea";
			case "fever_remedy" -> "Fever Remedy";
			case "antiseptic_wash" -> "Antiseptic Wash";
			default -> medicineId;
		};
		this.displayName = Component.m_237113_(displayText);
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		return displayName;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 32;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	public boolean administer(Player apothecary, Player patient) {
		// Returns false with no side effects when the patient's level has f_46443_ set. Otherwise
		// it returns true, whether or not anything was cured.
		if (patient.m_9236_().f_46443_)
			return false;
		// Checked before recordDose, so the answer reflects the patient's state before this dose
		// is counted.
		boolean overdosed = "digestive_tea".equals(medicineId) && MedicineDoseManager.isOverdosed(patient);
		MedicineDoseManager.recordDose(apothecary, patient, medicineId, 1.0F);
		if (overdosed) {
			MedicineDoseManager.reduceLoad(patient, 100);
		}
		boolean cured = IllnessManager.cure(patient, illness);
		cured |= overdosed;
		// Passes 2 as the result when something was cured and 1 otherwise. Dosage is fixed at 1.0
		// and duration at 0, since no timed effect is applied.
		DiaryAPI.recordExperiment(apothecary, SubstanceType.MEDICINE, medicineId, 1.0F, 0, cured ? 2 : 1);
		patient.m_5661_(Component.m_237113_(cured ? "The treatment clears the illness." : "The treatment finds nothing to cure."), false);
		return true;
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		// Self-use applies only when f_46443_ is false. The consumption below is skipped under
		// f_35937_, and it returns or stores the empty bottle.
		if (!level.f_46443_ && entity instanceof Player drinker)
			administer(drinker, drinker);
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

	public IllnessManager.Illness illness() {
		return illness;
	}
}
