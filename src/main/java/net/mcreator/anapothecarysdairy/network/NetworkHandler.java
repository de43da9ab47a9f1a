/*
 * Defines the mod's single network channel and registers its four packet types, each with an id
 * taken from a counter.
 */
package net.mcreator.anapothecarysdairy.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
   /**
    * Client and server accept each other only when both report exactly this string, so a change
    * here makes peers with the old value fail the check.
    */
   private static final String PROTOCOL_VERSION = "1";
   public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
      new ResourceLocation("an_apothecarys_dairy", "main"),
      () -> PROTOCOL_VERSION,
      PROTOCOL_VERSION::equals,
      PROTOCOL_VERSION::equals
   );
   /**
    * Ids follow registration order, 0 through 3, so both sides must call register in the same
    * order or a packet will be decoded as the wrong class.
    */
   private static int packetId = 0;

   private static int nextId() {
      return packetId++;
   }

   public static void register() {
      CHANNEL.registerMessage(nextId(), SyncDiaryPacket.class, SyncDiaryPacket::encode, SyncDiaryPacket::new, SyncDiaryPacket::handle);
      CHANNEL.registerMessage(nextId(), OpenBasketPacket.class, OpenBasketPacket::encode, OpenBasketPacket::new, OpenBasketPacket::handle);
      CHANNEL.registerMessage(nextId(), OpenPatientExaminationPacket.class, OpenPatientExaminationPacket::encode,
            OpenPatientExaminationPacket::new, OpenPatientExaminationPacket::handle);
      CHANNEL.registerMessage(nextId(), AdministerTreatmentPacket.class, AdministerTreatmentPacket::encode,
            AdministerTreatmentPacket::new, AdministerTreatmentPacket::handle);
   }
}
