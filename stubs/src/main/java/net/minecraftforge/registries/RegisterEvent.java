// Stand-in for Forge's RegisterEvent: posted once per registry on the mod bus.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
   private final ResourceKey<? extends Registry<?>> registryKey;
   private final MappedRegistry<?> registry;

   public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, MappedRegistry<?> registry) {
      this.registryKey = registryKey;
      this.registry = registry;
   }

   public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

   @SuppressWarnings("unchecked")
   public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
      // Keys are compared by identity here, where Forge uses equals; an equal but distinct key
      // registers nothing.
      if (key == registryKey) consumer.accept((id, value) -> ((MappedRegistry<T>) registry).register(id, value));
   }

   @FunctionalInterface
   public interface RegisterHelper<T> {
      void register(ResourceLocation id, T value);
   }
}
