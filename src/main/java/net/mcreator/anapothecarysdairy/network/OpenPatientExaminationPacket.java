/*
 * Carries an examination result from the server to the client: the patient id, a name of up to 64
 * characters, diagnosis and recommendation lists, and a count of hidden conditions. encode and the
 * buffer constructor must keep the same field order. Each list is written as a count followed by
 * strings of up to 256 characters. handle queues the work and passes the fields to
 * ClientPatientExaminationHandler.open, but only on the client dist.
 */
package net.mcreator.anapothecarysdairy.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class OpenPatientExaminationPacket {

    final int patientId;
    final String patientName;
    final List<String> diagnoses;
    final List<String> recommendations;
    final int hiddenConditions;

    public OpenPatientExaminationPacket(int patientId, String patientName, List<String> diagnoses,
            List<String> recommendations, int hiddenConditions) {
        this.patientId = patientId;
        this.patientName = patientName;
        // List.copyOf shields the packet from later edits to the caller's lists, and it throws on
        // a null list or a null element.
        this.diagnoses = List.copyOf(diagnoses);
        this.recommendations = List.copyOf(recommendations);
        this.hiddenConditions = hiddenConditions;
    }

    public OpenPatientExaminationPacket(FriendlyByteBuf buffer) {
        this.patientId = buffer.m_130242_();
        this.patientName = buffer.m_130136_(64);
        this.diagnoses = readStrings(buffer);
        this.recommendations = readStrings(buffer);
        this.hiddenConditions = buffer.m_130242_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130130_(patientId);
        buffer.m_130072_(patientName, 64);
        writeStrings(buffer, diagnoses);
        writeStrings(buffer, recommendations);
        buffer.m_130130_(hiddenConditions);
    }

    public static void handle(OpenPatientExaminationPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The nested supplier keeps ClientPatientExaminationHandler out of reach on a dedicated
        // server, where the call is skipped.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPatientExaminationHandler.open(
                packet.patientId, packet.patientName, packet.diagnoses, packet.recommendations,
                packet.hiddenConditions)));
        context.setPacketHandled(true);
    }

    private static void writeStrings(FriendlyByteBuf buffer, List<String> values) {
        buffer.m_130130_(values.size());
        for (String value : values) {
            buffer.m_130072_(value, 256);
        }
    }

    private static List<String> readStrings(FriendlyByteBuf buffer) {
        // The count read from the buffer is capped at 64 entries, so a count of 100 reads only 64
        // strings.
        int size = Math.min(64, buffer.m_130242_());
        List<String> values = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            values.add(buffer.m_130136_(256));
        }
        return values;
    }
}
