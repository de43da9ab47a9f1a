// Stand-in for Minecraft's ResourceKey: an id inside a named registry.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> {
   private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
   private final ResourceLocation registryName;
   private final ResourceLocation location;

   private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
      this.registryName = registryName;
      this.location = location;
   }

   @SuppressWarnings("unchecked")
   private static <T> ResourceKey<T> of(ResourceLocation registry, ResourceLocation location) {
      return (ResourceKey<T>) KEYS.computeIfAbsent(registry + "/" + location, k -> new ResourceKey<>(registry, location));
   }

   public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
      return of(registry.location, location);
   }

   public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
      return of(new ResourceLocation("minecraft", "root"), location);
   }

   public ResourceLocation m_135782_() { return location; }
   public ResourceLocation registry() { return registryName; }
   @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
