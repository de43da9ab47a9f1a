/*
 * Ordered mastery levels, each with an integer rank. Ranks drive comparisons, NBT storage and the
 * step-by-step advance through the levels.
 */
package net.mcreator.anapothecarysdairy.diary;

public enum MasteryLevel {
    UNKNOWN(0),
    STUDIED(1),
    UNDERSTOOD(2),
    MASTERED(3);

    /**
     * Saved to NBT in place of the enum name, so changing a rank changes how existing saves load.
     */
    private final int rank;

    MasteryLevel(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAtLeast(MasteryLevel other) {
        return this.rank >= other.rank;
    }

    public MasteryLevel next() {
        // Example: STUDIED has rank 1, giving 2, which is UNDERSTOOD. MASTERED has rank 3, and
        // min(4, 3) = 3, so it stays MASTERED.
        int nextRank = Math.min(rank + 1, MASTERED.rank);
        for (MasteryLevel level : values()) {
            if (level.rank == nextRank) return level;
        }
        return MASTERED;
    }

    /**
     * Any rank with no match, such as -1 or 7, loads as UNKNOWN.
     */
    public static MasteryLevel byRank(int rank) {
        for (MasteryLevel level : values()) {
            if (level.rank == rank) return level;
        }
        return UNKNOWN;
    }

    public String getDisplayName() {
        return switch (this) {
            case UNKNOWN    -> "Unknown";
            case STUDIED    -> "Studied";
            case UNDERSTOOD -> "Understood";
            case MASTERED   -> "Mastered";
        };
    }
}
