/*
 * Pillar block that answers an axe strip by turning into a block supplied at construction, keeping
 * its axis. On a real server-side strip it also drops one Willow Bark. Every other tool action
 * falls through to the inherited behaviour.
 */
package net.mcreator.anapothecarysdairy.blocks;

import java.util.function.Supplier;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/**
 * A willow log or wood: an axe strips it into its stripped block, keeping the axis, and peels off
 * one Willow Bark.
 */
public class WillowLogBlock extends RotatedPillarBlock {
    /**
     * Held as a Supplier, so the stripped block is looked up on each strip and not when this block
     * is constructed.
     */
    private final Supplier<Block> stripped;

    public WillowLogBlock(Supplier<Block> stripped, Properties properties) {
        super(properties);
        this.stripped = stripped;
    }

    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction action, boolean simulate) {
        if (action != ToolActions.AXE_STRIP) return super.getToolModifiedState(state, context, action, simulate);
        // Bark is dropped only when simulate is false and the level's f_46443_ flag is false, so a
        // simulated query never spawns an item.
        if (!simulate && !context.m_43725_().f_46443_)
            m_49840_(context.m_43725_(), context.m_8083_(), new ItemStack(ModItems.WILLOW_BARK));
        // Copies f_55923_ from the old state onto the stripped block's default state, so wood
        // placed on axis X stays on axis X after stripping, as BlockJobsTest checks.
        return stripped.get().m_49966_().m_61124_(f_55923_, state.m_61143_(f_55923_));
    }
}
