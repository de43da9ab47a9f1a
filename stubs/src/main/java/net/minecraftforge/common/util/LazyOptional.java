// Stand-in for Forge's LazyOptional: a capability value resolved on first use, which can be invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public class LazyOptional<T> {
   private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
   private NonNullSupplier<T> supplier;
   private T value;
   private boolean valid = true;

   private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

   public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

   @SuppressWarnings("unchecked")
   public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

   @SuppressWarnings("unchecked")
   public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

   private T get() {
      if (!valid || supplier == null) return null;
      // A supplier that returns null reads as absent here and is asked again on every call; Forge
      // throws instead.
      if (value == null) value = supplier.get();
      return value;
   }

   public boolean isPresent() { return get() != null; }
   public void ifPresent(Consumer<? super T> consumer) { T v = get(); if (v != null) consumer.accept(v); }
   /**
    * Gives a plain Optional, unlike Forge's map, which returns a LazyOptional.
    */
   public <U> Optional<U> map(Function<? super T, ? extends U> f) { T v = get(); return v == null ? Optional.empty() : Optional.ofNullable(f.apply(v)); }
   public Optional<T> resolve() { return Optional.ofNullable(get()); }
   public T orElse(T other) { T v = get(); return v != null ? v : other; }
   public T orElseThrow() { T v = get(); if (v == null) throw new IllegalStateException("LazyOptional is empty"); return v; }
   public void invalidate() { if (this != EMPTY) valid = false; }
}
