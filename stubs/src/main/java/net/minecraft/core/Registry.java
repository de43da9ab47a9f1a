// Stand-in for Minecraft's Registry: ids to values, in registration order.
package net.minecraft.core;

import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
   ResourceKey<? extends Registry<T>> key();
   T get(ResourceLocation id);
   ResourceLocation getKey(T value);
   boolean containsKey(ResourceLocation id);
   Stream<T> m_123024_();
}
