// Stand-in for Minecraft's ListTag: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * No type check here, unlike the game's list, which throws on a tag of another type.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
   private final List<Tag> list = new ArrayList<>();
   private byte type = TAG_END;

   @Override public Tag get(int i) { return list.get(i); }
   @Override public int size() { return list.size(); }

   @Override
   public Tag set(int i, Tag tag) {
      return list.set(i, tag);
   }

   @Override
   public void add(int i, Tag tag) {
      if (type == TAG_END) type = tag.getId();
      else if (type != tag.getId()) throw new UnsupportedOperationException("Mixed tag types in a list");
      list.add(i, tag);
   }

   /**
    * The element type is kept even once the list is empty, while the game's list resets it.
    */
   @Override public Tag remove(int i) { return list.remove(i); }

   public CompoundTag m_128728_(int i) {
      return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
   }

   public String m_128778_(int i) {
      return i >= 0 && i < list.size() && list.get(i) instanceof StringTag s ? s.getAsString() : "";
   }

   public int getElementType() { return type; }
   @Override public byte getId() { return TAG_LIST; }

   @Override
   public ListTag m_6426_() {
      ListTag copy = new ListTag();
      for (Tag t : list) copy.add(t.m_6426_());
      return copy;
   }

   @Override
   public void write(DataOutput out) throws IOException {
      out.writeByte(type);
      out.writeInt(list.size());
      for (Tag t : list) t.write(out);
   }

   static ListTag readBody(DataInput in) throws IOException {
      byte type = in.readByte();
      int n = in.readInt();
      ListTag l = new ListTag();
      for (int i = 0; i < n; i++) l.add(Tag.read(type, in));
      return l;
   }
}
