/*
 * Keeps a set of blighted block positions for each server level, stored as the long value of each
 * BlockPos, and saves them in the "Poisoned" long array.
 */
package net.mcreator.anapothecarysdairy.poison;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class CropBlightSavedData extends SavedData {

    private static final String NAME = "an_apothecarys_dairy_crop_blight";
    private final Set<Long> poisoned = new HashSet<>();

    public static CropBlightSavedData get(ServerLevel level) {
        // Loads the stored data for NAME through load, or creates an empty instance when none
        // exists.
        return level.m_8895_().m_164861_(
                CropBlightSavedData::load, CropBlightSavedData::new, NAME);
    }

    public static CropBlightSavedData load(CompoundTag tag) {
        CropBlightSavedData data = new CropBlightSavedData();
        for (long value : tag.m_128467_("Poisoned")) {
            data.poisoned.add(value);
        }
        return data;
    }

    /**
     * Returns false for a position that is already marked. Like clear, it calls m_77762_ only when
     * the set actually changes.
     */
    public boolean poison(BlockPos pos) {
        boolean added = poisoned.add(pos.m_121878_());
        if (added) {
            m_77762_();
        }
        return added;
    }

    public boolean isPoisoned(BlockPos pos) {
        return poisoned.contains(pos.m_121878_());
    }

    public void clear(BlockPos pos) {
        if (poisoned.remove(pos.m_121878_())) {
            m_77762_();
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // The array is written in whatever order the HashSet yields, and load reads it back into a
        // set, so the order has no effect.
        tag.m_128388_("Poisoned", poisoned.stream().mapToLong(Long::longValue).toArray());
        return tag;
    }
}
