// Stand-in for Forge's CapabilityManager: one Capability object per type name.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
   private static final Map<String, Capability<?>> CAPS = new HashMap<>();

   @SuppressWarnings("unchecked")
   public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
      return (Capability<T>) CAPS.computeIfAbsent(token.typeName(), Capability::new);
   }

   static synchronized void register(Class<?> type) {
      CAPS.computeIfAbsent(type.getName(), Capability::new).markRegistered();
   }
}
