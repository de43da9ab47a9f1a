// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
   private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

   public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
      if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) throw new IllegalStateException("Channel " + name + " refuses its own version");
      SimpleChannel c = new SimpleChannel(name);
      // A repeated name replaces the earlier channel here; Forge refuses a second registration.
      CHANNELS.put(name, c);
      return c;
   }

   public static SimpleChannel channel(ResourceLocation name) { return CHANNELS.get(name); }
}
