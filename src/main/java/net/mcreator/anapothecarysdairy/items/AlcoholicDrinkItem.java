/*
 * A drinkable alcohol with a fixed id and base dose. Right-clicking starts a 32-tick drinking use.
 * When it finishes, the server applies a full dose to the drinker through administer, and a
 * non-creative player loses one drink and gains a glass bottle. The three-argument administer is
 * also the entry point used by ApothecaryInteractionHandler.administerTreatment, where one player
 * doses another with a fraction. It scales the base dose, lets the patient's mastery resistance
 * adjust it, applies it, records the result in the apothecary's diary and tells the patient the
 * severity.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryResistance;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.poison.AlcoholDosage;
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

public final class AlcoholicDrinkItem extends Item {
    /**
     * Identifies the alcohol both for the patient's resistance and for the diary entry.
     */
    private final String alcoholId;
    /**
     * Base dose before it is scaled by the dosage fraction.
     */
    private final int dose;

    /** <p>Creates an alcoholic drink with the given alcohol id and base dose.</p> */
    public AlcoholicDrinkItem(String alcoholId, int dose, Properties properties) {
        super(properties);
        this.alcoholId = alcoholId;
        this.dose = dose;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) { return 32; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The drinker is both apothecary and patient, so the entry goes into their own diary.
        if (!level.f_46443_ && entity instanceof Player player) administer(player, player);
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            ItemStack bottle = new ItemStack(Items.f_42590_);
            // When the last drink is used up, the bottle replaces the emptied stack in hand.
            // Otherwise the bottle goes to the inventory or is dropped.
            if (stack.m_41619_()) return bottle;
            if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
        }
        return stack;
    }

    /** <p>Applies a full dose to a player.</p> */
    public void administer(Player apothecary, Player patient) {
        administer(apothecary, patient, 1.0F);
    }

    /** <p>Applies a partial or full alcohol dose and records its severity in the apothecary's diary.</p> */
    public void administer(Player apothecary, Player patient, float dosage) {
        // The dose is rounded and floored at 1, so a small fraction never gives nothing. For
        // example, base 4 at 0.5 gives 2, and base 1 at 0.25 rounds to 0 and becomes 1.
        int requestedDose = Math.max(1, Math.round(dose * dosage));
        int resistedDose = MasteryResistance.adjustDose(patient, SubstanceType.ALCOHOL, alcoholId, requestedDose);
        var severity = AlcoholDosage.applyDose(patient, resistedDose);
        // The diary records the dose after resistance, and it stores the severity as its enum
        // ordinal.
        DiaryAPI.recordExperiment(apothecary, SubstanceType.ALCOHOL, alcoholId, resistedDose, 0, severity.ordinal());
        patient.m_5661_(Component.m_237110_("message.an_apothecarys_dairy.alcohol_severity", severity.displayName()), true);
    }
}
