/*
 * Block that, when used on the server side by a ServerPlayer, either identifies the held item or
 * opens the research desk menu. If ItemKnowledge hides the held item's name and identify finds an
 * entry, the entry goes to DiaryAPI.discover and a chat line names the item, and no menu opens.
 * Otherwise a SimpleMenuProvider builds a ResearchDeskMenu bound to this level and position.
 * NetworkHooks.openScreen then sends that position to the client.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.vanilla.ItemKnowledge;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public final class ResearchDeskBlock extends Block {
    public ResearchDeskBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos position, Player player,
                                  InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is set, or the player is not a ServerPlayer, nothing happens beyond
        // returning m_19078_ of that flag.
        if (level.f_46443_ || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.m_19078_(level.f_46443_);
        }
        ItemStack held = player.m_21120_(hand);
        if (ItemKnowledge.shouldHideName(player, held)) {
            ItemKnowledge.Entry entry = ItemKnowledge.identify(held);
            // A null entry falls through to opening the menu, so unknown items still get the desk.
            if (entry != null) {
                DiaryAPI.discover(player, entry.type(), entry.id());
                player.m_5661_(Component.m_237113_("Identified: ").m_7220_(held.m_41786_()), false);
                return InteractionResult.SUCCESS;
            }
        }
        MenuProvider provider = new SimpleMenuProvider(
                (containerId, inventory, menuPlayer) -> new ResearchDeskMenu(containerId, inventory,
                        ContainerLevelAccess.m_39289_(level, position)),
                Component.m_264568_("container.an_apothecarys_dairy.research_desk",
                        "Research Desk - Deduction Pages"));
        // The position passed here is what ResearchDeskMenu's FriendlyByteBuf constructor reads
        // back on the client.
        NetworkHooks.openScreen(serverPlayer, provider, position);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
