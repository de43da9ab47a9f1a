// Stand-in for Minecraft's Registries: the registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Registries {
   public static final ResourceKey<Registry<Block>> BLOCK = key("block");
   public static final ResourceKey<Registry<Item>> f_256913_ = key("item");
   public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT = key("mob_effect");
   public static final ResourceKey<Registry<Potion>> POTION = key("potion");
   public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = key("block_entity_type");
   public static final ResourceKey<Registry<MenuType<?>>> MENU = key("menu");
   public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");
   public static final ResourceKey<Registry<Level>> f_256858_ = key("dimension");
   public static final ResourceKey<Registry<Biome>> BIOME = key("worldgen/biome");

   private static <T> ResourceKey<Registry<T>> key(String name) { return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name)); }
}
