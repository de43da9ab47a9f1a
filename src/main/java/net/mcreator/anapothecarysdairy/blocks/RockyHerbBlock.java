/*
 * Flower block with a wider placement check: a position passes if the inherited check accepts the
 * ground state, or if that state carries the BlockTags.f_144266_ tag.
 */
package net.mcreator.anapothecarysdairy.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A flower that also grows on rocky ground.
 */
public class RockyHerbBlock extends FlowerBlock {
    public RockyHerbBlock(Supplier<MobEffect> effect, int duration, Properties properties) {
        super(effect, duration, properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // The tag is tested only when the inherited check refuses, so anything the parent flower
        // accepts is still accepted.
        return super.m_6266_(state, level, pos) || state.m_204336_(BlockTags.f_144266_);
    }
}
