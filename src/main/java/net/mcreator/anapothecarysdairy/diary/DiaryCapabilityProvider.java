/*
 * Owns one diary instance for the object it is attached to and exposes it only for
 * DIARY_CAPABILITY; any other capability gets an empty result. NBT saving and loading are
 * delegated straight to that diary.
 */
package net.mcreator.anapothecarysdairy.diary;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class DiaryCapabilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    private final IDiaryCapability diary = new DiaryCapability();
    /**
     * Always yields the same diary instance created above, so every lookup sees the same state.
     */
    private final LazyOptional<IDiaryCapability> lazyDiary = LazyOptional.of(() -> diary);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == DiaryCapabilityHandler.DIARY_CAPABILITY) return lazyDiary.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return diary.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        diary.deserializeNBT(nbt);
    }

    /**
     * After this call, optionals handed out earlier no longer report the diary as present.
     */
    public void invalidate() {
        lazyDiary.invalidate();
    }
}
