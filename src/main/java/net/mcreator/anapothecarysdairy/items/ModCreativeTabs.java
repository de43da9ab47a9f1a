/*
 * Registers five creative-mode tabs for the an_apothecarys_dairy namespace when Forge fires
 * RegisterEvent on the mod bus. registerTabs passes each tab's path to id, which adds the
 * namespace. It passes each tab's title, icon item and item list to tab, which builds the tab. A
 * tab's contents are written in the order the items are passed, so the argument order sets the
 * display order.
 */
package net.mcreator.anapothecarysdairy.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModCreativeTabs {

    /**
     * Namespace for every tab id; it holds the same text as the modid in the class annotation.
     */
    private static final String MOD_ID = "an_apothecarys_dairy";

    /**
     * Only static members are used, so no instance is ever made.
     */
    private ModCreativeTabs() {
    }

    @SubscribeEvent
    public static void registerTabs(RegisterEvent event) {
        event.register(Registries.f_279569_, helper -> {
            // The icon argument only picks the tab's picture; DIARY appears in the tab because it
            // is also the first entry of contents.
            helper.register(id("equipment"), tab("Apothecary Equipment", ModItems.DIARY,
                ModItems.DIARY,
                ModItems.RESEARCH_DESK, ModItems.MORTAR_AND_PESTLE, ModItems.PESTLE, ModItems.DRYING_RACK, ModItems.BAMBOO_BASKET,

                ModItems.COURT_BLOOM_PATTERN, ModItems.JADE_ATTENDANT_PATTERN, ModItems.MIDNIGHT_DANCE_PATTERN, ModItems.CRIMSON_DANCE_PATTERN,

                ModItems.COURT_BLOOM_HELMET, ModItems.COURT_BLOOM_CHESTPLATE, ModItems.COURT_BLOOM_LEGGINGS, ModItems.COURT_BLOOM_BOOTS,
                ModItems.JADE_ATTENDANT_HELMET, ModItems.JADE_ATTENDANT_CHESTPLATE, ModItems.JADE_ATTENDANT_LEGGINGS, ModItems.JADE_ATTENDANT_BOOTS,
                ModItems.MIDNIGHT_DANCE_HELMET, ModItems.MIDNIGHT_DANCE_CHESTPLATE, ModItems.MIDNIGHT_DANCE_LEGGINGS, ModItems.MIDNIGHT_DANCE_BOOTS,
                ModItems.CRIMSON_DANCE_HELMET, ModItems.CRIMSON_DANCE_CHESTPLATE, ModItems.CRIMSON_DANCE_LEGGINGS, ModItems.CRIMSON_DANCE_BOOTS
            ));

            helper.register(id("ingredients"), tab("Apothecary Ingredients", ModItems.NETTLE,
                ModItems.NIGHTSHADE, ModItems.HEMLOCK, ModItems.HEMP, ModItems.DRIED_HEMP, ModItems.SALVIA,
                ModItems.CHAMOMILE, ModItems.GINGER, ModItems.WILLOW_BARK, ModItems.CALENDULA, ModItems.MILK_THISTLE,
                ModItems.WILLOW_LOG, ModItems.STRIPPED_WILLOW_LOG, ModItems.WILLOW_LEAVES, ModItems.WILLOW_WOOD, ModItems.STRIPPED_WILLOW_WOOD, ModItems.WILLOW_PLANKS,
                ModItems.WILLOW_STAIRS, ModItems.WILLOW_SLAB, ModItems.WILLOW_FENCE, ModItems.WILLOW_FENCE_GATE, ModItems.WILLOW_DOOR,
                ModItems.WILLOW_TRAPDOOR, ModItems.WILLOW_PRESSURE_PLATE, ModItems.WILLOW_BUTTON,
                ModItems.HEMP_SEEDS, ModItems.HEMP_FIBER, ModItems.HEMP_OIL, ModItems.NETTLE, ModItems.DRIED_NETTLE,
                ModItems.THYME, ModItems.DRIED_THYME, ModItems.GRAPES, ModItems.GRAPE_SEEDS, ModItems.GRAPE_VINE,
                ModItems.HERB_FERTILIZER
            ));

            helper.register(id("remedies"), tab("Remedies & Tonics", ModItems.PLANT_ANTIDOTE,
                ModItems.PLANT_ANTIDOTE, ModItems.HEMP_TEA, ModItems.FORTITUDE_TONIC, ModItems.RESPIRATORY_ELIXIR,
                ModItems.DIGESTIVE_TEA, ModItems.FEVER_REMEDY, ModItems.ANTISEPTIC_WASH
            ));

            helper.register(id("toxins"), tab("Poisons & Toxins", ModItems.NIGHTSHADE_EXTRACT,
                ModItems.NIGHTSHADE, ModItems.NIGHTSHADE_EXTRACT, ModItems.HEMLOCK, ModItems.HEMLOCK_EXTRACT,
                ModItems.CROP_BLIGHT, ModItems.HALLUCINOGENIC_EXTRACT, ModItems.SLEEPING_AGENT
            ));

            // Here the icon GRAPE_WINE is the fourth listed entry, so the tab's picture and its
            // first slot show different items.
            helper.register(id("alcohol"), tab("Alcohol & Fermentation", ModItems.GRAPE_WINE,
                ModItems.GRAPES, ModItems.GRAPE_MUST, ModItems.YOUNG_GRAPE_WINE, ModItems.GRAPE_WINE, ModItems.DISTILLED_ALCOHOL
            ));
        });
    }

    /**
     * Example: id("toxins") gives an_apothecarys_dairy:toxins.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    private static CreativeModeTab tab(String title, Item icon, Item... contents) {
        // The icon lambda makes a new ItemStack each time it is called, and the second lambda
        // captures the contents array and reads it each time it runs.
        return CreativeModeTab.builder().m_257941_(Component.m_237113_(title)).m_257737_(() -> new ItemStack(icon)).m_257501_((parameters, output) -> {
            // Each call to output adds one entry, so an item listed twice would show twice in the tab.
            for (Item item : contents) {
                // Entries are added in the order of contents, which is the order written in
                // registerTabs.
                output.m_246326_(item);
            }
        }).m_257652_();
    }
}
