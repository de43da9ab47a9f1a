/*
 * Network message holding one CompoundTag. encode writes the tag and the buffer constructor reads
 * it back, so both must keep the same format. handle queues ClientSyncHandler.handle with the tag
 * on the receiving side.
 */
package net.mcreator.anapothecarysdairy.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the whole serialized diary from the server to its owner's client.
 */
public class SyncDiaryPacket {
    private final CompoundTag data;

    public SyncDiaryPacket(CompoundTag data) {
        this.data = data;
    }

    public SyncDiaryPacket(FriendlyByteBuf buffer) {
        this(buffer.m_130260_());
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130079_(data);
    }

    public static void handle(SyncDiaryPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork moves the update off the network thread. DistExecutor keeps the client-only
        // handler from being loaded anywhere except the client.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientSyncHandler.handle(packet.data)));
        // Marks the packet handled right away, before the queued work has run.
        context.setPacketHandled(true);
    }
}
