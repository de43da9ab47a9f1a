// Stand-in for Forge's ModList: which mods are loaded beside this one.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
   private static final ModList INSTANCE = new ModList();
   private final Set<String> loaded = new LinkedHashSet<>();

   public static ModList get() { return INSTANCE; }
   public boolean isLoaded(String modId) { return loaded.contains(modId); }
   /** Host side: marks another mod as present or absent for this run. */
   public void setLoaded(String modId, boolean present) { if (present) loaded.add(modId); else loaded.remove(modId); }
}
