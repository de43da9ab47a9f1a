// Stand-in for Minecraft's StateDefinition: a block's properties and every state they allow.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
   private final List<Property<?>> properties;

   StateDefinition(List<Property<?>> properties) { this.properties = Collections.unmodifiableList(properties); }

   public List<Property<?>> m_61092_() { return properties; }

   public static class Builder {
      final List<Property<?>> properties = new ArrayList<>();

      public Builder m_61104_(Property<?>... props) {
         // A property already added is skipped here, while Minecraft's builder throws on a
         // duplicate name.
         for (Property<?> p : props) if (!properties.contains(p)) properties.add(p);
         return this;
      }

      public StateDefinition build() { return new StateDefinition(properties); }
   }
}
