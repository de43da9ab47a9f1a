// Stand-in for Minecraft's TagKey: a named set of registry values.
package net.minecraft.tags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
   private static final Map<String, TagKey<?>> KEYS = new ConcurrentHashMap<>();
   private final ResourceKey<? extends Registry<T>> registry;
   private final ResourceLocation location;

   private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
      this.registry = registry;
      this.location = location;
   }

   @SuppressWarnings("unchecked")
   public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
      return (TagKey<T>) KEYS.computeIfAbsent(registry.m_135782_() + "#" + location, k -> new TagKey<>(registry, location));
   }

   public ResourceLocation location() { return location; }
   public ResourceKey<? extends Registry<T>> registry() { return registry; }
   /**
    * The game's key prints as TagKey[registry / location], not #location.
    */
   @Override public String toString() { return "#" + location; }
}
