/*
 * Slotless menu for the research desk. Button clicks are handed to DeductionRules.attempt. The
 * menu stays valid only while the desk block remains at its position and the player is near it.
 * The FriendlyByteBuf constructor rebuilds the access from the position read out of the buffer.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.research.DeductionRules;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

public final class ResearchDeskMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;

    public ResearchDeskMenu(int containerId, Inventory inventory, FriendlyByteBuf extra) {
        this(containerId, inventory, ContainerLevelAccess.m_39289_(inventory.f_35978_.m_9236_(), extra.m_130135_()));
    }

    public ResearchDeskMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(ModMenus.RESEARCH_DESK, containerId);
        this.access = access;
    }

    @Override
    public boolean m_6366_(Player player, int buttonId) {
        // buttonId is passed through unchanged, and DeductionRules decides whether the click
        // counts.
        return DeductionRules.attempt(player, buttonId);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Distance is measured to the block's centre, each coordinate offset by 0.5; the trailing
        // true is the fallback when access has no level to test.
        return access.m_39299_((level, position) -> level.m_8055_(position).m_60713_(ModBlocks.RESEARCH_DESK)
                && player.m_20275_(position.m_123341_() + 0.5D, position.m_123342_() + 0.5D,
                position.m_123343_() + 0.5D) <= 64.0D, true);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Nothing can be quick-moved because this menu adds no slots.
        return ItemStack.f_41583_;
    }
}
