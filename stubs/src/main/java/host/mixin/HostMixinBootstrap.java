// Host part: boots the real Mixin library for this host - finds the mods' mixin configs as Forge does, then hands back the transformer.
package host.mixin;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.MixinService;

public class HostMixinBootstrap implements IMixinServiceBootstrap {
   private static List<String> configs, packages;

   @Override public String getName() { return "StandInHost"; }
   @Override public String getServiceClassName() { return HostMixinService.class.getName(); }
   /** Nothing to ready before the service: this host has no launcher of its own to hook into. */
   @Override public void bootstrap() {}

   /** Starts Mixin, adds every config the mods name, enters the game's phase and returns the transformer. */
   static IMixinTransformer start() {
      MixinBootstrap.init();
      // Server and client share this JVM, as in single player, so the configs' client mixins apply too.
      MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
      for (String config : configs()) Mixins.addConfiguration(config);
      HostMixinService service = (HostMixinService) MixinService.getService();
      service.gotoPhase(MixinEnvironment.Phase.INIT);
      service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
      return service.createTransformer();
   }

   /** The configs named by the MixinConfigs attribute of every manifest on the class path, as Forge reads it from each mod jar's manifest. */
   public static synchronized List<String> configs() {
      // Read once, then cached for the JVM.
      if (configs != null) return configs;
      Set<String> found = new LinkedHashSet<>();
      try {
         for (URL url : Collections.list(HostMixinBootstrap.class.getClassLoader().getResources("META-INF/MANIFEST.MF")))
            try (InputStream in = url.openStream()) {
               String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
               // Names are comma-separated and trimmed; blanks are skipped, and a name in two
               // manifests is added once.
               if (names != null) for (String n : names.split(",")) if (!n.isBlank()) found.add(n.trim());
            }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return configs = List.copyOf(found);
   }

   /** The packages the configs keep their mixin classes in: those are never loaded as classes of their own. */
   public static synchronized List<String> mixinPackages() {
      if (packages != null) return packages;
      List<String> out = new ArrayList<>();
      for (String config : configs())
         try (InputStream in = HostMixinBootstrap.class.getClassLoader().getResourceAsStream(config)) {
            if (in == null) throw new IllegalStateException("Missing mixin config " + config);
            out.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("package").getAsString() + ".");
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
      return packages = List.copyOf(out);
   }
}
