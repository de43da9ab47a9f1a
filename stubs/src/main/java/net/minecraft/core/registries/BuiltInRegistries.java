// Stand-in for Minecraft's BuiltInRegistries (Forge's registries are the same objects).
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
   /**
    * Plain registries: an unknown id gives null, where the game's block and item registries give
    * air.
    */
   public static final MappedRegistry<Block> f_256975_ = new MappedRegistry<>(Registries.BLOCK);
   public static final MappedRegistry<Item> f_257033_ = new MappedRegistry<>(Registries.f_256913_);
   public static final MappedRegistry<MobEffect> f_256974_ = new MappedRegistry<>(Registries.MOB_EFFECT);
   public static final MappedRegistry<Potion> f_256980_ = new MappedRegistry<>(Registries.POTION);
   public static final MappedRegistry<BlockEntityType<?>> f_257049_ = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE);
   public static final MappedRegistry<MenuType<?>> f_256818_ = new MappedRegistry<>(Registries.MENU);
   public static final MappedRegistry<CreativeModeTab> f_279662_ = new MappedRegistry<>(Registries.f_279569_);
}
