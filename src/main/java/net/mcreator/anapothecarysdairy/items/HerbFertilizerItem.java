/*
 * Works like bone meal on any BonemealableBlock. It checks the targeted block's growth conditions,
 * and on a ServerLevel it applies one growth step, fires level event 1505 and spends one item.
 */
package net.mcreator.anapothecarysdairy.items;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class HerbFertilizerItem extends Item {
	public HerbFertilizerItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		BlockState state = context.m_43725_().m_8055_(context.m_8083_());
		// Uses bone meal's check: the block must be growable for the client-side flag
		// of its level.
		if (state.m_60734_() instanceof BonemealableBlock growable && growable.m_7370_(context.m_43725_(), context.m_8083_(), state, context.m_43725_().f_46443_)) {
			// Growth needs a ServerLevel and a passing m_214167_ roll with the level's random. A
			// failed roll still returns the success result below but spends nothing.
			if (context.m_43725_() instanceof ServerLevel serverLevel && growable.m_214167_(serverLevel, serverLevel.f_46441_, context.m_8083_(), state)) {
				growable.m_214148_(serverLevel, serverLevel.f_46441_, context.m_8083_(), state);
				serverLevel.m_46796_(1505, context.m_8083_(), 0);
				// A use with no player still spends one item.
				if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_)
					context.m_43722_().m_41774_(1);
			}
			// Returned whenever the block accepted the check, even if nothing grew; m_19078_
			// derives the result from the client-side flag.
			return InteractionResult.m_19078_(context.m_43725_().f_46443_);
		}
		return InteractionResult.PASS;
	}
}
