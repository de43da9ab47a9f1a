// Stand-in for Forge's ForgeRegistries: views over the game's registries, and their keys.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
   /**
    * These are the game's built-in registries themselves, not separate Forge registry objects as
    * in Forge.
    */
   public static final IForgeRegistry<Block> BLOCKS = BuiltInRegistries.f_256975_;
   public static final IForgeRegistry<Item> ITEMS = BuiltInRegistries.f_257033_;
   public static final IForgeRegistry<MobEffect> MOB_EFFECTS = BuiltInRegistries.f_256974_;
   public static final IForgeRegistry<Potion> POTIONS = BuiltInRegistries.f_256980_;
   public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = BuiltInRegistries.f_257049_;
   public static final IForgeRegistry<MenuType<?>> MENU_TYPES = BuiltInRegistries.f_256818_;

   public static final class Keys {
      public static final ResourceKey<Registry<Block>> BLOCKS = Registries.BLOCK;
      public static final ResourceKey<Registry<Item>> ITEMS = Registries.f_256913_;
      public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = Registries.MOB_EFFECT;
      public static final ResourceKey<Registry<Potion>> POTIONS = Registries.POTION;
      public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = Registries.BLOCK_ENTITY_TYPE;
      public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = Registries.MENU;
   }
}
