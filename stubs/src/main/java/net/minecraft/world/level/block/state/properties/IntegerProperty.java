// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
   private final int min, max;

   /**
    * Unlike Minecraft, nothing here rejects a negative min or a max not above min.
    */
   private IntegerProperty(String name, int min, int max) { super(name, Integer.class); this.min = min; this.max = max; }
   public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }

   @Override
   public List<Integer> m_6908_() {
      List<Integer> l = new ArrayList<>();
      for (int i = min; i <= max; i++) l.add(i);
      return l;
   }
}
