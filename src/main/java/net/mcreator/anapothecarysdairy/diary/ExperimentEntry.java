/*
 * An immutable record of one experiment: the key it was logged under, dose, duration, severity, an
 * antidote hint, and the game time. The constructor normalises severity and the hint. toNBT and
 * fromNBT round-trip the record through a compound using fixed key names.
 */
package net.mcreator.anapothecarysdairy.diary;

import net.minecraft.nbt.CompoundTag;

public class ExperimentEntry {

    /**
     * Holds the storage key, which DiaryCapability uses to group entries.
     * DiaryAPI.recordExperiment passes the "type:id" form here.
     */
    private final String substanceId;
    private final float doseSize;
    private final int durationTicks;
    private final int severity;       // 1 (mild) .. 5 (severe)
    private final String antidoteHint;
    /**
     * DiaryAPI reads this to enforce the per-substance cooldown.
     */
    private final long timestampGameTime;

    public ExperimentEntry(String substanceId, float doseSize, int durationTicks, int severity,
                           String antidoteHint, long timestampGameTime) {
        this.substanceId = substanceId;
        this.doseSize = doseSize;
        this.durationTicks = durationTicks;
        // Clamps severity into the range 1..5. For example, 0 becomes 1, 9 becomes 5, and 3 is
        // kept as 3.
        this.severity = Math.max(1, Math.min(5, severity));
        // A null hint becomes the empty string, so toNBT never writes a null string.
        this.antidoteHint = antidoteHint == null ? "" : antidoteHint;
        this.timestampGameTime = timestampGameTime;
    }

    public String getSubstanceId() { return substanceId; }
    public float getDoseSize() { return doseSize; }
    public int getDurationTicks() { return durationTicks; }
    public int getSeverity() { return severity; }
    public String getAntidoteHint() { return antidoteHint; }
    public long getTimestampGameTime() { return timestampGameTime; }

    public CompoundTag toNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("SubstanceId", substanceId);
        tag.m_128350_("DoseSize", doseSize);
        tag.m_128405_("DurationTicks", durationTicks);
        tag.m_128405_("Severity", severity);
        tag.m_128359_("AntidoteHint", antidoteHint);
        tag.m_128356_("Timestamp", timestampGameTime);
        return tag;
    }

    public static ExperimentEntry fromNBT(CompoundTag tag) {
        // Builds the entry through the constructor, so a stored severity outside 1..5 is clamped
        // again on load.
        return new ExperimentEntry(
                tag.m_128461_("SubstanceId"),
                tag.m_128457_("DoseSize"),
                tag.m_128451_("DurationTicks"),
                tag.m_128451_("Severity"),
                tag.m_128461_("AntidoteHint"),
                tag.m_128454_("Timestamp")
        );
    }
}
