// Stand-in for Minecraft's StateHolder: property values, with one shared instance per combination.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
   protected final O owner;
   private final Map<Property<?>, Comparable<?>> values;
   private final Map<Map<Property<?>, Comparable<?>>, S> table;

   protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table) {
      this.owner = owner;
      this.values = Collections.unmodifiableMap(values);
      this.table = table;
   }

   protected abstract S create(Map<Property<?>, Comparable<?>> values);

   public boolean m_61138_(Property<?> p) { return values.containsKey(p); }

   @SuppressWarnings("unchecked")
   public <T extends Comparable<T>> T m_61143_(Property<T> p) {
      Comparable<?> v = values.get(p);
      if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
      return (T) v;
   }

   public <T extends Comparable<T>> java.util.Optional<T> m_61145_(Property<T> p) { return m_61138_(p) ? java.util.Optional.of(m_61143_(p)) : java.util.Optional.empty(); }

   public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> p, V value) {
      if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
      if (!p.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner);
      Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
      next.put(p, value);
      // Unlike Minecraft, which builds every state up front and looks up a precomputed neighbour,
      // this stub creates a state the first time a combination is asked for and caches it in the
      // shared table.
      return table.computeIfAbsent(next, this::create);
   }

   public Map<Property<?>, Comparable<?>> m_61148_() { return values; }
   @Override public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
