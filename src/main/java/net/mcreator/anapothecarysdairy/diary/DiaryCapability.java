/*
 * Holds one player's diary state in memory (mastery per substance type, experiment lists grouped
 * by storage key, and a set of deduction ids) and converts all of it to and from a single NBT
 * compound. The constructor creates one mastery map for every SubstanceType, and the rest of the
 * class relies on `mastery.get(type)` never being null. Read methods hand back copies, so callers
 * can change what they receive without touching the stored data. Loading with deserializeNBT
 * replaces the current state rather than merging into it.
 */
package net.mcreator.anapothecarysdairy.diary;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class DiaryCapability implements IDiaryCapability {

    /**
     * EnumMap keyed by substance type, with the inner map keyed by substance id. Every type gets
     * its inner map in the constructor, and clearAll only empties those maps, so none of them is
     * ever removed.
     */
    private final Map<SubstanceType, Map<String, MasteryLevel>> mastery = new EnumMap<>(SubstanceType.class);
    /**
     * Keyed by each entry's own substance id, which may be either the prefixed "type:id" form or a
     * bare id. LinkedHashMap keeps keys in first-logged order, and serialization iterates in that
     * order.
     */
    private final Map<String, List<ExperimentEntry>> experiments = new LinkedHashMap<>();
    /**
     * A repeated deduction id is ignored. Ids keep the order in which they were first added.
     */
    private final Set<String> deductions = new LinkedHashSet<>();

    public DiaryCapability() {
        for (SubstanceType type : SubstanceType.values()) {
            mastery.put(type, new LinkedHashMap<>());
        }
    }

    // --- Mastery ---

    @Override
    public MasteryLevel getMastery(SubstanceType type, String substanceId) {
        // A substance that was never set reads as UNKNOWN, and the lookup adds no entry to the
        // map.
        return mastery.get(type).getOrDefault(substanceId, MasteryLevel.UNKNOWN);
    }

    @Override
    public void setMastery(SubstanceType type, String substanceId, MasteryLevel level) {
        mastery.get(type).put(substanceId, level);
    }

    @Override
    public MasteryLevel increaseMastery(SubstanceType type, String substanceId) {
        // next() stops at MASTERED. At MASTERED this writes MASTERED again and returns it; at
        // UNKNOWN it writes and returns STUDIED.
        MasteryLevel current = getMastery(type, substanceId);
        MasteryLevel next = current.next();
        setMastery(type, substanceId, next);
        return next;
    }

    @Override
    public boolean hasDiscovered(SubstanceType type, String substanceId) {
        // Returns true for STUDIED, UNDERSTOOD and MASTERED, and false only for UNKNOWN.
        return getMastery(type, substanceId).isAtLeast(MasteryLevel.STUDIED);
    }

    @Override
    public Map<String, MasteryLevel> getAllOfType(SubstanceType type) {
        // Returns a copy in insertion order. Changing the returned map does not change the stored
        // mastery.
        return new LinkedHashMap<>(mastery.get(type));
    }

    // --- Experiments ---

    @Override
    public void logExperiment(ExperimentEntry entry) {
        // The entry is filed under its own id, and the list is created the first time that id is
        // logged.
        experiments.computeIfAbsent(entry.getSubstanceId(), k -> new ArrayList<>()).add(entry);
    }

    @Override
    public List<ExperimentEntry> getExperiments(String substanceId) {
        // Always returns a new mutable list, which is empty when the key is absent.
        // DiaryAPI.recordExperiment calls addAll on the returned list, so this must stay a copy.
        return new ArrayList<>(experiments.getOrDefault(substanceId, List.of()));
    }

    @Override
    public List<ExperimentEntry> getAllExperiments() {
        // Flattens the lists, grouped by key in first-logged order and then in logging order
        // within each key.
        List<ExperimentEntry> all = new ArrayList<>();
        for (List<ExperimentEntry> list : experiments.values()) all.addAll(list);
        return all;
    }

    // --- Deductions ---

    @Override
    public void addDeduction(String deductionId) {
        deductions.add(deductionId);
    }

    @Override
    public boolean hasDeduction(String deductionId) {
        return deductions.contains(deductionId);
    }

    @Override
    public List<String> getAllDeductions() {
        return new ArrayList<>(deductions);
    }

    @Override
    public void clearAll() {
        // Empties each per-type map instead of removing it, so mastery.get(type) still works
        // afterwards.
        for (Map<String, MasteryLevel> map : mastery.values()) map.clear();
        experiments.clear();
        deductions.clear();
    }

    // --- NBT Serialization ---

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag root = new CompoundTag();

        // Layout: "Mastery" maps each type name to a compound of substance id → rank int;
        // "Experiments" maps each key to a list of entry compounds; "Deductions" is a list of
        // strings.
        CompoundTag masteryTag = new CompoundTag();
        for (Map.Entry<SubstanceType, Map<String, MasteryLevel>> typeEntry : mastery.entrySet()) {
            CompoundTag typeTag = new CompoundTag();
            for (Map.Entry<String, MasteryLevel> entry : typeEntry.getValue().entrySet()) {
                // Stores the numeric rank rather than the enum name. MasteryLevel.byRank turns it
                // back into a level when loading.
                typeTag.m_128405_(entry.getKey(), entry.getValue().getRank());
            }
            masteryTag.m_128365_(typeEntry.getKey().name(), typeTag);
        }
        root.m_128365_("Mastery", masteryTag);

        CompoundTag experimentsTag = new CompoundTag();
        for (Map.Entry<String, List<ExperimentEntry>> entry : experiments.entrySet()) {
            ListTag list = new ListTag();
            for (ExperimentEntry exp : entry.getValue()) list.add(exp.toNBT());
            experimentsTag.m_128365_(entry.getKey(), list);
        }
        root.m_128365_("Experiments", experimentsTag);

        ListTag deductionsList = new ListTag();
        for (String deduction : deductions) deductionsList.add(StringTag.m_129297_(deduction));
        root.m_128365_("Deductions", deductionsList);

        return root;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Clearing first keeps entries that are absent from the tag from surviving a load.
        clearAll();

        if (tag.m_128441_("Mastery")) {
            CompoundTag masteryTag = tag.m_128469_("Mastery");
            // Walks only the current enum constants, so a type name in the tag that matches no
            // constant is skipped.
            for (SubstanceType type : SubstanceType.values()) {
                if (masteryTag.m_128441_(type.name())) {
                    CompoundTag typeTag = masteryTag.m_128469_(type.name());
                    for (String key : typeTag.m_128431_()) {
                        // byRank maps any rank it does not recognise to UNKNOWN.
                        mastery.get(type).put(key, MasteryLevel.byRank(typeTag.m_128451_(key)));
                    }
                }
            }
        }

        if (tag.m_128441_("Experiments")) {
            CompoundTag experimentsTag = tag.m_128469_("Experiments");
            for (String substanceId : experimentsTag.m_128431_()) {
                ListTag list = experimentsTag.m_128437_(substanceId, 10); // 10 = compound tag
                List<ExperimentEntry> entries = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) entries.add(ExperimentEntry.fromNBT(list.m_128728_(i)));
                // Replaces the list for that key as a whole; after clearAll there is nothing left
                // to merge with.
                experiments.put(substanceId, entries);
            }
        }

        if (tag.m_128441_("Deductions")) {
            ListTag list = tag.m_128437_("Deductions", 8); // 8 = string tag
            // Loaded ids go into the set, so duplicates in the tag collapse into one.
            for (int i = 0; i < list.size(); i++) deductions.add(list.m_128778_(i));
        }
    }
}
