// Stand-in for Minecraft's Items: the vanilla items the mod and its jobs use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
   public static final Item f_41852_ = reg("air", new BlockItem(Blocks.f_50016_, new Item.Properties()));
   public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
   public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties()));
   /**
    * A plain item that picks up no fluid, unlike the game's bucket.
    */
   public static final Item BUCKET = reg("bucket", new Item(new Item.Properties().m_41487_(16)));
   public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1)));
   public static final Item f_42736_ = reg("splash_potion", new SplashPotionItem(new Item.Properties().m_41487_(1)));
   /**
    * A plain item, so it cannot be thrown as the game's lingering potion is.
    */
   public static final Item f_42739_ = reg("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
   public static final Item f_42400_ = reg("mushroom_stew", new BowlFoodItem(new Item.Properties().m_41487_(1).m_41489_(food(6, 0.6F, false))));
   public static final Item SUSPICIOUS_STEW = reg("suspicious_stew", new SuspiciousStewItem(new Item.Properties().m_41487_(1).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38765_().m_38767_())));
   public static final Item f_42455_ = reg("milk_bucket", new MilkBucketItem(new Item.Properties().m_41495_(BUCKET).m_41487_(1)));
   public static final Item f_41910_ = reg("kelp", new Item(new Item.Properties()));
   public static final Item f_41939_ = reg("dandelion", block(Blocks.DANDELION));
   public static final Item f_42414_ = reg("charcoal", new Item(new Item.Properties()));
   public static final Item f_42501_ = reg("sugar", new Item(new Item.Properties()));
   /**
    * Food here carries no effects; the game's pufferfish, raw chicken, rotten flesh, spider eye
    * and poisonous potato also give their harmful effects.
    */
   public static final Item f_42529_ = reg("pufferfish", new Item(new Item.Properties().m_41489_(food(1, 0.1F, false))));
   public static final Item f_42542_ = reg("magma_cream", new Item(new Item.Properties()));
   public static final Item f_42546_ = reg("glistering_melon_slice", new Item(new Item.Properties()));
   public static final Item f_42574_ = reg("shears", new ShearsItem(new Item.Properties().m_41503_(238)));
   public static final Item f_42581_ = reg("chicken", new Item(new Item.Properties().m_41489_(food(2, 0.3F, false))));
   public static final Item f_42583_ = reg("rotten_flesh", new Item(new Item.Properties().m_41489_(food(4, 0.1F, false))));
   public static final Item f_42586_ = reg("ghast_tear", new Item(new Item.Properties()));
   public static final Item f_42588_ = reg("nether_wart", new Item(new Item.Properties()));
   public static final Item f_42591_ = reg("spider_eye", new Item(new Item.Properties().m_41489_(food(2, 0.8F, false))));
   public static final Item f_42592_ = reg("fermented_spider_eye", new Item(new Item.Properties()));
   public static final Item f_42593_ = reg("blaze_powder", new Item(new Item.Properties()));
   public static final Item f_42648_ = reg("rabbit_foot", new Item(new Item.Properties()));
   public static final Item f_42675_ = reg("poisonous_potato", new Item(new Item.Properties().m_41489_(food(2, 0.3F, false))));
   public static final Item f_42714_ = reg("phantom_membrane", new Item(new Item.Properties()));
   public static final Item f_42749_ = reg("iron_nugget", new Item(new Item.Properties()));
   public static final Item f_42781_ = reg("campfire", block(Blocks.CAMPFIRE));
   public static final Item SOUL_CAMPFIRE = reg("soul_campfire", block(Blocks.f_50684_));
   /**
    * A plain food item eaten in 32 ticks, while the game's honey bottle is drunk in 40 and cures
    * poison.
    */
   public static final Item f_42787_ = reg("honey_bottle", new Item(new Item.Properties().m_41495_(f_42590_).m_41487_(16).m_41489_(food(6, 0.1F, false))));
   public static final Item BREAD = reg("bread", new Item(new Item.Properties().m_41489_(food(5, 0.6F, false))));
   public static final Item APPLE = reg("apple", new Item(new Item.Properties().m_41489_(food(4, 0.3F, false))));
   public static final Item WHEAT_SEEDS = reg("wheat_seeds", block(Blocks.WHEAT));
   public static final Item BONE_MEAL = reg("bone_meal", new Item(new Item.Properties()));
   public static final Item IRON_AXE = reg("iron_axe", new AxeItem(new Item.Properties().m_41503_(250)));
   public static final Item IRON_SWORD = reg("iron_sword", new SwordItem(6.0F, new Item.Properties().m_41503_(250)));
   public static final Item STONE = reg("stone", block(Blocks.STONE));
   public static final Item DIRT = reg("dirt", block(Blocks.DIRT));
   public static final Item GRASS_BLOCK = reg("grass_block", block(Blocks.GRASS_BLOCK));
   public static final Item OAK_LOG = reg("oak_log", block(Blocks.f_49999_));
   public static final Item OAK_PLANKS = reg("oak_planks", block(Blocks.f_50705_));

   private static FoodProperties food(int n, float s, boolean always) {
      FoodProperties.Builder b = new FoodProperties.Builder().m_38760_(n).m_38758_(s);
      return (always ? b.m_38765_() : b).m_38767_();
   }

   private static Item block(Block b) { return new BlockItem(b, new Item.Properties()); }
   private static Item reg(String name, Item item) { return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", name), item); }
}
