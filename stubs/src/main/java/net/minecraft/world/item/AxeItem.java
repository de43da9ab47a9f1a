// Stand-in for Minecraft's AxeItem: strips a block through Forge's tool-modified state.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;

public class AxeItem extends Item {
   public AxeItem(Properties p) { super(p); }

   @Override
   public InteractionResult m_6225_(UseOnContext ctx) {
      Level level = ctx.m_43725_();
      BlockPos pos = ctx.m_8083_();
      // Only stripping is tried; the game's axe also scrapes oxidised copper and removes wax
      // through this same hook.
      BlockState stripped = level.m_8055_(pos).getToolModifiedState(ctx, ToolActions.AXE_STRIP, false);
      if (stripped == null) return InteractionResult.PASS;
      level.m_5594_(ctx.m_43723_(), pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1.0F, 1.0F);
      level.m_7731_(pos, stripped, 11);
      if (ctx.m_43723_() != null) ctx.m_43722_().m_41622_(1, ctx.m_43723_(), p -> {});
      return InteractionResult.m_19078_(level.f_46443_);
   }
}
