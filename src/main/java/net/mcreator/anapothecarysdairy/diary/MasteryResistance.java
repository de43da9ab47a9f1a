package net.mcreator.anapothecarysdairy.diary;

import net.minecraft.world.entity.player.Player;

/**
 * Resolves the player's mastery level of a substance into a dose multiplier:
 *
 * <pre>
 *   UNKNOWN    → 1.0
 *   STUDIED    → 0.9
 *   UNDERSTOOD → 0.7
 *   MASTERED   → 0.5
 * </pre>
 *
 * Use {@link #multiplier} where doses are float-based, {@link #adjustDose}
 * where the effect amount is an integer. The multiplier never enlarges an
 * effect and never rounds a non-zero effect down to zero.
 */
public final class MasteryResistance {

    private MasteryResistance() {}

    public static float multiplier(Player player, SubstanceType type, String substanceId) {
        return switch (DiaryAPI.getMastery(player, type, substanceId)) {
            case UNKNOWN    -> 1.0f;
            case STUDIED    -> 0.9f;
            case UNDERSTOOD -> 0.7f;
            case MASTERED   -> 0.5f;
        };
    }

    /** Integer effect amount shifted by mastery; a non-zero effect never drops below 1. */
    public static int adjustDose(Player player, SubstanceType type, String substanceId, int rawDose) {
        // Zero and negative doses give 0, so the floor of 1 below applies only to positive doses.
        if (rawDose <= 0) return 0;
        // Example: 3 at MASTERED is 1.5, which rounds to 2. A dose of 1 at 0.5 rounds to 1, and
        // the floor keeps it non-zero in any case.
        return Math.max(1, Math.round(rawDose * multiplier(player, type, substanceId)));
    }
}
