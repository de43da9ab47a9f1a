// Stand-in for Minecraft's numeric NBT tags (byte, short, int, long, float, double) in one class.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class NumericTag implements Tag {
   private final byte id;
   private final Number value;

   private NumericTag(byte id, Number value) { this.id = id; this.value = value; }

   public static NumericTag of(int id, Number value) { return new NumericTag((byte) id, value); }

   public Number getAsNumber() { return value; }
   @Override public byte getId() { return id; }
   @Override public Tag m_6426_() { return this; }

   @Override
   public void write(DataOutput out) throws IOException {
      switch (id) {
         case TAG_BYTE -> out.writeByte(value.byteValue());
         case TAG_SHORT -> out.writeShort(value.shortValue());
         case TAG_INT -> out.writeInt(value.intValue());
         case TAG_LONG -> out.writeLong(value.longValue());
         case TAG_FLOAT -> out.writeFloat(value.floatValue());
         default -> out.writeDouble(value.doubleValue());
      }
   }

   @Override public boolean equals(Object o) { return o instanceof NumericTag n && n.id == id && n.value.equals(value); }
   @Override public int hashCode() { return value.hashCode() * 31 + id; }
   /**
    * Prints the bare number, without the game's SNBT type suffix such as b, s, L, f or d.
    */
   @Override public String toString() { return value.toString(); }
}
