/*
 * Replaces the local player's diary capability state with NBT received from the server. When there
 * is no local player yet, or the capability is absent, the data is dropped.
 */
package net.mcreator.anapothecarysdairy.network;

import net.mcreator.anapothecarysdairy.diary.DiaryCapabilityHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;

public class ClientSyncHandler {
   public static void handle(CompoundTag data) {
      Minecraft mc = Minecraft.m_91087_();
      if (mc.f_91074_ != null) {
         mc.f_91074_.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).ifPresent(cap -> cap.deserializeNBT(data));
      }
   }
}
