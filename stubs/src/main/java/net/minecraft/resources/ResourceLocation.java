// Stand-in for Minecraft's ResourceLocation: a namespaced id "namespace:path".
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
   private final String namespace;
   private final String path;

   public ResourceLocation(String namespace, String path) {
      if (!isValid(namespace) || !isValid(path.replace('/', '_'))) throw new IllegalArgumentException("Invalid id: " + namespace + ":" + path);
      this.namespace = namespace;
      this.path = path;
   }

   public ResourceLocation(String id) {
      // A leading ':' gives an empty namespace and throws; the game falls back to minecraft.
      this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
   }

   private static boolean isValid(String s) {
      return !s.isEmpty() && s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9');
   }

   public static ResourceLocation m_135820_(String id) {
      try {
         return new ResourceLocation(id);
      } catch (IllegalArgumentException e) {
         return null;
      }
   }

   public String m_135827_() { return namespace; }
   public String m_135815_() { return path; }
   @Override public String toString() { return namespace + ":" + path; }
   @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
   @Override public int hashCode() { return toString().hashCode(); }
   /**
    * Orders by "namespace:path"; the game compares paths first.
    */
   @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
