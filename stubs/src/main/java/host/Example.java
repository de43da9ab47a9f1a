// Host part: the short example - loads the mod through the stand-in Forge loader and prints what it registered.
package host;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.network.NetworkRegistry;

public final class Example {
   public static void main(String[] args) {
      ForgeLoader.load("net.mcreator.anapothecarysdairy");
      print("blocks", BuiltInRegistries.f_256975_);
      print("items", BuiltInRegistries.f_257033_);
      print("effects", BuiltInRegistries.f_256974_);
      print("potions", BuiltInRegistries.f_256980_);
      print("menus", BuiltInRegistries.f_256818_);
      print("block entities", BuiltInRegistries.f_257049_);
      for (CreativeModeTab tab : BuiltInRegistries.f_279662_)
         System.out.println("tab " + BuiltInRegistries.f_279662_.getKey(tab) + " \"" + tab.m_40786_().getString() + "\": " + tab.m_261235_().size() + " entries");
      System.out.println("mixin configs " + host.mixin.HostMixinBootstrap.configs() + (Example.class.getClassLoader() instanceof host.mixin.TransformingClassLoader ? ", applied by the game loader" : ", not applied (started outside the game loader)"));
      System.out.println("network packets: " + NetworkRegistry.channel(new ResourceLocation("an_apothecarys_dairy", "main")).packets());
   }

   private static void print(String what, MappedRegistry<?> registry) {
      StringBuilder b = new StringBuilder();
      for (ResourceLocation id : registry.getKeys()) if (id.m_135827_().equals("an_apothecarys_dairy")) b.append(' ').append(id.m_135815_());
      System.out.println(what + ":" + b);
   }
}
