// Stand-in for Minecraft's KeyMapping: a named key whose presses queue up until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
   private static final List<KeyMapping> ALL = new ArrayList<>();
   private final String name;
   private final int key;
   private int clickCount;

   /**
    * The type and category are dropped here, while Minecraft keeps both on the mapping.
    */
   public KeyMapping(String name, InputConstants.Type type, int key, String category) {
      this.name = name;
      this.key = key;
      ALL.add(this);
   }

   public String getName() { return name; }
   public int getKey() { return key; }

   public boolean m_90859_() {
      if (clickCount == 0) return false;
      clickCount--;
      return true;
   }

   /** A press of a key: every mapping bound to it gets one click. */
   public static void click(int key) { for (KeyMapping m : ALL) if (m.key == key) m.clickCount++; }
}
