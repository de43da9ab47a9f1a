// Host part: plays Forge's mod loader - finds the @Mod class and the event subscribers, then posts the loading events in Forge's order.
package host;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ForgeLoader {
   private static Object modInstance;

   private ForgeLoader() {}

   /** Loads the mod whose classes live under the given package, once per JVM; returns the @Mod instance. */
   public static synchronized Object load(String modPackage) {
      if (modInstance != null) return modInstance;
      try {
         List<Class<?>> classes = scanPackage(modPackage);
         // The game's own content exists before any mod registers.
         for (Class<?> c : List.of(Blocks.class, Items.class, MobEffects.class, Potions.class)) Class.forName(c.getName(), true, c.getClassLoader());
         // Other mods present in this run, as the launcher would find them: -Dhost.mods=curios,brewery
         for (String other : System.getProperty("host.mods", "").split(",")) if (!other.isBlank()) net.minecraftforge.fml.ModList.get().setLoaded(other.trim(), true);
         IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
         Object mod = null;
         for (Class<?> c : classes) {
            Mod m = c.getAnnotation(Mod.class);
            // With several @Mod classes, only the last one found is kept; Forge builds an instance
            // of each.
            if (m != null) mod = c.getDeclaredConstructor().newInstance();
         }
         if (mod == null) throw new IllegalStateException("No @Mod class under " + modPackage);
         String modId = mod.getClass().getAnnotation(Mod.class).value();
         for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            // Server and client share this JVM, as in single player, so client subscribers load too.
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
         }
         for (MappedRegistry<?> r : List.<MappedRegistry<?>>of(BuiltInRegistries.f_256975_, BuiltInRegistries.f_257033_, BuiltInRegistries.f_256974_,
               BuiltInRegistries.f_256980_, BuiltInRegistries.f_257049_, BuiltInRegistries.f_256818_, BuiltInRegistries.f_279662_))
            modBus.post(new RegisterEvent(r.key(), r));
         loadRecipes();
         modBus.post(new RegisterCapabilitiesEvent());
         postSetup(modBus, new FMLCommonSetupEvent());
         postSetup(modBus, new FMLClientSetupEvent());
         for (Event e : ClientEvents.keyMappingEvents()) modBus.post(e);
         modInstance = mod;
         return mod;
      } catch (ReflectiveOperationException | IOException e) {
         throw new IllegalStateException("Mod loading failed", e);
      }
   }

   private static void postSetup(IEventBus bus, ParallelDispatchEvent e) {
      bus.post(e);
      e.runQueuedWork();
   }

   /** Every class of a package and its sub-packages on the class path (not initialised). */
   public static List<Class<?>> scanPackage(String pkg) throws IOException, ClassNotFoundException {
      List<Class<?>> out = new ArrayList<>();
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Mixin classes are no classes of their own (Mixin refuses to load them), so the scan passes over their packages.
      List<String> mixinPackages = host.mixin.HostMixinBootstrap.mixinPackages();
      for (String n : resources(pkg.replace('.', '/'), ".class"))
         if (mixinPackages.stream().noneMatch(m -> n.replace('/', '.').startsWith(m))) out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, cl));
      return out;
   }

   /** The names of every class-path resource below a folder whose name ends with the suffix, in folders and jars alike. */
   public static List<String> resources(String path, String suffix) throws IOException {
      Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources(path);
      List<String> names = new ArrayList<>();
      while (roots.hasMoreElements()) {
         URL url = roots.nextElement();
         if (url.getProtocol().equals("jar")) {
            try (var jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
               for (JarEntry e : java.util.Collections.list(jar.entries()))
                  if (e.getName().startsWith(path + "/") && e.getName().endsWith(suffix)) names.add(e.getName());
            }
         } else {
            Path root = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).toPath();
            try (var walk = Files.walk(root)) {
               walk.filter(p -> p.toString().endsWith(suffix)).forEach(p -> names.add(path + "/" + root.relativize(p).toString().replace(File.separatorChar, '/')));
            }
         }
      }
      return names;
   }

   /** Reads the data packs' recipes (data/<namespace>/recipes/*.json), as the server does when it starts. */
   private static void loadRecipes() throws IOException {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      for (String name : resources("data", ".json")) {
         if (!name.contains("/recipes/")) continue;
         try (var in = new java.io.InputStreamReader(cl.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            RecipeManager.load(com.google.gson.JsonParser.parseReader(in).getAsJsonObject());
         }
      }
   }
}
