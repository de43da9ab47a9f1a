// Stand-in for Minecraft's ArmorMaterials.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
   LEATHER("leather", 5, 1), NETHERITE("netherite", 37, 3);

   private final String name;
   private final int durabilityMultiplier, defense;

   ArmorMaterials(String name, int durabilityMultiplier, int defense) { this.name = name; this.durabilityMultiplier = durabilityMultiplier; this.defense = defense; }

   @Override public int m_266425_(ArmorItem.Type type) { return new int[] {13, 15, 16, 11}[type.ordinal()] * durabilityMultiplier; }
   /**
    * The type argument is ignored, so one defense value serves every piece, unlike the game's
    * materials, which vary it per slot.
    */
   @Override public int m_7366_(ArmorItem.Type type) { return defense; }
   @Override public String m_6082_() { return name; }
}
