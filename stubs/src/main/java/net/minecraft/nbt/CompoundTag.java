// Stand-in for Minecraft's CompoundTag: named tags, with typed getters that default to zero/empty.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
   /**
    * Keeps insertion order for listing, writing and printing; the game's hash map gives no set
    * order.
    */
   private final Map<String, Tag> tags = new LinkedHashMap<>();

   public void m_128405_(String key, int v) { tags.put(key, NumericTag.of(TAG_INT, v)); }
   public void m_128356_(String key, long v) { tags.put(key, NumericTag.of(TAG_LONG, v)); }
   public void m_128350_(String key, float v) { tags.put(key, NumericTag.of(TAG_FLOAT, v)); }
   public void m_128347_(String key, double v) { tags.put(key, NumericTag.of(TAG_DOUBLE, v)); }
   public void m_128379_(String key, boolean v) { tags.put(key, NumericTag.of(TAG_BYTE, (byte) (v ? 1 : 0))); }
   public void putByte(String key, byte v) { tags.put(key, NumericTag.of(TAG_BYTE, v)); }
   public void putShort(String key, short v) { tags.put(key, NumericTag.of(TAG_SHORT, v)); }
   public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
   public void m_128388_(String key, long[] v) { tags.put(key, new LongArrayTag(v)); }
   public Tag m_128365_(String key, Tag v) { return tags.put(key, v); }

   public Tag get(String key) { return tags.get(key); }
   public Set<String> m_128431_() { return tags.keySet(); }
   public boolean m_128441_(String key) { return tags.containsKey(key); }
   public boolean m_128456_() { return tags.isEmpty(); }
   public void m_128473_(String key) { tags.remove(key); }
   public int size() { return tags.size(); }

   public boolean m_128425_(String key, int type) {
      Tag t = tags.get(key);
      if (t == null) return false;
      return t.getId() == type || type == TAG_ANY_NUMERIC && t instanceof NumericTag;
   }

   private Number num(String key) {
      return tags.get(key) instanceof NumericTag n ? n.getAsNumber() : 0;
   }

   public int m_128451_(String key) { return num(key).intValue(); }
   public long m_128454_(String key) { return num(key).longValue(); }
   public float m_128457_(String key) { return num(key).floatValue(); }
   public double m_128459_(String key) { return num(key).doubleValue(); }
   public byte getByte(String key) { return num(key).byteValue(); }
   public short getShort(String key) { return num(key).shortValue(); }
   public boolean m_128471_(String key) { return num(key).byteValue() != 0; }
   public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
   public long[] m_128467_(String key) { return tags.get(key) instanceof LongArrayTag t ? t.getAsLongArray() : new long[0]; }
   public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

   public ListTag m_128437_(String key, int elementType) {
      if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == elementType)) return l;
      return new ListTag();
   }

   @Override public byte getId() { return TAG_COMPOUND; }

   @Override
   public CompoundTag m_6426_() {
      CompoundTag copy = new CompoundTag();
      tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
      return copy;
   }

   /** Mojang's name for copy, used by the host. */
   public CompoundTag copy() { return m_6426_(); }

   public CompoundTag merge(CompoundTag other) {
      other.tags.forEach((k, v) -> {
         if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.merge(c);
         else tags.put(k, v.m_6426_());
      });
      return this;
   }

   @Override
   public void write(DataOutput out) throws IOException {
      for (Map.Entry<String, Tag> e : tags.entrySet()) {
         out.writeByte(e.getValue().getId());
         out.writeUTF(e.getKey());
         e.getValue().write(out);
      }
      out.writeByte(TAG_END);
   }

   /**
    * Reads with no size accounting or depth limit, both of which the game enforces.
    */
   static CompoundTag readBody(DataInput in) throws IOException {
      CompoundTag c = new CompoundTag();
      byte id;
      while ((id = in.readByte()) != TAG_END) {
         String key = in.readUTF();
         c.tags.put(key, Tag.read(id, in));
      }
      return c;
   }

   @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
   @Override public int hashCode() { return tags.hashCode(); }
   /**
    * Prints the map as {key=value}; the game prints SNBT, such as {key:1b} for a byte.
    */
   @Override public String toString() { return tags.toString(); }
}
