// Stand-in for Minecraft's Holder: a registered value with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
   T m_203334_();
   ResourceKey<T> key();

   default boolean m_203565_(ResourceKey<T> k) { return key() == k; }

   static <T> Holder<T> direct(ResourceKey<T> key, T value) {
      return new Holder<>() {
         public T m_203334_() { return value; }
         public ResourceKey<T> key() { return key; }
      };
   }
}
