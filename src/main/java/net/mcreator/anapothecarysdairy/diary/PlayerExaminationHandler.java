/*
 * Builds a diagnosis when one player examines another on the server. It checks the patient for
 * each known poison, illness, intoxication, hangover and medicine overdose, then for any status
 * effects left over, and sends the results to the examiner in an OpenPatientExaminationPacket.
 * Each detected condition first marks its symptom effects as explained. The condition is then
 * listed if the examiner's diary rates it MASTERED, and otherwise counted as hidden. Treatments
 * come from fixed names, most of them gated on a diary deduction, and repeats are dropped.
 */
package net.mcreator.anapothecarysdairy.diary;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.mcreator.anapothecarysdairy.illness.MedicineDoseManager;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.mcreator.anapothecarysdairy.network.OpenPatientExaminationPacket;
import net.mcreator.anapothecarysdairy.poison.AlcoholDosage;
import net.mcreator.anapothecarysdairy.poison.HallucinogenDosage;
import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.mcreator.anapothecarysdairy.poison.SleepingAgentDosage;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PlayerExaminationHandler {
    private PlayerExaminationHandler() {
    }

    @SubscribeEvent
    public static void onExamine(PlayerInteractEvent.EntityInteract event) {
        // The event fires once per hand, so handling only the main hand keeps one interaction from
        // producing two examinations.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        // Only a server-side player passes this check, since the result has to be sent over the
        // network to that player.
        if (!(event.getEntity() instanceof ServerPlayer examiner)) {
            return;
        }
        if (!(event.getTarget() instanceof Player patient)) {
            return;
        }
        // Examination needs both the m_6144_ check on the examiner and a ModItems.DIARY stack from
        // m_21205_; otherwise the interaction goes on untouched.
        if (!examiner.m_6144_() || !examiner.m_21205_().m_150930_(ModItems.DIARY)) {
            return;
        }
        // Cancelling the event with SUCCESS stops the usual interaction with the target once the
        // examination takes over.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);

        // diagnoses holds the visible findings, and recommendations holds unique treatment names
        // in first-seen order. explainedSymptoms holds effects already accounted for by a detected
        // condition. hiddenConditions counts the findings the examiner has not mastered.
        List<Component> diagnoses = new ArrayList<>();
        List<String> recommendations = new ArrayList<>();
        Set<MobEffect> explainedSymptoms = new HashSet<>();
        int hiddenConditions = 0;

        int nightshadeDose = NightshadeDosage.getDose(patient);
        if (nightshadeDose > 0) {
            // Symptoms are marked explained whether or not the poison is mastered, so the effect
            // scan at the end never reports them again or counts them as extra hidden conditions.
            explain(explainedSymptoms, ModMobEffects.NIGHTSHADE_SICKNESS, MobEffects.f_19604_,
                    MobEffects.f_19613_, MobEffects.f_19612_, MobEffects.f_19610_, MobEffects.f_216964_);
            if (isMastered(examiner, SubstanceType.POISON, "nightshade")) {
                NightshadeDosage.Severity sev = NightshadeDosage.getSeverity(patient);
                diagnoses.add(Component.m_237110_("message.an_apothecarys_dairy.examine_nightshade",
                        sev.displayName(), nightshadeDose).m_130940_(ChatFormatting.DARK_PURPLE));
                if (DiaryAPI.hasDeduction(examiner, "nightshade_poisoning")) {
                    recommend(recommendations, "Plant Antidote");
                }
            } else {
                hiddenConditions++;
            }
        }

        int hemlockDose = HemlockDosage.getDose(patient);
        if (hemlockDose > 0) {
            explain(explainedSymptoms, MobEffects.f_19614_, MobEffects.f_19613_, MobEffects.f_19597_,
                    MobEffects.f_19599_, MobEffects.f_216964_);
            if (isMastered(examiner, SubstanceType.POISON, "hemlock")) {
                // Dose bands are 70 and up Critical, 40 to 69 Severe, 20 to 39 Moderate and below
                // 20 Mild, so a dose of 45 reads Severe.
                String sev = hemlockDose >= 70 ? "Critical" : hemlockDose >= 40 ? "Severe" :
                        hemlockDose >= 20 ? "Moderate" : "Mild";
                diagnoses.add(Component.m_237110_("message.an_apothecarys_dairy.examine_hemlock",
                        sev, hemlockDose).m_130940_(ChatFormatting.DARK_GREEN));
                if (DiaryAPI.hasDeduction(examiner, "hemlock_poisoning")) {
                    recommend(recommendations, "Plant Antidote");
                }
            } else {
                hiddenConditions++;
            }
        }

        int hallucinogenDose = HallucinogenDosage.dose(patient);
        if (hallucinogenDose > 0) {
            explain(explainedSymptoms, ModMobEffects.HALLUCINATING, MobEffects.f_19604_);
            if (isMastered(examiner, SubstanceType.POISON, "hallucinogen")) {
                diagnoses.add(Component.m_237113_("Hallucinogen exposure - dose "
                        + hallucinogenDose + "/100").m_130940_(ChatFormatting.LIGHT_PURPLE));
            } else {
                hiddenConditions++;
            }
        }

        int sedativeDose = SleepingAgentDosage.dose(patient);
        if (sedativeDose > 0) {
            explain(explainedSymptoms, ModMobEffects.SEDATED, MobEffects.f_19597_,
                    MobEffects.f_19599_, MobEffects.f_19610_);
            if (isMastered(examiner, SubstanceType.POISON, "sleeping_agent")) {
                // Doses of 60 and up read Unconscious, 30 to 59 Sedated, and anything lower
                // Drowsy, so a dose of 30 reads Sedated.
                String state = sedativeDose >= 60 ? "Unconscious"
                        : sedativeDose >= 30 ? "Sedated" : "Drowsy";
                diagnoses.add(Component.m_237113_("Sleeping Agent - " + state
                        + " (dose " + sedativeDose + "/100)").m_130940_(ChatFormatting.BLUE));
            } else {
                hiddenConditions++;
            }
        }

        // Each illness the patient has is checked in enum order. The first switch only records
        // symptoms, and the second gates remedies on deductions once the illness is mastered.
        for (IllnessManager.Illness illness : IllnessManager.Illness.values()) {
            if (IllnessManager.has(patient, illness)) {
                switch (illness) {
                    case COMMON_COLD -> explain(explainedSymptoms, MobEffects.f_19597_);
                    case FOOD_POISONING -> explain(explainedSymptoms, MobEffects.f_19612_, MobEffects.f_19604_);
                    case SWAMP_FEVER -> explain(explainedSymptoms, MobEffects.f_19613_,
                            MobEffects.f_19599_, MobEffects.f_216964_);
                    case INFECTION -> explain(explainedSymptoms, MobEffects.f_19613_, MobEffects.f_19614_);
                    default -> {
                    }
                }
                if (isMastered(examiner, SubstanceType.ILLNESS, illness.id)) {
                    switch (illness) {
                        case COMMON_COLD -> {
                            if (DiaryAPI.hasDeduction(examiner, "common_cold_remedy")) {
                                recommend(recommendations, "Respiratory Elixir");
                            }
                        }
                        case FOOD_POISONING -> {
                            if (DiaryAPI.hasDeduction(examiner, "food_poisoning_remedy")) {
                                recommend(recommendations, "Digestive Tea");
                            }
                        }
                        case SWAMP_FEVER -> {
                            if (DiaryAPI.hasDeduction(examiner, "swamp_fever_remedy")) {
                                recommend(recommendations, "Fever Remedy");
                            }
                        }
                        case INFECTION -> {
                            if (DiaryAPI.hasDeduction(examiner, "infection_treatment")) {
                                recommend(recommendations, "Antiseptic Wash");
                            }
                        }
                        default -> {
                        }
                    }
                    // The remaining value is divided by 20 ticks per second, so 1200 shows as 60
                    // seconds; the id is prettified, so swamp_fever becomes Swamp fever.
                    diagnoses.add(Component.m_237113_(prettify(illness.id) + " — " + (IllnessManager.remaining(patient, illness) / 20) + " seconds remaining").m_130940_(ChatFormatting.YELLOW));
                } else {
                    hiddenConditions++;
                }
            }
        }

        int intoxicationDose = AlcoholDosage.getDose(patient);
        if (intoxicationDose > 0) {
            explain(explainedSymptoms, ModMobEffects.INTOXICATED, MobEffects.f_19604_,
                    MobEffects.f_19613_, MobEffects.f_19597_, MobEffects.f_216964_);
            if (isMastered(examiner, SubstanceType.ILLNESS, "intoxication")) {
                diagnoses.add(Component.m_237113_("Intoxication - dose "
                        + intoxicationDose + "/100").m_130940_(ChatFormatting.GOLD));
                if (DiaryAPI.hasDeduction(examiner, "intoxication_cure")) {
                    recommend(recommendations, "Rest in a bed");
                }
            } else {
                hiddenConditions++;
            }
        }

        // HANGOVER can be null, so the lookup is skipped rather than querying the patient with a
        // null effect.
        MobEffectInstance hangover = ModMobEffects.HANGOVER == null
                ? null : patient.m_21124_(ModMobEffects.HANGOVER);
        if (hangover != null) {
            explain(explainedSymptoms, ModMobEffects.HANGOVER, MobEffects.f_19613_,
                    MobEffects.f_19599_, MobEffects.f_19612_, MobEffects.f_19604_);
            if (isMastered(examiner, SubstanceType.ILLNESS, "hangover")) {
                diagnoses.add(Component.m_237113_("Hangover - "
                        + (hangover.m_19557_() / 20) + " seconds remaining").m_130940_(ChatFormatting.YELLOW));
                if (DiaryAPI.hasDeduction(examiner, "hangover_cure")) {
                    recommend(recommendations, "Mushroom Stew");
                }
            } else {
                hiddenConditions++;
            }
        }

        if (MedicineDoseManager.isOverdosed(patient)) {
            explain(explainedSymptoms, MobEffects.f_19604_, MobEffects.f_19613_,
                    MobEffects.f_19612_, MobEffects.f_19614_);
            if (isMastered(examiner, SubstanceType.ILLNESS, "medicine_poisoning")) {
                diagnoses.add(Component.m_237113_("Medicine Poisoning - load "
                        + MedicineDoseManager.getLoad(patient) + "/150").m_130940_(ChatFormatting.RED));
                // Unlike the other conditions, this recommendation needs only mastery and no
                // deduction; recommend keeps Digestive Tea from appearing twice if food poisoning
                // already suggested it.
                recommend(recommendations, "Digestive Tea");
            } else {
                hiddenConditions++;
            }
        }

        // Any remaining effect not tied to a detected condition is diagnosed on its own. HEMP_HAZE
        // is always skipped, as are effects with no registry key, and neither counts as hidden.
        for (MobEffectInstance effect : patient.m_21220_()) {
            if (explainedSymptoms.contains(effect.m_19544_())
                    || effect.m_19544_() == ModMobEffects.HEMP_HAZE) {
                continue;
            }
            ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
            if (key == null) {
                continue;
            }
            String path = key.m_135815_();
            // The effects brewery:drunk and brewery:blackout share the id brewery_alcohol, checked
            // under ALCOHOL mastery. Every other effect uses only its path under POTION, so its
            // namespace plays no part in the lookup.
            String id = "brewery".equals(key.m_135827_())
                    && ("drunk".equals(path) || "blackout".equals(path))
                    ? "brewery_alcohol" : path;
            SubstanceType masteryType = "brewery_alcohol".equals(id)
                    ? SubstanceType.ALCOHOL : SubstanceType.POTION;
            if (isMastered(examiner, masteryType, id)) {
                // Shows the m_19564_ value plus one, so a value of 0 displays as 1.
                diagnoses.add(Component.m_237110_(
                        "message.an_apothecarys_dairy.examine_effect",
                        effect.m_19544_().m_19482_(), effect.m_19564_() + 1)
                        .m_130940_(ChatFormatting.AQUA));
            } else {
                hiddenConditions++;
            }
        }

        // Diagnoses are flattened to plain strings on the server before sending, so the packet
        // carries text rather than components.
        List<String> diagnosisText = diagnoses.stream()
                .map(Component::getString)
                .toList();
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> examiner),
                new OpenPatientExaminationPacket(
                        patient.m_19879_(),
                        patient.m_7755_().getString(),
                        diagnosisText,
                        recommendations,
                        hiddenConditions));
    }

    /**
     * Only the MASTERED level counts, and any lower level leaves the condition hidden.
     */
    private static boolean isMastered(Player examiner, SubstanceType type, String id) {
        return DiaryAPI.getMastery(examiner, type, id) == MasteryLevel.MASTERED;
    }

    /**
     * Null entries are dropped so the set never holds null, which also covers mod effects that may
     * be null, such as HANGOVER.
     */
    private static void explain(Set<MobEffect> explained, MobEffect... effects) {
        for (MobEffect effect : effects) {
            if (effect != null) {
                explained.add(effect);
            }
        }
    }

    /**
     * The contains check keeps first-seen order and drops repeats, so Plant Antidote from both
     * nightshade and hemlock appears once.
     */
    private static void recommend(List<String> recommendations, String treatment) {
        if (!recommendations.contains(treatment)) {
            recommendations.add(treatment);
        }
    }

    /**
     * Underscores become spaces and only the first character is uppercased, so food_poisoning
     * gives Food poisoning. The id must be non-empty, because charAt(0) throws on an empty string.
     */
    private static String prettify(String id) {
        String spaced = id.replace('_', ' ');
        return Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
    }
}
