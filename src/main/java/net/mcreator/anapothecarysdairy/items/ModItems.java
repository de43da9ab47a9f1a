/*
 * Registers all of the mod's items with Forge's item registry and stores each one in a public
 * static field for the rest of the mod to read. Forge finds the class through its mod-bus
 * subscriber annotation and calls registerItems once per registry event, and the lambda passed to
 * event.register runs only for the item registry. Inside it, each item is built and then
 * registered under the "an_apothecarys_dairy" namespace, either inline or through registerPlain
 * and registerArmor. The fields stay null until that lambda has run. Block items read ModBlocks
 * fields at construction, so those blocks must already be set by then.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.illness.IllnessManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    /**
     * Every field in this class is assigned inside the item callback of registerItems and is null
     * before it runs, so code that reads a field earlier, such as a static initializer, gets null.
     */
    public static Item DIARY;
    public static Item NIGHTSHADE_EXTRACT;
    public static Item NIGHTSHADE;
    public static Item HEMP;
    public static Item SALVIA;
    public static Item DRIED_HEMP;
    public static Item HEMP_SEEDS;
    public static Item HEMP_FIBER;
    public static Item HEMP_OIL;
    public static Item HEMP_TEA;
    public static Item GRAPES;
    public static Item GRAPE_SEEDS;
    public static Item GRAPE_VINE;
    public static Item HERB_FERTILIZER;
    public static Item BAMBOO_BASKET;
    public static Item PLANT_ANTIDOTE;
    public static Item GRAPE_MUST;
    public static Item GRAPE_WINE;
    public static Item YOUNG_GRAPE_WINE;
    public static Item DISTILLED_ALCOHOL;
    public static Item CROP_BLIGHT;

    // ── Plants ─────────────────────────────────────────
    public static Item HEMLOCK;
    public static Item HEMLOCK_EXTRACT;
    public static Item FORTITUDE_TONIC;
    public static Item RESPIRATORY_ELIXIR;

    // ── Mortar & Pestle ────────────────────────────────
    public static Item MORTAR_AND_PESTLE;
    public static Item PESTLE;

    // ── Nettle / Thyme ─────────────────────────────────
    public static Item NETTLE;
    public static Item THYME;

    // ── Research treatments ────────────────────────────
    public static Item RESEARCH_DESK;
    public static Item DIGESTIVE_TEA;     // clears FOOD_POISONING
    public static Item FEVER_REMEDY;      // clears SWAMP_FEVER
    public static Item ANTISEPTIC_WASH;   // clears INFECTION

    // ── Drying rack / dried herbs ──────────────────────
    public static Item DRYING_RACK;
    public static Item DRIED_NETTLE;
    public static Item DRIED_THYME;

    // Poison vial subtypes.
    public static Item HALLUCINOGENIC_EXTRACT;
    public static Item SLEEPING_AGENT;

    /**
     * Chamomile, ginger, calendula and milk thistle are block items that place their ModBlocks
     * plant, while WILLOW_BARK is a plain item with no block behind it.
     */
    public static Item CHAMOMILE;
    public static Item GINGER;
    public static Item WILLOW_BARK;
    public static Item CALENDULA;
    public static Item MILK_THISTLE;
    // Willow wood set.
    public static Item WILLOW_LOG;
    public static Item STRIPPED_WILLOW_LOG;
    public static Item WILLOW_LEAVES;
    public static Item WILLOW_WOOD;
    public static Item STRIPPED_WILLOW_WOOD;
    public static Item WILLOW_PLANKS;
    public static Item WILLOW_STAIRS;
    public static Item WILLOW_SLAB;
    public static Item WILLOW_FENCE;
    public static Item WILLOW_FENCE_GATE;
    public static Item WILLOW_DOOR;
    public static Item WILLOW_TRAPDOOR;
    public static Item WILLOW_PRESSURE_PLATE;
    public static Item WILLOW_BUTTON;

    // Plain pattern items, one per outfit.
    public static Item COURT_BLOOM_PATTERN;
    public static Item JADE_ATTENDANT_PATTERN;
    public static Item MIDNIGHT_DANCE_PATTERN;
    public static Item CRIMSON_DANCE_PATTERN;

    // ── Outfit armor pieces ──────────────────────────────
    public static Item COURT_BLOOM_HELMET;
    public static Item COURT_BLOOM_CHESTPLATE;
    public static Item COURT_BLOOM_LEGGINGS;
    public static Item COURT_BLOOM_BOOTS;
    public static Item JADE_ATTENDANT_HELMET;
    public static Item JADE_ATTENDANT_CHESTPLATE;
    public static Item JADE_ATTENDANT_LEGGINGS;
    public static Item JADE_ATTENDANT_BOOTS;
    public static Item MIDNIGHT_DANCE_HELMET;
    public static Item MIDNIGHT_DANCE_CHESTPLATE;
    public static Item MIDNIGHT_DANCE_LEGGINGS;
    public static Item MIDNIGHT_DANCE_BOOTS;
    public static Item CRIMSON_DANCE_HELMET;
    public static Item CRIMSON_DANCE_CHESTPLATE;
    public static Item CRIMSON_DANCE_LEGGINGS;
    public static Item CRIMSON_DANCE_BOOTS;

    @SubscribeEvent
    public static void registerItems(RegisterEvent event) {
        // The RegisterEvent fires once for each registry, and this overload runs the lambda only
        // when the event's key is the item registry; calling helper.register outside it would
        // target the wrong registry or none.
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {
            // The diary is given its own item class. It stacks to 1, unlike the vials and drinks,
            // which stack to 16.
            DIARY = new DiaryItem(new Item.Properties().m_41487_(1));
            // Each path passed to helper.register in this callback differs from every other one,
            // and each field is assigned before its register call so that the field and the
            // registry entry are the same object.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "diary"), DIARY);
            // The first argument is a vial key, not the registry path: here "nightshade" is paired
            // with the path "nightshade_extract", so the key cannot be derived from the path.
            NIGHTSHADE_EXTRACT = new PoisonVialItem("nightshade",
                    new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "nightshade_extract"), NIGHTSHADE_EXTRACT);

            // ModBlocks.NIGHTSHADE is read at this moment, so the block field must already hold
            // its block when the item callback runs.
            NIGHTSHADE = new BlockItem(ModBlocks.NIGHTSHADE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "nightshade"), NIGHTSHADE);

            // Hemp has no block and default properties, so it keeps the default stack size of 64.
            HEMP = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp"), HEMP);

            // Edible herb: always eatable, grants an effect when eaten.
            SALVIA = new EdibleHerbBlockItem(ModBlocks.SALVIA, new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(1).m_38758_(0.1F).m_38765_()
                            .effect(() -> new MobEffectInstance(
                                    MobEffects.f_19605_, 600, 1), 1.0F)
                            .m_38767_()));
            // The food built above gives its effect for 600 ticks, which is 30 seconds at 20 ticks
            // per second, at amplifier 1, which is level II, with a chance of 1.0F, so every time
            // the herb is eaten it applies.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "salvia"), SALVIA);

            CHAMOMILE = new BlockItem(ModBlocks.CHAMOMILE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "chamomile"), CHAMOMILE);

            GINGER = new BlockItem(ModBlocks.GINGER, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "ginger"), GINGER);

            // Unlike the herbs around it, willow bark is a plain Item with no block to place.
            WILLOW_BARK = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_bark"), WILLOW_BARK);

            CALENDULA = new BlockItem(ModBlocks.CALENDULA, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "calendula"), CALENDULA);

            MILK_THISTLE = new BlockItem(ModBlocks.MILK_THISTLE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "milk_thistle"), MILK_THISTLE);

            // In the willow set, each BlockItem pairs one ModBlocks field with a registry path
            // that is the field name in lower case, so renaming one of them means renaming the
            // other and its assets.
            WILLOW_LOG = new BlockItem(ModBlocks.WILLOW_LOG, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_log"), WILLOW_LOG);
            STRIPPED_WILLOW_LOG = new BlockItem(ModBlocks.STRIPPED_WILLOW_LOG, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "stripped_willow_log"), STRIPPED_WILLOW_LOG);
            WILLOW_LEAVES = new BlockItem(ModBlocks.WILLOW_LEAVES, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_leaves"), WILLOW_LEAVES);

            // The wood, planks, stairs, slab, fence and gate items all use plain BlockItem with
            // default properties, so they stack to 64.
            WILLOW_WOOD = new BlockItem(ModBlocks.WILLOW_WOOD, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_wood"), WILLOW_WOOD);
            STRIPPED_WILLOW_WOOD = new BlockItem(ModBlocks.STRIPPED_WILLOW_WOOD, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "stripped_willow_wood"), STRIPPED_WILLOW_WOOD);
            WILLOW_PLANKS = new BlockItem(ModBlocks.WILLOW_PLANKS, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_planks"), WILLOW_PLANKS);
            WILLOW_STAIRS = new BlockItem(ModBlocks.WILLOW_STAIRS, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_stairs"), WILLOW_STAIRS);
            WILLOW_SLAB = new BlockItem(ModBlocks.WILLOW_SLAB, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_slab"), WILLOW_SLAB);
            WILLOW_FENCE = new BlockItem(ModBlocks.WILLOW_FENCE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_fence"), WILLOW_FENCE);
            WILLOW_FENCE_GATE = new BlockItem(ModBlocks.WILLOW_FENCE_GATE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_fence_gate"), WILLOW_FENCE_GATE);
            // Doors are two blocks tall, so they need the double-high placement item.
            WILLOW_DOOR = new DoubleHighBlockItem(ModBlocks.WILLOW_DOOR,
                    new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_door"), WILLOW_DOOR);
            // The trapdoor, pressure plate and button occupy a single block space, so a plain
            // BlockItem is enough for them, unlike the door above.
            WILLOW_TRAPDOOR = new BlockItem(ModBlocks.WILLOW_TRAPDOOR, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_trapdoor"), WILLOW_TRAPDOOR);
            WILLOW_PRESSURE_PLATE = new BlockItem(ModBlocks.WILLOW_PRESSURE_PLATE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_pressure_plate"), WILLOW_PRESSURE_PLATE);
            WILLOW_BUTTON = new BlockItem(ModBlocks.WILLOW_BUTTON, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_button"), WILLOW_BUTTON);

            // Dried hemp, seeds and fiber are plain materials with default properties; none of
            // them places a block.
            DRIED_HEMP = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "dried_hemp"), DRIED_HEMP);

            HEMP_SEEDS = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp_seeds"), HEMP_SEEDS);

            HEMP_FIBER = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp_fiber"), HEMP_FIBER);

            // HempOilItem holds its own behavior, and this call only supplies the stack size.
            HEMP_OIL = new HempOilItem(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp_oil"), HEMP_OIL);

            // The drink's effects are set inside the EffectDrinkItem.hempTea factory, and only the
            // properties are passed in here.
            HEMP_TEA = EffectDrinkItem.hempTea(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp_tea"), HEMP_TEA);

            // Plain food with no effects, unlike SALVIA, and twice its nutrition and saturation.
            GRAPES = new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(2).m_38758_(0.2F).m_38767_()));
            // Unlike SALVIA, the grape food omits the always-eatable call, so under the usual food
            // rules a player with a full hunger bar cannot eat grapes.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "grapes"), GRAPES);

            // The seeds are a separate GrapeSeedsItem class and not the block item for the vine:
            // GRAPE_VINE below is the BlockItem for ModBlocks.GRAPE_VINE.
            GRAPE_SEEDS = new GrapeSeedsItem(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "grape_seeds"), GRAPE_SEEDS);

            GRAPE_VINE = new BlockItem(ModBlocks.GRAPE_VINE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "grape_vine"), GRAPE_VINE);

            // HerbFertilizerItem gets default properties, so it stacks to 64 like plain materials.
            HERB_FERTILIZER = new HerbFertilizerItem(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "herb_fertilizer"), HERB_FERTILIZER);

            // Uses the leather armor material with a durability of 192, and stacks to 1 like the
            // other worn items.
            BAMBOO_BASKET = new BambooBasketItem(
                    ArmorMaterials.LEATHER,
                    new Item.Properties().m_41487_(1).m_41503_(192));
            // The armor material is passed to BambooBasketItem together with a durability that
            // gives the basket 192 uses before it breaks.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "bamboo_basket"), BAMBOO_BASKET);

            // PlantAntidoteItem receives only a stack size of 16, the same limit the vials and
            // drinks use.
            PLANT_ANTIDOTE = new PlantAntidoteItem(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "plant_antidote"), PLANT_ANTIDOTE);

            // Grape must and young wine are distinct classes, FermentingGrapeMustItem and
            // AgingGrapeWineItem, each registered under its own path and each stacking to 16.
            GRAPE_MUST = new FermentingGrapeMustItem(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "grape_must"), GRAPE_MUST);

            YOUNG_GRAPE_WINE = new AgingGrapeWineItem(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "young_grape_wine"), YOUNG_GRAPE_WINE);

            // The alcohol id matches the registry path, and the dose is 20. DISTILLED_ALCOHOL has a
            // dose of 45.
            GRAPE_WINE = new AlcoholicDrinkItem("grape_wine", 20,
                    new Item.Properties().m_41487_(16));
            // The first constructor argument is repeated as the registry path string, so changing
            // one without the other breaks that match.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "grape_wine"), GRAPE_WINE);

            DISTILLED_ALCOHOL = new AlcoholicDrinkItem("distilled_alcohol", 45,
                    new Item.Properties().m_41487_(16));
            // The only difference from GRAPE_WINE is the id and the dose argument, 45 here against
            // 20.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "distilled_alcohol"), DISTILLED_ALCOHOL);

            // Crop blight stacks to 8, where the vials and drinks stack to 16.
            CROP_BLIGHT = new CropBlightItem(new Item.Properties().m_41487_(8));
            // CropBlightItem is built with only a stack size, so any further behavior lives in
            // that class.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "crop_blight"), CROP_BLIGHT);

            // ── Poisonous plants ─────────────────────────────
            HEMLOCK = new BlockItem(ModBlocks.HEMLOCK, new Item.Properties());
            // The hemlock block item follows the same pattern as NIGHTSHADE and needs
            // ModBlocks.HEMLOCK to be set first.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemlock"), HEMLOCK);
            // The vial key "hemlock" matches the plant's path and not this item's path
            // "hemlock_extract", the same pairing as nightshade.
            HEMLOCK_EXTRACT = new PoisonVialItem("hemlock",
                    new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemlock_extract"), HEMLOCK_EXTRACT);
            // Fortitude and respiratory drinks come from EffectDrinkItem factories, which choose
            // their effects, and this code only sets a stack size of 16.
            FORTITUDE_TONIC = EffectDrinkItem.fortitude(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "fortitude_tonic"), FORTITUDE_TONIC);
            RESPIRATORY_ELIXIR = EffectDrinkItem.respiratory(new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "respiratory_elixir"), RESPIRATORY_ELIXIR);

            // ── Mortar & Pestle ──────────────────────────────
            MORTAR_AND_PESTLE = new BlockItem(ModBlocks.MORTAR_AND_PESTLE, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "mortar_and_pestle"), MORTAR_AND_PESTLE);
            // The pestle is a plain Item limited to 1 per stack, while the mortar and pestle block
            // item above keeps the default stack size.
            PESTLE = new Item(new Item.Properties().m_41487_(1));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "pestle"), PESTLE);

            // ── Nettle / Thyme ───────────────────────────────
            NETTLE = new BlockItem(ModBlocks.NETTLE, new Item.Properties());
            // Nettle and thyme are block items for their ModBlocks plants, and their dried forms
            // are registered further down as plain items.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "nettle"), NETTLE);
            THYME = new BlockItem(ModBlocks.THYME, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "thyme"), THYME);

            // ── Research desk + treatment vials ──────────────
            RESEARCH_DESK = new BlockItem(ModBlocks.RESEARCH_DESK, new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "research_desk"), RESEARCH_DESK);
            // The first argument equals the registry path, and the second picks which
            // IllnessManager.Illness the item targets; the two fever and wash items below follow
            // the same shape.
            DIGESTIVE_TEA = new IllnessCureItem("digestive_tea",
                    IllnessManager.Illness.FOOD_POISONING,
                    new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "digestive_tea"), DIGESTIVE_TEA);
            FEVER_REMEDY = new IllnessCureItem("fever_remedy",
                    IllnessManager.Illness.SWAMP_FEVER,
                    new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "fever_remedy"), FEVER_REMEDY);
            ANTISEPTIC_WASH = new IllnessCureItem("antiseptic_wash",
                    IllnessManager.Illness.INFECTION,
                    new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "antiseptic_wash"), ANTISEPTIC_WASH);

            // ── Drying rack + dried herbs ────────────────────
            DRYING_RACK = new BlockItem(ModBlocks.DRYING_RACK, new Item.Properties());
            // The drying rack is a block item, and the dried herbs after it are plain items with
            // no link to the rack in this code.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "drying_rack"), DRYING_RACK);
            DRIED_NETTLE = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "dried_nettle"), DRIED_NETTLE);
            DRIED_THYME = new Item(new Item.Properties());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "dried_thyme"), DRIED_THYME);

            // Stack 16 like the other vials.
            HALLUCINOGENIC_EXTRACT = new PoisonVialItem("hallucinogen",
                    new Item.Properties().m_41487_(16));
            // The vial key "hallucinogen" differs from the path "hallucinogenic_extract", so code
            // that looks up vials by key must use the shorter string.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hallucinogenic_extract"),
                    HALLUCINOGENIC_EXTRACT);
            // For the sleeping agent the vial key and the registry path are the same string.
            SLEEPING_AGENT = new PoisonVialItem("sleeping_agent",
                    new Item.Properties().m_41487_(16));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "sleeping_agent"), SLEEPING_AGENT);

            // registerPlain builds the Item and registers it in one step, so these four fields get
            // the registered instance returned by the helper.
            COURT_BLOOM_PATTERN = registerPlain(helper, "court_bloom_pattern",
                    new Item.Properties().m_41487_(1));
            JADE_ATTENDANT_PATTERN = registerPlain(helper, "jade_attendant_pattern",
                    new Item.Properties().m_41487_(1));
            MIDNIGHT_DANCE_PATTERN = registerPlain(helper, "midnight_dance_pattern",
                    new Item.Properties().m_41487_(1));
            CRIMSON_DANCE_PATTERN = registerPlain(helper, "crimson_dance_pattern",
                    new Item.Properties().m_41487_(1));

            // Each call builds and registers one MaomaoArmorItem, and the registry path comes from
            // MaomaoArmorItem.registryName, so all sixteen paths stay distinct only if that method
            // gives a different name for each outfit and type pair.
            COURT_BLOOM_HELMET = registerArmor(helper, MaomaoArmorItem.Outfit.COURT_BLOOM, ArmorItem.Type.HELMET);
            COURT_BLOOM_CHESTPLATE = registerArmor(helper, MaomaoArmorItem.Outfit.COURT_BLOOM, ArmorItem.Type.CHESTPLATE);
            COURT_BLOOM_LEGGINGS = registerArmor(helper, MaomaoArmorItem.Outfit.COURT_BLOOM, ArmorItem.Type.LEGGINGS);
            COURT_BLOOM_BOOTS = registerArmor(helper, MaomaoArmorItem.Outfit.COURT_BLOOM, ArmorItem.Type.BOOTS);

            JADE_ATTENDANT_HELMET = registerArmor(helper, MaomaoArmorItem.Outfit.JADE_ATTENDANT, ArmorItem.Type.HELMET);
            JADE_ATTENDANT_CHESTPLATE = registerArmor(helper, MaomaoArmorItem.Outfit.JADE_ATTENDANT, ArmorItem.Type.CHESTPLATE);
            JADE_ATTENDANT_LEGGINGS = registerArmor(helper, MaomaoArmorItem.Outfit.JADE_ATTENDANT, ArmorItem.Type.LEGGINGS);
            JADE_ATTENDANT_BOOTS = registerArmor(helper, MaomaoArmorItem.Outfit.JADE_ATTENDANT, ArmorItem.Type.BOOTS);

            MIDNIGHT_DANCE_HELMET = registerArmor(helper, MaomaoArmorItem.Outfit.MIDNIGHT_DANCE, ArmorItem.Type.HELMET);
            MIDNIGHT_DANCE_CHESTPLATE = registerArmor(helper, MaomaoArmorItem.Outfit.MIDNIGHT_DANCE, ArmorItem.Type.CHESTPLATE);
            MIDNIGHT_DANCE_LEGGINGS = registerArmor(helper, MaomaoArmorItem.Outfit.MIDNIGHT_DANCE, ArmorItem.Type.LEGGINGS);
            MIDNIGHT_DANCE_BOOTS = registerArmor(helper, MaomaoArmorItem.Outfit.MIDNIGHT_DANCE, ArmorItem.Type.BOOTS);

            CRIMSON_DANCE_HELMET = registerArmor(helper, MaomaoArmorItem.Outfit.CRIMSON_DANCE, ArmorItem.Type.HELMET);
            CRIMSON_DANCE_CHESTPLATE = registerArmor(helper, MaomaoArmorItem.Outfit.CRIMSON_DANCE, ArmorItem.Type.CHESTPLATE);
            CRIMSON_DANCE_LEGGINGS = registerArmor(helper, MaomaoArmorItem.Outfit.CRIMSON_DANCE, ArmorItem.Type.LEGGINGS);
            CRIMSON_DANCE_BOOTS = registerArmor(helper, MaomaoArmorItem.Outfit.CRIMSON_DANCE, ArmorItem.Type.BOOTS);
        });
    }

    /**
     * Makes a plain Item from the given properties and registers it under the mod namespace with
     * the given id. It returns the same instance so the caller can store it in its field, and
     * passing an id already used in this callback would register a duplicate path.
     */
    private static Item registerPlain(RegisterEvent.RegisterHelper<Item> helper, String id, Item.Properties props) {
        Item item = new Item(props);
        helper.register(new ResourceLocation("an_apothecarys_dairy", id), item);
        return item;
    }

    /**
     * Builds a MaomaoArmorItem for one outfit and armor type with a stack size of 1, registers it
     * under the name that MaomaoArmorItem.registryName derives from that pair, and returns it.
     * Callers therefore never spell out armor paths themselves; the naming rule lives in
     * MaomaoArmorItem.
     */
    private static Item registerArmor(RegisterEvent.RegisterHelper<Item> helper,
                                      MaomaoArmorItem.Outfit outfit,
                                      ArmorItem.Type type) {
        Item item = new MaomaoArmorItem(outfit, type, new Item.Properties().m_41487_(1));
        helper.register(new ResourceLocation("an_apothecarys_dairy", MaomaoArmorItem.registryName(outfit, type)), item);
        return item;
    }
}
