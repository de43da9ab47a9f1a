// Stand-in for Minecraft's Language: en_us translations read from every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
   private static Language instance;
   private final Map<String, String> entries = new HashMap<>();

   public static synchronized Language getInstance() {
      if (instance == null) instance = load();
      return instance;
   }

   /** Host side: re-reads the language files, for instance after a mod's class path is set up. */
   public static synchronized void reload() { instance = null; }

   private static Language load() {
      Language l = new Language();
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         // Reads en_us from these two namespaces only; the game loads the selected language from
         // all resource packs.
         for (String ns : new String[] {"minecraft", "an_apothecarys_dairy"}) {
            Enumeration<URL> urls = cl.getResources("assets/" + ns + "/lang/en_us.json");
            while (urls.hasMoreElements()) {
               try (InputStreamReader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                  JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                  o.entrySet().forEach(e -> l.entries.put(e.getKey(), e.getValue().getAsString()));
               }
            }
         }
      } catch (java.io.IOException e) {
         throw new java.io.UncheckedIOException(e);
      }
      return l;
   }

   public String getOrDefault(String key, String fallback) { return entries.getOrDefault(key, fallback); }
   public boolean has(String key) { return entries.containsKey(key); }
}
