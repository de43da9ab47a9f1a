package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.minecraft.world.item.BlockItem;

/**
 * Plants a grape vine, as seeds plant their crop; it keeps its own name rather than the vine's.
 */
public class GrapeSeedsItem extends BlockItem {
    /**
     * Always places ModBlocks.GRAPE_VINE; the vine item dropped when the vine is cut places the
     * same block.
     */
    public GrapeSeedsItem(Properties properties) {
        super(ModBlocks.GRAPE_VINE, properties);
    }

    /**
     * Returns the item's own m_41467_ value in place of the BlockItem one, so the seeds do not
     * take the vine's name.
     */
    @Override
    public String m_5524_() {
        return m_41467_();
    }
}
