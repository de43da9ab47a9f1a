// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
   private EnumProperty(String name, Class<T> clazz) { super(name, clazz); }
   public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> clazz) { return new EnumProperty<>(name, clazz); }
   @Override public List<T> m_6908_() { return Arrays.asList(m_61709_().getEnumConstants()); }
}
