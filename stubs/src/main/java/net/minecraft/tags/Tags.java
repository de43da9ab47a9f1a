// Host part: which block and item belongs to which tag (the game reads these from data packs).
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Tags {
   private static final Map<TagKey<?>, Set<Object>> MEMBERS = new HashMap<>();

   public static synchronized <T> void add(TagKey<T> tag, T value) { MEMBERS.computeIfAbsent(tag, k -> new HashSet<>()).add(value); }
   public static synchronized <T> boolean has(TagKey<T> tag, T value) { Set<Object> s = MEMBERS.get(tag); return s != null && s.contains(value); }
}
