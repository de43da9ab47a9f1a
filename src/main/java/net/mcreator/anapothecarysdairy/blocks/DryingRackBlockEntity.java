/*
 * Holds one herb being dried, one finished item and a tick counter, and turns hemp, nettle or
 * thyme into the matching dried item after DRY_TIME ticks of progress. DryingRackBlock feeds it
 * through tryInsert, reads it through output, progress and hasInput, and empties it with
 * takeOutput and dropContents, while the static tick advances it. Input, output and progress are
 * saved and loaded under fixed tag keys.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class DryingRackBlockEntity extends BlockEntity {
    /**
     * 600 ticks; the block divides the remainder by 20 to show seconds.
     */
    public static final int DRY_TIME = 20 * 30;
    private ItemStack input = ItemStack.f_41583_;
    private ItemStack output = ItemStack.f_41583_;
    private int progress;

    public DryingRackBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DRYING_RACK, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DryingRackBlockEntity rack) {
        // Progress advances only while there is input and the output slot is empty.
        if (level.f_46443_ || rack.input.m_41619_() || !rack.output.m_41619_()) {
            return;
        }
        rack.progress++;
        if (rack.progress >= DRY_TIME) {
            if (rack.input.m_150930_(ModItems.HEMP)) {
                rack.output = new ItemStack(ModItems.DRIED_HEMP);
            } else if (rack.input.m_150930_(ModItems.NETTLE)) {
                rack.output = new ItemStack(ModItems.DRIED_NETTLE);
            } else if (rack.input.m_150930_(ModItems.THYME)) {
                rack.output = new ItemStack(ModItems.DRIED_THYME);
            }
            // The input is cleared even when it matched none of the three herbs, in which case
            // output stays empty.
            rack.input = ItemStack.f_41583_;
            rack.progress = 0;
            rack.m_6596_();
        } else if (rack.progress % 20 == 0) {
            rack.m_6596_();
        }
    }

    public boolean tryInsert(ItemStack held) {
        // Insertion needs an empty input, an empty output and a held hemp, nettle or thyme. Only
        // m_41620_(1) of the held stack becomes the input, and progress restarts at zero.
        if (hasInput() || !output.m_41619_() || !(held.m_150930_(ModItems.HEMP) || held.m_150930_(ModItems.NETTLE) || held.m_150930_(ModItems.THYME))) {
            return false;
        }
        input = held.m_41620_(1);
        progress = 0;
        m_6596_();
        return true;
    }

    public boolean hasInput() { return !input.m_41619_(); }
    public int progress() { return progress; }
    public ItemStack output() { return output; }

    /**
     * Callers check output() first; on a rack with no output this returns the empty stack.
     */
    public ItemStack takeOutput() {
        ItemStack out = output;
        output = ItemStack.f_41583_;
        m_6596_();
        return out;
    }

    public void dropContents() {
        if (f_58857_ == null) return;
        // Each non-empty slot is spawned at the rack's position taken from f_58858_.
        if (!input.m_41619_()) Containers.m_18992_(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), input);
        if (!output.m_41619_()) Containers.m_18992_(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(), f_58858_.m_123343_(), output);
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // These keys must match the ones m_142466_ reads back.
        tag.m_128365_("Input", input.m_41739_(new CompoundTag()));
        tag.m_128365_("Output", output.m_41739_(new CompoundTag()));
        tag.m_128405_("Progress", progress);
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        input = ItemStack.m_41712_(tag.m_128469_("Input"));
        output = ItemStack.m_41712_(tag.m_128469_("Output"));
        progress = tag.m_128451_("Progress");
    }
}
