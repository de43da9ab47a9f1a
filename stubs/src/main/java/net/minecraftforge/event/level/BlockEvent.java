// Stand-in for Forge's BlockEvent and its break and crop-growth events.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.HasResult;

public class BlockEvent extends Event {
   private final LevelAccessor level;
   private final BlockPos pos;
   private final BlockState state;

   public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }

   public LevelAccessor getLevel() { return level; }
   public BlockPos getPos() { return pos; }
   public BlockState getState() { return state; }

   @Cancelable
   public static class BreakEvent extends BlockEvent {
      private final Player player;

      public BreakEvent(net.minecraft.world.level.Level level, BlockPos pos, BlockState state, Player player) { super(level, pos, state); this.player = player; }
      public Player getPlayer() { return player; }
   }

   public static class CropGrowEvent extends BlockEvent {
      public CropGrowEvent(LevelAccessor level, BlockPos pos, BlockState state) { super(level, pos, state); }

      @HasResult
      public static class Pre extends CropGrowEvent {
         public Pre(LevelAccessor level, BlockPos pos, BlockState state) { super(level, pos, state); }
      }

      public static class Post extends CropGrowEvent {
         private final BlockState original;

         public Post(LevelAccessor level, BlockPos pos, BlockState original, BlockState state) { super(level, pos, state); this.original = original; }
         public BlockState getOriginalState() { return original; }
      }
   }
}
