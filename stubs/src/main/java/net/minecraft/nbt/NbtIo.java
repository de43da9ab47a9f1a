// Stand-in for Minecraft's NbtIo: a compound tag to and from bytes (uncompressed).
package net.minecraft.nbt;

import java.io.*;

public class NbtIo {
   public static byte[] toBytes(CompoundTag tag) {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         tag.write(new DataOutputStream(bytes));
         return bytes.toByteArray();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   /**
    * These bytes carry no leading tag type or name, unlike the game's NBT format.
    */
   public static CompoundTag fromBytes(byte[] data) {
      try {
         return CompoundTag.readBody(new DataInputStream(new ByteArrayInputStream(data)));
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }
}
