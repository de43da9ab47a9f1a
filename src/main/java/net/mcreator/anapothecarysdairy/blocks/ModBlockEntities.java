/*
 * Registers the block entity types for the mortar and the drying rack when the mod-bus
 * RegisterEvent fires. It keeps them in static fields that DryingRackBlock and
 * DryingRackBlockEntity read, and those fields are null until then.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "an_apothecarys_dairy")
public final class ModBlockEntities {
    public static BlockEntityType<MortarBlockEntity> MORTAR;
    public static BlockEntityType<DryingRackBlockEntity> DRYING_RACK;

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, helper -> {
            // The builder reads ModBlocks.MORTAR_AND_PESTLE and ModBlocks.DRYING_RACK immediately,
            // so those blocks must already be set when this callback runs.
            MORTAR = BlockEntityType.Builder.m_155273_(MortarBlockEntity::new, ModBlocks.MORTAR_AND_PESTLE).m_58966_(null);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "mortar_and_pestle"), MORTAR);
            DRYING_RACK = BlockEntityType.Builder.m_155273_(DryingRackBlockEntity::new, ModBlocks.DRYING_RACK).m_58966_(null);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "drying_rack"), DRYING_RACK);
        });
    }
}
