package net.mcreator.anapothecarysdairy.diary;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public interface IDiaryCapability {

    // --- Mastery ---

    MasteryLevel getMastery(SubstanceType type, String substanceId);

    /**
     * The level is set directly, with no ordering check, so it can also lower a level.
     */
    void setMastery(SubstanceType type, String substanceId, MasteryLevel level);

    MasteryLevel increaseMastery(SubstanceType type, String substanceId);

    /** Returns true if the player has STUDIED level or above. */
    boolean hasDiscovered(SubstanceType type, String substanceId);

    Map<String, MasteryLevel> getAllOfType(SubstanceType type);

    // --- Experiments ---

    void logExperiment(ExperimentEntry entry);

    List<ExperimentEntry> getExperiments(String substanceId);

    List<ExperimentEntry> getAllExperiments();

    // --- Deductions ---

    void addDeduction(String deductionId);

    boolean hasDeduction(String deductionId);

    List<String> getAllDeductions();

    // --- NBT ---

    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag tag);

    /** Clears all diary data (mastery, experiments, deductions). */
    void clearAll();
}
