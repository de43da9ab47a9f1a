// Stand-in for Minecraft's NBT Tag: a typed value that can be copied and written as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
   int TAG_END = 0, TAG_BYTE = 1, TAG_SHORT = 2, TAG_INT = 3, TAG_LONG = 4, TAG_FLOAT = 5, TAG_DOUBLE = 6,
      TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10, TAG_LONG_ARRAY = 12, TAG_ANY_NUMERIC = 99;

   byte getId();
   Tag m_6426_();
   void write(DataOutput out) throws IOException;
   default String getAsString() { return toString(); }

   static Tag read(byte id, DataInput in) throws IOException {
      switch (id) {
         case TAG_BYTE: return NumericTag.of(TAG_BYTE, in.readByte());
         case TAG_SHORT: return NumericTag.of(TAG_SHORT, in.readShort());
         case TAG_INT: return NumericTag.of(TAG_INT, in.readInt());
         case TAG_LONG: return NumericTag.of(TAG_LONG, in.readLong());
         case TAG_FLOAT: return NumericTag.of(TAG_FLOAT, in.readFloat());
         case TAG_DOUBLE: return NumericTag.of(TAG_DOUBLE, in.readDouble());
         case TAG_STRING: return StringTag.m_129297_(in.readUTF());
         case TAG_LIST: return ListTag.readBody(in);
         case TAG_COMPOUND: return CompoundTag.readBody(in);
         case TAG_LONG_ARRAY: {
            long[] a = new long[in.readInt()];
            for (int i = 0; i < a.length; i++) a[i] = in.readLong();
            return new LongArrayTag(a);
         }
         // Byte arrays (7), int arrays (11) and the end tag (0) also land here, though the game
         // reads all three.
         default: throw new IOException("Unknown tag type " + id);
      }
   }
}
