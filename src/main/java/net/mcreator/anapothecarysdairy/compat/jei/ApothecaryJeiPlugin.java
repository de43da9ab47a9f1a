/*
 * Hooks the Apothecary Mortar into JEI. The category object defines how a mortar recipe is laid
 * out, and the registration steps here share its TYPE. Recipes from MortarRecipe.recipes() are
 * filed under it, and the mortar item is shown as its catalyst. A click area on MortarScreen opens
 * it, and a transfer handler lets JEI fill MortarMenu slots from it. Herbs, wine stages and
 * preparations also get info pages, each with a translation key and an English fallback.
 */
package net.mcreator.anapothecarysdairy.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.mcreator.anapothecarysdairy.blocks.ModMenus;
import net.mcreator.anapothecarysdairy.blocks.MortarMenu;
import net.mcreator.anapothecarysdairy.blocks.MortarRecipe;
import net.mcreator.anapothecarysdairy.client.MortarScreen;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

@JeiPlugin
public final class ApothecaryJeiPlugin implements IModPlugin {
    /**
     * Identifier JEI uses to tell this plugin apart from every other registered plugin.
     */
    private static final ResourceLocation UID = new ResourceLocation("an_apothecarys_dairy", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // JEI supplies the gui helper that the category needs to build its icon and arrow
        // drawables.
        registration.addRecipeCategories(
                new MortarRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes must be added under the same TYPE the category reports, or JEI would not show
        // them in this category.
        registration.addRecipes(MortarRecipeCategory.TYPE, MortarRecipe.recipes());
        // Each entry attaches an info page to the item; the text comes from the key when the
        // active language has it and falls back to the English sentence otherwise.
        info(registration, ModItems.NIGHTSHADE, "jei.an_apothecarys_dairy.info.nightshade",
                "Nightshade grows in rare jungle patches. Process it in an Apothecary Mortar Pot.");
        info(registration, ModItems.HEMLOCK, "jei.an_apothecarys_dairy.info.hemlock",
                "Hemlock grows in rare forest patches and is used in poison preparation.");
        info(registration, ModItems.HEMP, "jei.an_apothecarys_dairy.info.hemp",
                "Wild Hemp grows in plains, sunflower plains, and meadows.");
        info(registration, ModItems.NETTLE, "jei.an_apothecarys_dairy.info.nettle",
                "Stinging Nettle favors moist riverbanks, forests, and swamps.");
        info(registration, ModItems.THYME, "jei.an_apothecarys_dairy.info.thyme",
                "Wild Thyme favors sunny plains, meadows, hills, and rocky peaks.");
        info(registration, ModItems.SALVIA, "jei.an_apothecarys_dairy.info.salvia",
                "Salvia is a very rare jungle herb. Eating it grants Regeneration II for 30 seconds. Burning it on a lit campfire pulls nearby players into a dangerous dream before returning them.");
        info(registration, ModItems.CHAMOMILE, "jei.an_apothecarys_dairy.info.chamomile",
                "Chamomile grows in plains, meadows, sunflower plains, and flower forests. Heat it with a Potion of Slowness and a Phantom Membrane to prepare Sleeping Agent.");
        info(registration, ModItems.GINGER, "jei.an_apothecarys_dairy.info.ginger",
                "Ginger grows in jungles and bamboo jungles. Combine it with Honey and a Bowl in a heated Apothecary Mortar to prepare Digestive Tea.");
        info(registration, ModItems.CALENDULA, "jei.an_apothecarys_dairy.info.calendula",
                "Calendula grows in plains, sunflower plains, and flower forests. Heat it with Charcoal and Water to prepare Antiseptic Wash.");
        info(registration, ModItems.MILK_THISTLE, "jei.an_apothecarys_dairy.info.milk_thistle",
                "Milk Thistle grows in savannas, windswept hills, and wooded badlands. Heat it with Milk and a Dandelion to prepare Plant Antidote.");
        info(registration, ModItems.WILLOW_LOG, "jei.an_apothecarys_dairy.info.willow_log",
                "Willow trees grow along rivers and in swamps. Use an axe on a Willow Log to strip it and collect one Willow Bark.");
        info(registration, ModItems.STRIPPED_WILLOW_LOG, "jei.an_apothecarys_dairy.info.stripped_willow_log",
                "Created by stripping a Willow Log with an axe. Each stripped log also drops one Willow Bark.");
        info(registration, ModItems.WILLOW_LEAVES, "jei.an_apothecarys_dairy.info.willow_leaves",
                "Willow Leaves form hanging canopies on Willow trees found along rivers and in swamps.");
        info(registration, ModItems.WILLOW_BARK, "jei.an_apothecarys_dairy.info.willow_bark",
                "Strip a Willow Log with an axe to collect Willow Bark. Heat it with a Dandelion and Water in an Apothecary Mortar to prepare Fever Remedy.");
        info(registration, ModItems.GRAPE_VINE, "jei.an_apothecarys_dairy.info.grape_vine",
                "Grape Vines grow on forest canopies. Use shears to collect one.");
        info(registration, ModItems.GRAPES, "jei.an_apothecarys_dairy.info.grapes",
                "Pick ripe Grape Vines to harvest Grapes.");
        info(registration, ModItems.GRAPE_MUST, "jei.an_apothecarys_dairy.info.grape_must",
                "Crush Grapes with water and a bread yeast starter. Must ferments while carried.");
        info(registration, ModItems.YOUNG_GRAPE_WINE, "jei.an_apothecarys_dairy.info.young_wine",
                "Grape Must becomes Young Grape Wine after five minutes.");
        info(registration, ModItems.GRAPE_WINE, "jei.an_apothecarys_dairy.info.grape_wine",
                "Young Grape Wine becomes finished Grape Wine after ten minutes.");
        info(registration, ModItems.HALLUCINOGENIC_EXTRACT, "jei.an_apothecarys_dairy.info.hallucinogenic_extract",
                "Grind Dried Hemp, a Fermented Spider Eye, and a Glass Bottle in an Apothecary Mortar. No heat required.");
        info(registration, ModItems.SLEEPING_AGENT, "jei.an_apothecarys_dairy.info.sleeping_agent_chamomile",
                "Heat Chamomile, a Potion of Slowness, and a Phantom Membrane in an Apothecary Mortar over a lit campfire.");
    }

    private static void info(IRecipeRegistration registration, ItemLike item, String key, String fallback) {
        // Wraps the key and fallback in one translatable component and registers it as the item's
        // ingredient information.
        registration.addIngredientInfo(item, Component.m_264568_(key, fallback));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Lists the mortar and pestle as the station for mortar recipes, so looking up its uses in
        // JEI shows this category.
        registration.addRecipeCatalyst(ModItems.MORTAR_AND_PESTLE, MortarRecipeCategory.TYPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking the 25 by 32 pixel area whose corner is at (105, 32) in the mortar screen opens
        // the mortar recipes.
        registration.addRecipeClickArea(MortarScreen.class, 105, 32, 25, 32,
                MortarRecipeCategory.TYPE);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Menu slots 0 to 2 take the recipe inputs, and slots 4 to 39 (36 slots starting at 4) are
        // the player inventory JEI draws items from; slot 3 lies in neither range, so transfers
        // never fill it or take from it.
        registration.addRecipeTransferHandler(MortarMenu.class, ModMenus.MORTAR,
                MortarRecipeCategory.TYPE, 0, 3, 4, 36);
    }
}
