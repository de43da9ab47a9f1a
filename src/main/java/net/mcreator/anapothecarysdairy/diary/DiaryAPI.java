package net.mcreator.anapothecarysdairy.diary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Static facade over the per-player diary capability. Every mutating call ends by syncing to the
 * client, and every read falls back to a neutral value (UNKNOWN, false, empty) when the player has
 * no capability attached.
 */
public class DiaryAPI {

    // ──────────────────────────────────────────────
    //  PROGRESSION THRESHOLDS
    //  STUDIED      = first discovery              (automatic, see discover())
    //  UNDERSTOOD   = 3 experiments with that substance
    //  MASTERED     = 8 experiments with that substance
    // ──────────────────────────────────────────────
    public static final int UNDERSTOOD_AT_EXPERIMENTS = 3;
    /**
     * These thresholds count logged experiments across both key formats, so an entry stored under
     * the bare key also counts toward them.
     */
    public static final int MASTERED_AT_EXPERIMENTS   = 8;

    /** Minimum game-time gap (in ticks) between two experiments on the same substance.
     *  100 ticks = 5 seconds. */
    private static final int EXPERIMENT_COOLDOWN_TICKS = 100;

    private DiaryAPI() {}

    /** Pushes the current capability state to the owning client. No-op on the client side. */
    private static void sync(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            DiarySyncHandler.sync(serverPlayer);
        }
    }

    // ──────────────────────────────────────────────
    //  MASTERY
    // ──────────────────────────────────────────────

    public static MasteryLevel getMastery(Player player, SubstanceType type, String substanceId) {
        // An absent capability reads as UNKNOWN rather than failing, so callers never need a
        // presence check.
        return player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .map(cap -> cap.getMastery(type, substanceId))
                .orElse(MasteryLevel.UNKNOWN);
    }

    public static boolean hasDiscovered(Player player, SubstanceType type, String substanceId) {
        return player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .map(cap -> cap.hasDiscovered(type, substanceId))
                .orElse(false);
    }

    /**
     * Advances a substance to STUDIED if it is currently UNKNOWN.
     * No-op if the substance is already STUDIED or above.
     */
    public static void discover(Player player, SubstanceType type, String substanceId) {
        // A one-element array lets the lambda report back whether it advanced. The notice is sent
        // outside the lambda, and only on a real UNKNOWN to STUDIED change.
        boolean[] advanced = {false};
        player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).ifPresent(cap -> {
            if (cap.getMastery(type, substanceId) == MasteryLevel.UNKNOWN) {
                cap.setMastery(type, substanceId, MasteryLevel.STUDIED);
                advanced[0] = true;
            }
        });
        if (advanced[0]) notifyMasteryIncrease(player, substanceId, MasteryLevel.STUDIED);
        // The sync runs even when nothing changed, so a repeat discovery still pushes the current
        // state.
        sync(player);
    }

    public static MasteryLevel increaseMastery(Player player, SubstanceType type, String substanceId) {
        // This is read before the change so the notice fires only when the rank actually rises. At
        // MASTERED, next() returns MASTERED again and no notice is sent.
        MasteryLevel before = getMastery(player, type, substanceId);
        MasteryLevel result = player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .map(cap -> cap.increaseMastery(type, substanceId))
                .orElse(MasteryLevel.UNKNOWN);
        if (result.getRank() > before.getRank()) notifyMasteryIncrease(player, substanceId, result);
        sync(player);
        return result;
    }

    // ──────────────────────────────────────────────
    //  EXPERIMENTS
    // ──────────────────────────────────────────────

    /**
     * Low-level log entry point — no cooldown, no mastery side-effects.
     */
    public static void logExperiment(Player player, ExperimentEntry entry) {
        // This bypasses the cooldown and the mastery recount, so entries logged here only affect
        // mastery at the next recordExperiment count.
        player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .ifPresent(cap -> cap.logExperiment(entry));
        sync(player);
    }

    /**
     * Main experiment entry point for gameplay.
     *
     * <ol>
     *   <li>Ensures the substance is at least STUDIED (no-op if already known).</li>
     *   <li>Enforces a 5-second cooldown per substance (both key formats).</li>
     *   <li>Logs the entry, recomputes mastery from total experiment count.</li>
     *   <li>Notifies the player on mastery advance and syncs to client.</li>
     * </ol>
     */
    public static void recordExperiment(Player player, SubstanceType type, String substanceId,
                                        float doseSize, int durationTicks, int severity) {
        // The level is captured before the STUDIED bump below, so a first experiment on an unknown
        // substance announces its final level once.
        MasteryLevel before = getMastery(player, type, substanceId);

        player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).ifPresent(cap -> {
            // 1. Ensure STUDIED — no-op if the substance was already known
            if (cap.getMastery(type, substanceId) == MasteryLevel.UNKNOWN)
                cap.setMastery(type, substanceId, MasteryLevel.STUDIED);

            // 2. Cooldown check — must run before logExperiment() mutates the list.
            //    We check both key formats to cover prefixed and bare entries.
            String experimentKey = experimentKey(type, substanceId);
            // getExperiments returns a fresh copy, so adding the bare-key entries to it leaves the
            // stored lists untouched.
            List<ExperimentEntry> existing = cap.getExperiments(experimentKey);
            List<ExperimentEntry> legacy   = cap.getExperiments(substanceId);

            // Combine both lists to find the most recent experiment time across key formats
            existing.addAll(legacy); // `existing` is already a copy — safe to mutate

            long now = player.m_9236_().m_46467_();
            // Half of Long.MIN_VALUE so that "now - lastExpTime" cannot overflow
            long lastExpTime = existing.stream()
                    .mapToLong(ExperimentEntry::getTimestampGameTime)
                    .max()
                    .orElse(Long.MIN_VALUE / 2);

            // Example: a last entry at tick 1000 with now at 1050 gives 50 < 100, so the call is
            // dropped. Mastery may still have been raised to STUDIED above, and the sync below
            // still runs.
            if (now - lastExpTime < EXPERIMENT_COOLDOWN_TICKS) return; // too soon — silently drop

            // 3. Log and recompute mastery
            cap.logExperiment(new ExperimentEntry(experimentKey, doseSize, durationTicks, severity, "", now));

            // Count both key formats so bare-key data is reflected immediately
            int count = cap.getExperiments(experimentKey).size() + legacy.size();
            // Mastery only ever rises here. A level already set higher, for example through
            // increaseMastery, is kept even when the count is lower.
            MasteryLevel current = cap.getMastery(type, substanceId);
            // Example: with 2 prior entries the new one makes 3, which gives UNDERSTOOD. With 7
            // prior entries the new one makes 8, which gives MASTERED.
            MasteryLevel earned = count >= MASTERED_AT_EXPERIMENTS   ? MasteryLevel.MASTERED
                               : count >= UNDERSTOOD_AT_EXPERIMENTS  ? MasteryLevel.UNDERSTOOD
                               :                                       MasteryLevel.STUDIED;
            if (earned.getRank() > current.getRank())
                cap.setMastery(type, substanceId, earned);
        });

        MasteryLevel after = getMastery(player, type, substanceId);
        if (after.getRank() > before.getRank())
            notifyMasteryIncrease(player, substanceId, after);
        sync(player);
    }

    private static void notifyMasteryIncrease(Player player, String substanceId, MasteryLevel level) {
        String readableName = substanceId.replace('_', ' ');
        // This capitalises only the first letter: "red_root" becomes "Red root". An empty
        // substanceId makes charAt(0) throw.
        readableName = Character.toUpperCase(readableName.charAt(0)) + readableName.substring(1);
        player.m_5661_(
                Component.m_237113_("Mastery increased: ")
                        .m_130940_(ChatFormatting.GOLD)
                        .m_7220_(Component.m_237113_(readableName).m_130940_(ChatFormatting.YELLOW))
                        .m_7220_(Component.m_237113_(" — " + level.getDisplayName())
                                .m_130940_(ChatFormatting.GREEN)),
                false);
    }

    public static List<ExperimentEntry> getExperiments(Player player, String substanceId) {
        return player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .map(cap -> cap.getExperiments(substanceId))
                .orElse(List.of());
    }

    /**
     * Returns all experiments for a substance, checking both the prefixed
     * ("type:substanceId") and bare ("substanceId") key formats.
     * Use this instead of getExperiments(player, String) whenever you
     * know the SubstanceType.
     */
    public static List<ExperimentEntry> getExperiments(Player player, SubstanceType type, String substanceId) {
        // The prefixed entries come first, then the bare ones. The result is a new mutable list.
        List<ExperimentEntry> entries = new ArrayList<>(
                getExperiments(player, experimentKey(type, substanceId)));
        entries.addAll(getExperiments(player, substanceId));
        return entries;
    }

    public static int getExperimentCount(Player player, String substanceId) {
        return getExperiments(player, substanceId).size();
    }

    public static int getExperimentCount(Player player, SubstanceType type, String substanceId) {
        return getExperiments(player, type, substanceId).size();
    }

    private static String experimentKey(SubstanceType type, String substanceId) {
        // Example: HERB with "moss" gives "herb:moss". This is the key new entries are logged
        // under, while the bare id remains readable as a second format.
        return type.name().toLowerCase() + ":" + substanceId;
    }

    // ──────────────────────────────────────────────
    //  DEDUCTIONS
    // ──────────────────────────────────────────────

    public static void addDeduction(Player player, String deductionId) {
        player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .ifPresent(cap -> cap.addDeduction(deductionId));
        sync(player);
    }

    public static boolean hasDeduction(Player player, String deductionId) {
        return player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .map(cap -> cap.hasDeduction(deductionId))
                .orElse(false);
    }

    // ──────────────────────────────────────────────
    //  BULK
    // ──────────────────────────────────────────────

    public static Map<String, MasteryLevel> getAllOfType(Player player, SubstanceType type) {
        return player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .map(cap -> cap.getAllOfType(type))
                .orElse(Map.of());
    }

    /** Wipes all diary data for the player. */
    public static void clearAll(Player player) {
        player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY)
                .ifPresent(IDiaryCapability::clearAll);
        sync(player);
    }
}
