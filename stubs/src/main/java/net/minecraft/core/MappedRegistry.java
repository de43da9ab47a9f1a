// Stand-in for Minecraft's MappedRegistry, which Forge's registries wrap; one object serves both.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
   private final ResourceKey<? extends Registry<T>> key;
   private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
   private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
   private final List<T> ordered = new ArrayList<>();

   public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
      this.key = key;
   }

   /**
    * Accepts entries at any time; the game's registry throws once it is frozen.
    */
   public T register(ResourceLocation id, T value) {
      if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
      if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice: " + id);
      byId.put(id, value);
      byValue.put(value, id);
      ordered.add(value);
      return value;
   }

   @Override public ResourceKey<? extends Registry<T>> key() { return key; }
   @Override public ResourceKey<? extends Registry<T>> getRegistryKey() { return key; }
   @Override public T get(ResourceLocation id) { return byId.get(id); }
   @Override public T getValue(ResourceLocation id) { return byId.get(id); }
   @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
   @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
   @Override public boolean containsValue(T value) { return byValue.containsKey(value); }
   @Override public Stream<T> m_123024_() { return ordered.stream(); }
   @Override public Collection<T> getValues() { return Collections.unmodifiableList(ordered); }
   @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byId.keySet()); }
   @Override public Iterator<T> iterator() { return Collections.unmodifiableList(ordered).iterator(); }
}
