// Stand-in for Minecraft's Options: hideGui (F1) and the registered key mappings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
   public boolean f_92062_;
   public final List<KeyMapping> keyMappings = new ArrayList<>();
}
