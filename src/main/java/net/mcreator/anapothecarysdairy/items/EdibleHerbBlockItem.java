/*
 * A placeable herb block item that also has a hand use. Sneaking keeps the inherited item
 * behavior; otherwise the use begins immediately.
 */
package net.mcreator.anapothecarysdairy.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class EdibleHerbBlockItem extends BlockItem {
    public EdibleHerbBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Sneaking keeps the ordinary item use. Otherwise using the herb starts at once.
        if (player.m_6144_()) {
            return super.m_7203_(level, player, hand);
        }
        // Placement still comes through the inherited use on a block; this path only starts using
        // the item itself.
        return ItemUtils.m_150959_(level, player, hand);
    }
}
