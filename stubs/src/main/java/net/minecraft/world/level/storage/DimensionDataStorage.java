// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by name, kept as NBT when saved.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
   private final Map<String, SavedData> cache = new HashMap<>();
   private final Map<String, CompoundTag> saved = new HashMap<>();

   @SuppressWarnings("unchecked")
   public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
      SavedData d = cache.get(name);
      if (d == null) {
         CompoundTag tag = saved.get(name);
         d = tag != null ? load.apply(tag.m_128469_("data")) : create.get();
         cache.put(name, d);
      }
      return (T) d;
   }

   /** Writes every dirty entry to its NBT, as saving the level does. */
   public void m_78151_() {
      cache.forEach((name, d) -> {
         // Unlike the game, a never-saved entry is written even when not dirty.
         if (!d.m_77764_() && saved.containsKey(name)) return;
         CompoundTag t = new CompoundTag();
         t.m_128365_("data", d.m_7176_(new CompoundTag()));
         saved.put(name, t);
         d.m_77760_(false);
      });
   }

   /** Drops the loaded objects, so the next lookup reads the saved NBT (a reload). */
   public void reload() { m_78151_(); cache.clear(); }
}
