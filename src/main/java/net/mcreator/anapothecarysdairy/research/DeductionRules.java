/*
 * Defines eight fixed deductions and the checks that unlock them. A Rule's position in RULES is
 * its index, and canSolve and attempt both switch on that index, so the list order, the canSolve
 * cases and the discovery cases in attempt must stay aligned. canSolve tests diary discoveries
 * and, for the poison-related rules, at least one recorded experiment. attempt records the
 * deduction id, makes a discovery and sends a success message, or sends a known or missing message
 * instead.
 */
package net.mcreator.anapothecarysdairy.research;

import java.util.List;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class DeductionRules {
    /**
     * id is what addDeduction stores and hasDeduction checks, and title is passed into the success
     * message; clues and discovery are text carried with the rule.
     */
    public record Rule(String id, String title, String clues, String discovery) {}
    public static final List<Rule> RULES = List.of(
            new Rule("nightshade_poisoning", "Nightshade Poisoning", "Nightshade plant + extract + a recorded exposure", "Purple berries cause nausea, weakness, and distorted sight. Cure: Plant Antidote."),
            new Rule("hemlock_poisoning", "Hemlock Poisoning", "Hemlock plant + extract + a recorded exposure", "Hemlock progressively slows breathing and movement. Cure: Plant Antidote."),
            new Rule("common_cold_remedy", "Common Cold Remedy", "Experienced Common Cold + studied thyme + Respiratory Elixir", "Respiratory Elixir cures the Common Cold; untreated cases eventually clear naturally."),
            new Rule("food_poisoning_remedy", "Food Poisoning Remedy", "Experienced Food Poisoning + studied Digestive Tea", "Digestive Tea settles the stomach and cures Food Poisoning."),
            new Rule("swamp_fever_remedy", "Swamp Fever Remedy", "Experienced Swamp Fever + studied Fever Remedy", "Fever Remedy cures Swamp Fever contracted in wetland biomes."),
            new Rule("infection_treatment", "Infection Treatment", "Experienced Infection + studied Antiseptic Wash", "Antiseptic Wash clears an infected wound before it worsens."),
            new Rule("hallucinogen_profile", "Hallucinogen Profile", "Studied Hallucinogenic Extract + studied dried hemp + a recorded exposure", "Hallucinogenic Extract alters color and balance. Doses 30+ cause strong visions; 60+ are severe. Treatment: protect the patient and allow the dose to wear off."),
            new Rule("sleeping_agent_profile", "Sleeping Agent Profile", "Studied Sleeping Agent + studied dried hemp + a recorded exposure", "Sleeping Agent causes drowsiness below 30, forces the patient to lie down at 30, and causes unconsciousness at 60. Treatment: keep the patient safe until the dose falls below 60."));
    private DeductionRules() {}
    public static boolean canSolve(Player player, int index) {
        // An out-of-range index returns false before the switch; with eight rules, indexes 0 to 7
        // each reach a case, so default matters only if RULES grows without a matching case.
        if (index < 0 || index >= RULES.size()) return false;
        return switch (index) {
            // Cases 0, 1, 6 and 7 also need an experiment count above 0 for the poison entry,
            // which stands for a recorded exposure; cases 2 to 5 need only discoveries.
            case 0 -> DiaryAPI.hasDiscovered(player,SubstanceType.DANGEROUS_HERB,"nightshade") && DiaryAPI.hasDiscovered(player,SubstanceType.POISON,"nightshade") && DiaryAPI.getExperimentCount(player,SubstanceType.POISON,"nightshade")>0;
            case 1 -> DiaryAPI.hasDiscovered(player,SubstanceType.DANGEROUS_HERB,"hemlock") && DiaryAPI.hasDiscovered(player,SubstanceType.POISON,"hemlock") && DiaryAPI.getExperimentCount(player,SubstanceType.POISON,"hemlock")>0;
            case 2 -> DiaryAPI.hasDiscovered(player,SubstanceType.ILLNESS,"common_cold") && DiaryAPI.hasDiscovered(player,SubstanceType.HERB,"thyme") && DiaryAPI.hasDiscovered(player,SubstanceType.MEDICINE,"respiratory_elixir");
            case 3 -> DiaryAPI.hasDiscovered(player,SubstanceType.ILLNESS,"food_poisoning") && DiaryAPI.hasDiscovered(player,SubstanceType.MEDICINE,"digestive_tea");
            case 4 -> DiaryAPI.hasDiscovered(player,SubstanceType.ILLNESS,"swamp_fever") && DiaryAPI.hasDiscovered(player,SubstanceType.MEDICINE,"fever_remedy");
            case 5 -> DiaryAPI.hasDiscovered(player,SubstanceType.ILLNESS,"infection") && DiaryAPI.hasDiscovered(player,SubstanceType.MEDICINE,"antiseptic_wash");
            case 6 -> DiaryAPI.hasDiscovered(player,SubstanceType.POISON,"hallucinogen") && DiaryAPI.hasDiscovered(player,SubstanceType.UTILITY_INGREDIENT,"dried_hemp") && DiaryAPI.getExperimentCount(player,SubstanceType.POISON,"hallucinogen")>0;
            case 7 -> DiaryAPI.hasDiscovered(player,SubstanceType.POISON,"sleeping_agent") && DiaryAPI.hasDiscovered(player,SubstanceType.UTILITY_INGREDIENT,"dried_hemp") && DiaryAPI.getExperimentCount(player,SubstanceType.POISON,"sleeping_agent")>0;
            default -> false;
        };
    }
    public static boolean attempt(Player player, int index) {
        // Returns false only for an out-of-range index; it returns true whenever a message was
        // sent, including the known and missing cases, so true means the index was handled, not
        // that the deduction succeeded.
        if (index < 0 || index >= RULES.size()) return false;
        Rule rule = RULES.get(index);
        // The known check comes before canSolve so an already solved deduction is never recorded
        // or discovered again, and the player sees a gray notice instead.
        if (DiaryAPI.hasDeduction(player,rule.id())) { player.m_5661_(Component.m_237115_("message.an_apothecarys_dairy.deduction_known").m_130940_(ChatFormatting.GRAY),false); return true; }
        // Requirements are checked only after the known check; when they are not met, nothing is
        // recorded and a red message is sent.
        if (!canSolve(player,index)) { player.m_5661_(Component.m_237115_("message.an_apothecarys_dairy.deduction_missing").m_130940_(ChatFormatting.RED),false); return true; }
        // The deduction id is stored before the discovery and message, so later attempts hit the
        // known branch above.
        DiaryAPI.addDeduction(player,rule.id());
        // Each index discovers exactly one entry; index 3, for example, discovers the illness
        // food_poisoning, and index 6 discovers the poison hallucinogen.
        switch(index) { case 0 -> DiaryAPI.discover(player,SubstanceType.ILLNESS,"nightshade_poisoning"); case 1 -> DiaryAPI.discover(player,SubstanceType.ILLNESS,"hemlock_poisoning"); case 2 -> DiaryAPI.discover(player,SubstanceType.ILLNESS,"common_cold"); case 3 -> DiaryAPI.discover(player,SubstanceType.ILLNESS,"food_poisoning"); case 4 -> DiaryAPI.discover(player,SubstanceType.ILLNESS,"swamp_fever"); case 5 -> DiaryAPI.discover(player,SubstanceType.ILLNESS,"infection"); case 6 -> DiaryAPI.discover(player,SubstanceType.POISON,"hallucinogen"); case 7 -> DiaryAPI.discover(player,SubstanceType.POISON,"sleeping_agent"); }
        // The translation key receives the rule title as its argument and is styled gold.
        player.m_5661_(Component.m_237110_("message.an_apothecarys_dairy.deduction_success",rule.title()).m_130940_(ChatFormatting.GOLD),false);
        return true;
    }
}
