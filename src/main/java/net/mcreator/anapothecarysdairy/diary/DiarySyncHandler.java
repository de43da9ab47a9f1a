/*
 * Sends the player's entire serialized diary to that player's client in one SyncDiaryPacket.
 * DiaryAPI calls this after each of its mutating operations.
 */
package net.mcreator.anapothecarysdairy.diary;

import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.mcreator.anapothecarysdairy.network.SyncDiaryPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public class DiarySyncHandler {

    public static void sync(ServerPlayer player) {
        // A player without the capability gets no packet.
        player.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).ifPresent(cap -> {
            NetworkHandler.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new SyncDiaryPacket(cap.serializeNBT())
            );
        });
    }
}
