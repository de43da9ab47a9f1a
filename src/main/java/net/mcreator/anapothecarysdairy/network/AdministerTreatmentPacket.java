/*
 * Carries a client player's request to give the item in one hotbar slot to another player at a
 * chosen dosage, and carries it out on the server. The buffer constructor reads the three ints in
 * the order encode writes them. handle queues apply for the sending player. apply checks ranges
 * and distance and hands the work to ApothecaryInteractionHandler.administerTreatment. Unless the
 * sender's f_35937_ ability flag is set, it then uses up one item and gives back a container.
 */
package net.mcreator.anapothecarysdairy.network;

import java.util.function.Supplier;

import net.mcreator.anapothecarysdairy.items.ApothecaryInteractionHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public final class AdministerTreatmentPacket {

    private final int patientId;
    private final int hotbarSlot;
    private final int dosage;

    public AdministerTreatmentPacket(int patientId, int hotbarSlot, int dosage) {
        this.patientId = patientId;
        this.hotbarSlot = hotbarSlot;
        this.dosage = dosage;
    }

    /**
     * The read order must match encode exactly, or patientId, hotbarSlot and dosage arrive in the
     * wrong fields.
     */
    public AdministerTreatmentPacket(FriendlyByteBuf buffer) {
        this.patientId = buffer.m_130242_();
        this.hotbarSlot = buffer.m_130242_();
        this.dosage = buffer.m_130242_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130130_(patientId);
        buffer.m_130130_(hotbarSlot);
        buffer.m_130130_(dosage);
    }

    public static void handle(AdministerTreatmentPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        ServerPlayer apothecary = context.getSender();
        // A null sender means no server player sent the packet, so nothing is queued, but the
        // packet is still marked handled below.
        if (apothecary != null) {
            context.enqueueWork(() -> apply(apothecary, packet));
        }
        context.setPacketHandled(true);
    }

    private static void apply(ServerPlayer apothecary, AdministerTreatmentPacket packet) {
        // Out-of-range values end the request with no message: slots run from 0 to 8 and dosage
        // from 0 to 2.
        if (packet.hotbarSlot < 0 || packet.hotbarSlot > 8 || packet.dosage < 0 || packet.dosage > 2) {
            return;
        }
        Entity target = apothecary.m_9236_().m_6815_(packet.patientId);
        // One message covers a missing entity, a target that is not a player, and a result above
        // 36.0 from m_20280_.
        if (!(target instanceof Player patient) || apothecary.m_20280_(patient) > 36.0D) {
            apothecary.m_5661_(Component.m_237113_("The patient is too far away."), true);
            return;
        }

        ItemStack treatment = apothecary.m_150109_().m_8020_(packet.hotbarSlot);
        // The item is read before the stack shrinks, because a stack that drops to zero no longer
        // reports its item.
        Item consumedItem = treatment.m_41720_();
        // Dosage 0 gives 0.5 and 2 gives 1.5; anything else, which after the range check can only
        // be 1, gives 1.0.
        float multiplier = packet.dosage == 0 ? 0.5f : packet.dosage == 2 ? 1.5f : 1.0f;
        if (!ApothecaryInteractionHandler.administerTreatment(apothecary, patient, treatment, multiplier)) {
            apothecary.m_5661_(Component.m_237113_("That slot does not contain a studied treatment or substance."), true);
            return;
        }
        if (!apothecary.m_150110_().f_35937_) {
            treatment.m_41774_(1);
            // The container item depends on whether the consumed item was f_42400_.
            ItemStack container = new ItemStack(consumedItem == Items.f_42400_
                    ? Items.f_42399_ : Items.f_42590_);
            // When m_36054_ returns false, the container is passed to m_36176_ instead.
            if (!apothecary.m_150109_().m_36054_(container)) {
                apothecary.m_36176_(container, false);
            }
        }
    }
}
