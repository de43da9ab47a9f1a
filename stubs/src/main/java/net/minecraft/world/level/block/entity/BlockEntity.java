// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
   private final BlockEntityType<?> type;
   protected Level f_58857_;
   protected final BlockPos f_58858_;
   private BlockState blockState;
   private boolean removed;
   private int changes;

   protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
      this.type = type;
      this.f_58858_ = pos;
      this.blockState = state;
   }

   public BlockEntityType<?> m_58903_() { return type; }
   public Level m_58904_() { return f_58857_; }
   public void m_142339_(Level level) { f_58857_ = level; }
   public BlockPos m_58899_() { return f_58858_; }
   public BlockState m_58900_() { return blockState; }
   public void m_155250_(BlockState state) { blockState = state; }
   public boolean m_58901_() { return removed; }
   public void m_7651_() { removed = true; }
   /**
    * This only counts calls; Minecraft also marks the chunk for saving and updates comparators.
    */
   public void m_6596_() { changes++; }
   /** How often setChanged was called (the host's view of "marked for saving"). */
   public int changeCount() { return changes; }

   public void m_142466_(CompoundTag tag) {}
   protected void m_183515_(CompoundTag tag) {}
   public CompoundTag m_187482_() { CompoundTag t = new CompoundTag(); m_183515_(t); return t; }
   /**
    * Minecraft's base version returns an empty tag; this one returns what m_183515_ writes.
    */
   public CompoundTag m_5995_() { return m_187482_(); }
}
