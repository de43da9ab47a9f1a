/*
 * Checks the mod's optional integrations against the test host. The first test loads a
 * recipe-viewer runtime from the mod package and checks its plugin, its first recipe category and
 * the mortar recipes: slot layout, drawn text, registry names, catalysts, click areas, transfers
 * and info pages. The second test draws armor worn by the client-side player and checks that the
 * helmet's GeckoLib renderer switches its cloth animation as the player's motion changes. Each
 * test starts its own GameHost, so the two share no game state.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.ClientHost;
import host.GameHost;
import host.JeiRuntime;
import java.util.List;
import java.util.Map;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.mcreator.anapothecarysdairy.blocks.ModMenus;
import net.mcreator.anapothecarysdairy.blocks.MortarMenu;
import net.mcreator.anapothecarysdairy.blocks.MortarRecipe;
import net.mcreator.anapothecarysdairy.client.MortarScreen;
import net.mcreator.anapothecarysdairy.items.MaomaoArmorItem;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/** The JEI plugin and the outfit animation through GeckoLib. */
class CompatJobsTest {
    @Test
    @SuppressWarnings("unchecked")
    void jeiFindsThePluginAndShowsMortarGrinding() {
        GameHost.start();
        JeiRuntime jei = JeiRuntime.load(GameHost.MOD_PACKAGE);
        assertEquals(1, jei.plugins.size());
        // The first category key is used from here on; the recipe count, catalyst mapping and
        // transfer record below are all checked against this same type.
        RecipeType<?> type = jei.categories.keySet().iterator().next();
        IRecipeCategory<MortarRecipe> category = (IRecipeCategory<MortarRecipe>) jei.categories.get(type);
        assertEquals("Mortar Grinding", category.getTitle().getString());
        assertEquals(138, category.getWidth());
        assertEquals(60, category.getHeight());
        assertEquals(13, jei.recipes.get(type).size());

        List<MortarRecipe> recipes = MortarRecipe.recipes();
        // The first recipe that needs heat and the first that does not; orElseThrow fails the test
        // if the recipe list lacks either kind.
        MortarRecipe heated = recipes.stream().filter(MortarRecipe::requiresHeat).findFirst().orElseThrow();
        MortarRecipe table = recipes.stream().filter(r -> !r.requiresHeat()).findFirst().orElseThrow();
        List<JeiRuntime.Slot> slots = jei.layout(category, heated);
        // Input slots are 28 pixels apart starting at x 5, giving 5, 33 and 61, and the output
        // sits at 114, inside the 138-pixel width checked above.
        assertEquals(List.of(5, 33, 61), slots.stream().filter(s -> s.role() == RecipeIngredientRole.INPUT).map(JeiRuntime.Slot::x).toList());
        assertEquals(114, slots.stream().filter(s -> s.role() == RecipeIngredientRole.OUTPUT).findFirst().orElseThrow().x());
        assertTrue(slots.stream().anyMatch(s -> s.role() == RecipeIngredientRole.CATALYST && s.stacks().get(0).m_150930_(Items.f_42781_)));
        assertTrue(jei.layout(category, table).stream().noneMatch(s -> s.role() == RecipeIngredientRole.CATALYST));
        assertEquals(13, recipes.stream().map(category::getRegistryName).distinct().count());
        assertEquals(new ResourceLocation("an_apothecarys_dairy", "mortar/nightshade_extract_2"), category.getRegistryName(recipes.get(2)));

        String heatedText = jei.draw(category, heated).allText();
        // The heat requirement is shown as drawn text, so the unheated recipe must not carry the
        // campfire line.
        assertTrue(heatedText.contains("3 seconds") && heatedText.contains("Lit campfire below"));
        assertFalse(jei.draw(category, table).allText().contains("Lit campfire below"));

        assertEquals(List.of(type), jei.catalysts.get(ModItems.MORTAR_AND_PESTLE));
        assertEquals(MortarScreen.class, jei.clickAreas.get(0).screen());
        // A single transfer record ties the mortar screen's menu class and menu type to this
        // recipe type; the four integers must match exactly.
        assertEquals(new JeiRuntime.Transfer(MortarMenu.class, ModMenus.MORTAR, type, 0, 3, 4, 36), jei.transfers.get(0));
        assertEquals(21, jei.info.size());
    }

    @Test
    void wornOutfitsAnimateThroughTheirGeckoLibRenderers() {
        GameHost host = GameHost.start();
        ClientHost client = new ClientHost(host);
        ServerPlayer alex = host.login("Alex");
        Player local = client.player();
        local.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.COURT_BLOOM_HELMET));
        local.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.BAMBOO_BASKET));

        local.m_20334_(0.2, 0, 0);
        Map<String, List<String>> drawn = client.renderWorn(local);
        // Both worn models are drawn under the "cutout" render key, basket first, helmet second.
        assertEquals(List.of("an_apothecarys_dairy:geo/bamboo_basket.geo.json", "an_apothecarys_dairy:geo/court_bloom.geo.json"), drawn.get("cutout"));
        ItemStack helmet = local.m_6844_(EquipmentSlot.HEAD);
        // The renderer comes from Forge's client item extensions for the helmet stack; the default
        // model argument is null because this path does not use it.
        GeoArmorRenderer<?> renderer = (GeoArmorRenderer<?>) net.minecraftforge.client.extensions.common.IClientItemExtensions.of(helmet).getHumanoidArmorModel(local, helmet, EquipmentSlot.HEAD, null);
        assertEquals("cloth.walk", clothAnimation(renderer));
        MaomaoArmorItem item = (MaomaoArmorItem) helmet.m_41720_();
        // The cast through Object is needed because the renderer is held with a wildcard type
        // argument; the texture path repeats the outfit name used in the geo path.
        assertEquals(new ResourceLocation("an_apothecarys_dairy", "textures/armor/court_bloom.png"), ((GeoArmorRenderer<MaomaoArmorItem>) (Object) renderer).getTextureLocation(item));

        local.m_20334_(0, 0, 0);
        // The cloth animation is read only after another render pass, so the walk-to-idle change
        // is checked as it shows up on a drawn frame.
        client.renderWorn(local);
        assertEquals("cloth.idle", clothAnimation(renderer));
    }

    /**
     * Looks up the controller named "cloth" in the renderer's current animation manager and
     * returns the name of the first stage of its current raw animation; it throws if there is no
     * such controller or no current animation.
     */
    private static String clothAnimation(GeoArmorRenderer<?> renderer) {
        AnimationController<?> cloth = renderer.currentManager().getAnimationControllers().get("cloth");
        return cloth.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }
}
