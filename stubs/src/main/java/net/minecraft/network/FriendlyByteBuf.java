// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with the game's encodings.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public class FriendlyByteBuf {
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();
   private byte[] in;
   private int readPos;

   public FriendlyByteBuf writeByte(int b) { out.write(b); in = null; return this; }

   public int readByte() {
      if (in == null) in = out.toByteArray();
      if (readPos >= in.length) throw new IndexOutOfBoundsException("Read past the end of the buffer");
      return in[readPos++];
   }

   public FriendlyByteBuf m_130130_(int v) {
      while ((v & ~0x7F) != 0) {
         writeByte(v & 0x7F | 0x80);
         v >>>= 7;
      }
      return writeByte(v);
   }

   public int m_130242_() {
      int v = 0, shift = 0, b;
      do {
         b = readByte();
         v |= (b & 0x7F) << shift;
         shift += 7;
         if (shift > 35) throw new RuntimeException("VarInt too big");
      } while ((b & 0x80) != 0);
      return v;
   }

   public FriendlyByteBuf writeInt(int v) { for (int i = 3; i >= 0; i--) writeByte(v >>> i * 8); return this; }
   public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF; return v; }
   public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >>> 32)); return writeInt((int) v); }
   public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
   public FriendlyByteBuf writeBoolean(boolean b) { return writeByte(b ? 1 : 0); }
   public boolean readBoolean() { return readByte() != 0; }

   public FriendlyByteBuf m_130072_(String s, int maxLength) {
      // Checks only the char count and throws IllegalArgumentException; the game also caps the
      // UTF-8 bytes at three times maxLength.
      if (s.length() > maxLength) throw new IllegalArgumentException("String too long: " + s.length() + " > " + maxLength);
      byte[] b = s.getBytes(StandardCharsets.UTF_8);
      m_130130_(b.length);
      for (byte x : b) writeByte(x);
      return this;
   }

   public FriendlyByteBuf writeUtf(String s) { return m_130072_(s, 32767); }

   public String m_130136_(int maxLength) {
      // The length prefix is not checked before allocating; the game rejects a negative or
      // oversized one first.
      byte[] b = new byte[m_130242_()];
      for (int i = 0; i < b.length; i++) b[i] = (byte) readByte();
      String s = new String(b, StandardCharsets.UTF_8);
      if (s.length() > maxLength) throw new IllegalArgumentException("String too long: " + s.length() + " > " + maxLength);
      return s;
   }

   public String readUtf() { return m_130136_(32767); }

   public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.m_121878_()); }
   public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }

   public FriendlyByteBuf m_130079_(CompoundTag tag) {
      // The flag and the 4-byte length before the bytes are this stub's layout; the game writes
      // the tag stream itself.
      writeBoolean(tag != null);
      if (tag != null) {
         byte[] b = NbtIo.toBytes(tag);
         writeInt(b.length);
         for (byte x : b) writeByte(x);
      }
      return this;
   }

   public CompoundTag m_130260_() {
      if (!readBoolean()) return null;
      byte[] b = new byte[readInt()];
      for (int i = 0; i < b.length; i++) b[i] = (byte) readByte();
      return NbtIo.fromBytes(b);
   }

   public int readableBytes() {
      if (in == null) in = out.toByteArray();
      return in.length - readPos;
   }
}
