/*
 * Opens the patient examination screen on the client with the values received from the server. It
 * is called from the client-only branch of OpenPatientExaminationPacket.handle.
 */
package net.mcreator.anapothecarysdairy.network;

import java.util.List;

import net.mcreator.anapothecarysdairy.client.PatientExaminationScreen;
import net.minecraft.client.Minecraft;

public final class ClientPatientExaminationHandler {

    private ClientPatientExaminationHandler() {
    }

    public static void open(int patientId, String patientName, List<String> diagnoses,
            List<String> recommendations, int hiddenConditions) {
        Minecraft.m_91087_().m_91152_(new PatientExaminationScreen(
                patientId, patientName, diagnoses, recommendations, hiddenConditions));
    }
}
