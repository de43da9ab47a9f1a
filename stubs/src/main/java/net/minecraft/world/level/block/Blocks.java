// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its jobs touch.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.Tags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Registers only these few blocks and puts them in tags from its static block; Minecraft's class
 * registers every vanilla block, and its block tags are read from data packs, not set in code.
 */
public class Blocks {
   public static final Block f_50016_ = reg("air", new AirBlock(Properties.m_284310_().m_60910_()));
   /**
    * Minecraft gives stone an explosion resistance of 6.0 through a two-value strength call, while
    * this one-value call sets both hardness and resistance to 1.5.
    */
   public static final Block STONE = reg("stone", new Block(Properties.m_284310_().m_60978_(1.5F)));
   public static final Block GRASS_BLOCK = reg("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F)));
   public static final Block DIRT = reg("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
   public static final Block GRAVEL = reg("gravel", new Block(Properties.m_284310_().m_60978_(0.6F)));
   public static final Block FARMLAND = reg("farmland", new Block(Properties.m_284310_().m_60978_(0.6F)));
   public static final Block f_50705_ = reg("oak_planks", new Block(Properties.m_284310_().m_60978_(2.0F)));
   public static final Block f_49999_ = reg("oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
   public static final Block f_50010_ = reg("stripped_oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
   public static final Block f_50011_ = reg("oak_wood", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
   public static final Block f_50044_ = reg("stripped_oak_wood", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F)));
   public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_()));
   public static final Block f_50086_ = reg("oak_stairs", new StairBlock(f_50705_.m_49966_(), Properties.m_60926_(f_50705_)));
   public static final Block f_50398_ = reg("oak_slab", new SlabBlock(Properties.m_60926_(f_50705_)));
   public static final Block f_50132_ = reg("oak_fence", new FenceBlock(Properties.m_60926_(f_50705_)));
   public static final Block f_50192_ = reg("oak_fence_gate", new FenceGateBlock(Properties.m_60926_(f_50705_), net.minecraft.world.level.block.state.properties.WoodType.f_61830_));
   public static final Block f_50154_ = reg("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), net.minecraft.world.level.block.state.properties.BlockSetType.f_271198_));
   public static final Block f_50216_ = reg("oak_trapdoor", new TrapDoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), net.minecraft.world.level.block.state.properties.BlockSetType.f_271198_));
   public static final Block f_50167_ = reg("oak_pressure_plate", new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, Properties.m_284310_().m_60910_().m_60978_(0.5F), net.minecraft.world.level.block.state.properties.BlockSetType.f_271198_));
   public static final Block f_50251_ = reg("oak_button", new ButtonBlock(Properties.m_284310_().m_60910_().m_60978_(0.5F), net.minecraft.world.level.block.state.properties.BlockSetType.f_271198_, 30, true));
   public static final Block CAMPFIRE = reg("campfire", new CampfireBlock(true, 1, Properties.m_284310_().m_60978_(2.0F).m_60955_()));
   public static final Block f_50684_ = reg("soul_campfire", new CampfireBlock(false, 2, Properties.m_284310_().m_60978_(2.0F).m_60955_()));
   public static final Block BREWING_STAND = reg("brewing_stand", new BrewingStandBlock(Properties.m_284310_().m_60978_(0.5F).m_60955_()));
   public static final Block WHEAT = reg("wheat", new CropBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
   public static final Block SWEET_BERRY_BUSH = reg("sweet_berry_bush", new SweetBerryBushBlock(Properties.m_284310_().m_60977_().m_60910_()));
   public static final Block DANDELION = reg("dandelion", new FlowerBlock(() -> net.minecraft.world.effect.MobEffects.f_19591_, 7, Properties.m_284310_().m_60910_().m_60966_()));

   static {
      for (Block b : new Block[] {GRASS_BLOCK, DIRT, FARMLAND}) Tags.add(BlockTags.f_144274_, b);
      Tags.add(BlockTags.f_144266_, STONE);
      for (Block b : new Block[] {f_49999_, f_50010_, f_50011_, f_50044_}) Tags.add(BlockTags.f_13106_, b);
      Tags.add(BlockTags.f_13035_, f_50050_);
      Tags.add(BlockTags.f_13087_, CAMPFIRE);
      Tags.add(BlockTags.f_13087_, f_50684_);
   }

   private static Block reg(String name, Block block) { return BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", name), block); }
}
