/*
 * Registers the menu types for the mortar and the research desk when the mod-bus RegisterEvent
 * fires. Each is built with IForgeMenuType.create from the menu constructor and stored in a static
 * field that stays null until then.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "an_apothecarys_dairy")
public final class ModMenus {
    public static MenuType<MortarMenu> MORTAR;
    public static MenuType<ResearchDeskMenu> RESEARCH_DESK;

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.MENU_TYPES, helper -> {
            MORTAR = IForgeMenuType.create(MortarMenu::new);
            // The paths repeat the block IDs, which is allowed because menu types live in their
            // own registry.
            helper.register(new ResourceLocation("an_apothecarys_dairy", "mortar_and_pestle"), MORTAR);
            RESEARCH_DESK = IForgeMenuType.create(ResearchDeskMenu::new);
            helper.register(new ResourceLocation("an_apothecarys_dairy", "research_desk"), RESEARCH_DESK);
        });
    }
}
