/*
 * Sends an empty request from a client asking the server to open the basket the player has
 * equipped as a chest-style menu. No fields travel, so the buffer constructor and encode do
 * nothing. handle queues the work, finds the basket through BasketLocator, wraps it in a
 * BasketContainer and opens a ChestMenu titled by a translation key.
 */
package net.mcreator.anapothecarysdairy.network;

import java.util.function.Supplier;

import net.mcreator.anapothecarysdairy.items.BasketContainer;
import net.mcreator.anapothecarysdairy.items.BasketLocator;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public final class OpenBasketPacket {

    public OpenBasketPacket() {
    }

    public OpenBasketPacket(FriendlyByteBuf ignored) {
    }

    public void encode(FriendlyByteBuf ignored) {
    }

    public static void handle(OpenBasketPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
                    // The sender is read inside the queued task, and a null sender ends it.
                    ServerPlayer player = context.getSender();
                    if (player == null) {
                        return;
                    }
                    ItemStack basket = BasketLocator.findEquipped(player);
                    // With no equipped basket, no menu opens and the client gets no reply.
                    if (basket.m_41619_()) {
                        return;
                    }
                    BasketContainer container = new BasketContainer(basket);
                    // The menu is built over the BasketContainer made from the basket stack. The
                    // final argument, 2, is the menu's row count.
                    NetworkHooks.openScreen(player, new SimpleMenuProvider(
                            (containerId, inventory, ignoredPlayer) -> new ChestMenu(
                                    MenuType.f_39958_, containerId, inventory, container, 2),
                            Component.m_237115_("container.an_apothecarys_dairy.bamboo_basket")));
                });
        context.setPacketHandled(true);
    }
}
