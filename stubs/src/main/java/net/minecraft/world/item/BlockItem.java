// Stand-in for Minecraft's BlockItem: places its block on the clicked face, if the block may stand there.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
   public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
   private final Block block;

   public BlockItem(Block block, Properties p) {
      super(p);
      this.block = block;
      if (block != null) BY_BLOCK.put(block, this);
   }

   public Block m_40614_() { return block; }

   @Override
   public InteractionResult m_6225_(UseOnContext ctx) {
      Level level = ctx.m_43725_();
      BlockPos clicked = ctx.m_8083_();
      // Only an air block is built into, otherwise the neighbour on the clicked face; the game
      // also places into replaceable blocks such as tall grass and checks entity collision.
      BlockPos pos = level.m_8055_(clicked).m_60795_() ? clicked : clicked.m_121945_(ctx.m_43719_());
      return place(ctx, pos);
   }

   protected InteractionResult place(UseOnContext ctx, BlockPos pos) {
      Level level = ctx.m_43725_();
      BlockState state = m_5965_(ctx);
      if (!level.m_8055_(pos).m_60795_() || !state.m_60710_(level, pos)) return InteractionResult.FAIL;
      if (level.f_46443_) return InteractionResult.SUCCESS;
      level.m_7731_(pos, state, 11);
      if (ctx.m_43723_() == null || !ctx.m_43723_().m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
      return InteractionResult.CONSUME;
   }

   protected BlockState m_5965_(UseOnContext ctx) { return block.m_49966_(); }
   @Override public String m_5524_() { return block.m_7705_(); }
}
