/*
 * Creates and registers every block of the mod in one callback of the mod-bus RegisterEvent. These
 * are wild herbs built as flower-type blocks with a shared property chain, the mortar, research
 * desk and drying rack workstations, and a willow wood set whose properties are copied from
 * existing Blocks entries. Each block is stored in a public static field that stays null until the
 * callback runs and that ModBlockEntities and other code read. Creation order inside the callback
 * matters wherever one block is built from another.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "an_apothecarys_dairy")
public final class ModBlocks {
    /**
     * These fields are filled only during registerBlocks, so reading them earlier yields null.
     */
    public static Block NIGHTSHADE, GRAPE_VINE, HEMLOCK, HEMP_PLANT, MORTAR_AND_PESTLE, NETTLE, THYME;
    public static Block RESEARCH_DESK, DRYING_RACK, SALVIA, CHAMOMILE, GINGER, CALENDULA, MILK_THISTLE;
    public static Block WILLOW_LOG, STRIPPED_WILLOW_LOG, WILLOW_LEAVES, WILLOW_WOOD, STRIPPED_WILLOW_WOOD;
    public static Block WILLOW_PLANKS, WILLOW_STAIRS, WILLOW_SLAB, WILLOW_FENCE, WILLOW_FENCE_GATE;
    public static Block WILLOW_DOOR, WILLOW_TRAPDOOR, WILLOW_PRESSURE_PLATE, WILLOW_BUTTON;

    private ModBlocks() {}

    @SubscribeEvent
    public static void registerBlocks(RegisterEvent event) {
        // Every registry path here sits under the namespace an_apothecarys_dairy, the same id the
        // class subscribes with. IDs such as mortar_and_pestle and drying_rack reappear in
        // ModBlockEntities and ModMenus, which register into other registries.
        event.register(ForgeRegistries.Keys.BLOCKS, helper -> {
            // The chain used for NIGHTSHADE, HEMLOCK, HEMP_PLANT and NETTLE is the same one herb()
            // builds, but written out inline, so editing herb() leaves these four unchanged.
            NIGHTSHADE = new FlowerBlock(() -> MobEffects.f_19614_, 8, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "nightshade"), NIGHTSHADE);
            // The vine's chain adds m_60977_ and has no m_222979_ offset, unlike the herbs.
            GRAPE_VINE = new WildGrapeVineBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56757_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "grape_vine"), GRAPE_VINE);
            HEMLOCK = new FlowerBlock(() -> MobEffects.f_19614_, 10, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemlock"), HEMLOCK);
            HEMP_PLANT = new FlowerBlock(() -> MobEffects.f_19621_, 5, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "hemp_plant"), HEMP_PLANT);
            // The mortar uses m_60978_(1.5F) without m_60955_, while the desk and drying rack
            // below add m_60955_.
            MORTAR_AND_PESTLE = new MortarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F).m_60918_(SoundType.f_56742_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "mortar_and_pestle"), MORTAR_AND_PESTLE);
            NETTLE = new FlowerBlock(() -> MobEffects.f_19605_, 5, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "nettle"), NETTLE);
            // Thyme uses RockyHerbBlock with the same arguments and chain that a FlowerBlock herb
            // gets.
            THYME = new RockyHerbBlock(() -> MobEffects.f_19606_, 5, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "thyme"), THYME);
            RESEARCH_DESK = new ResearchDeskBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_).m_60955_());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "research_desk"), RESEARCH_DESK);
            // This is the block ModBlockEntities binds the drying rack entity type to.
            DRYING_RACK = new DryingRackBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F).m_60918_(SoundType.f_56736_).m_60955_());
            helper.register(new ResourceLocation("an_apothecarys_dairy", "drying_rack"), DRYING_RACK);
            // These five go through herb(), so they share one property chain, and the number is
            // passed as herb's duration.
            SALVIA = herb(MobEffects.f_19605_, 6); helper.register(new ResourceLocation("an_apothecarys_dairy", "salvia"), SALVIA);
            CHAMOMILE = herb(MobEffects.f_19605_, 4); helper.register(new ResourceLocation("an_apothecarys_dairy", "chamomile"), CHAMOMILE);
            GINGER = herb(MobEffects.f_19598_, 4); helper.register(new ResourceLocation("an_apothecarys_dairy", "ginger"), GINGER);
            CALENDULA = herb(MobEffects.f_19605_, 4); helper.register(new ResourceLocation("an_apothecarys_dairy", "calendula"), CALENDULA);
            MILK_THISTLE = herb(MobEffects.f_19606_, 4); helper.register(new ResourceLocation("an_apothecarys_dairy", "milk_thistle"), MILK_THISTLE);
            // The stripped log is created before WILLOW_LOG. The supplier given to WillowLogBlock
            // reads the field when called, so the field must be set by then.
            STRIPPED_WILLOW_LOG = new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50010_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "stripped_willow_log"), STRIPPED_WILLOW_LOG);
            WILLOW_LOG = new WillowLogBlock(() -> STRIPPED_WILLOW_LOG, BlockBehaviour.Properties.m_60926_(Blocks.f_49999_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_log"), WILLOW_LOG);
            WILLOW_LEAVES = new LeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_leaves"), WILLOW_LEAVES);
            // Same pairing as the logs: STRIPPED_WILLOW_WOOD is set before WILLOW_WOOD's supplier
            // can read it.
            STRIPPED_WILLOW_WOOD = new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50044_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "stripped_willow_wood"), STRIPPED_WILLOW_WOOD);
            WILLOW_WOOD = new WillowLogBlock(() -> STRIPPED_WILLOW_WOOD, BlockBehaviour.Properties.m_60926_(Blocks.f_50011_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_wood"), WILLOW_WOOD);
            // Planks must come before the stairs. WILLOW_STAIRS calls m_49966_ on WILLOW_PLANKS
            // right away, and a null field would throw.
            WILLOW_PLANKS = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_planks"), WILLOW_PLANKS);
            WILLOW_STAIRS = new StairBlock(WILLOW_PLANKS.m_49966_(), BlockBehaviour.Properties.m_60926_(Blocks.f_50086_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_stairs"), WILLOW_STAIRS);
            WILLOW_SLAB = new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_slab"), WILLOW_SLAB);
            WILLOW_FENCE = new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_));
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_fence"), WILLOW_FENCE);
            // The fence gate takes WoodType.f_61830_, while the door, trapdoor, pressure plate and
            // button all share BlockSetType.f_271198_.
            WILLOW_FENCE_GATE = new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_), WoodType.f_61830_);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_fence_gate"), WILLOW_FENCE_GATE);
            WILLOW_DOOR = new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_), BlockSetType.f_271198_);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_door"), WILLOW_DOOR);
            WILLOW_TRAPDOOR = new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_), BlockSetType.f_271198_);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_trapdoor"), WILLOW_TRAPDOOR);
            WILLOW_PRESSURE_PLATE = new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_60926_(Blocks.f_50167_), BlockSetType.f_271198_);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_pressure_plate"), WILLOW_PRESSURE_PLATE);
            WILLOW_BUTTON = new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50251_), BlockSetType.f_271198_, 30, true);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "willow_button"), WILLOW_BUTTON);
        });
    }

    /**
     * Builds one herb block, capturing the effect in a supplier. Its property chain matches the
     * inline herbs above, so these herbs differ only in block class, effect and duration.
     */
    private static FlowerBlock herb(MobEffect effect, int duration) {
        return new FlowerBlock(() -> effect, duration, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ));
    }
}
