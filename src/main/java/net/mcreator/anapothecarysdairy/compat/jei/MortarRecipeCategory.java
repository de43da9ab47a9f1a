/*
 * Describes to JEI how one mortar recipe is drawn: a 138 by 60 area with a row of input slots, an
 * arrow, one output slot and a grinding-time label. Heated recipes also get an extra catalyst slot
 * and a heat note. Its TYPE ties it to the plugin's recipe, catalyst, click-area and transfer
 * registrations.
 */
package net.mcreator.anapothecarysdairy.compat.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.mcreator.anapothecarysdairy.blocks.MortarRecipe;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class MortarRecipeCategory implements IRecipeCategory<MortarRecipe> {
    public static final RecipeType<MortarRecipe> TYPE =
            RecipeType.create("an_apothecarys_dairy", "mortar", MortarRecipe.class);

    private final IDrawable icon;
    private final IDrawableStatic arrow;

    public MortarRecipeCategory(IGuiHelper gui) {
        // Both drawables are built once here and reused on every draw call.
        this.icon = gui.createDrawableItemStack(new ItemStack(ModItems.MORTAR_AND_PESTLE));
        this.arrow = gui.getRecipeArrow();
    }

    @Override
    public RecipeType<MortarRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_264568_("jei.an_apothecarys_dairy.mortar", "Mortar Grinding");
    }

    @Override
    public int getWidth() {
        return 138;
    }

    @Override
    public int getHeight() {
        return 60;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MortarRecipe recipe, IFocusGroup focuses) {
        int x = 5;
        // Inputs run left to right 28 pixels apart starting at x 5, so three ingredients sit at x
        // 5, 33 and 61, left of the arrow at 86 and the output at 114.
        for (MortarRecipe.Ingredient ingredient : recipe.ingredients()) {
            builder.addInputSlot(x, 17)
                    .setStandardSlotBackground()
                    .addItemStacks(ingredient.displayStacks());
            x += 28;
        }

        builder.addOutputSlot(114, 17)
                .setOutputSlotBackground()
                .addItemStack(recipe.resultStack());

        if (recipe.requiresHeat()) {
            // Heated recipes get a catalyst slot below the first input, holding one fixed vanilla
            // item.
            builder.addSlot(RecipeIngredientRole.CATALYST, 6, 40)
                    .setStandardSlotBackground()
                    .addItemStack(new ItemStack(Items.f_42781_));
        }
    }

    @Override
    public void draw(MortarRecipe recipe, IRecipeSlotsView slots,
                     GuiGraphics graphics, double mouseX, double mouseY) {
        arrow.draw(graphics, 86, 17);
        // The grinding-time label is the same for every recipe; only the heat note below depends
        // on the recipe.
        graphics.m_280614_(Minecraft.m_91087_().f_91062_,
                Component.m_264568_("jei.an_apothecarys_dairy.grinding_time", "3 seconds"),
                91, 4, 0xFF606060, false);
        if (recipe.requiresHeat()) {
            graphics.m_280614_(Minecraft.m_91087_().f_91062_,
                    Component.m_264568_("jei.an_apothecarys_dairy.heat_required", "Lit campfire below"),
                    27, 45, 0xFFAA5500, false);
        }
    }

    @Override
    public ResourceLocation getRegistryName(MortarRecipe recipe) {
        ResourceLocation output = ForgeRegistries.ITEMS.getKey(recipe.result());
        // The index in the shared list keeps names unique when two recipes make the same item; a
        // recipe not found in the list gives -1.
        int recipeIndex = MortarRecipe.recipes().indexOf(recipe);
        // For example, a recipe at index 2 whose result has path some_item gets
        // an_apothecarys_dairy:mortar/some_item_2; a result with no registry key uses unknown
        // instead.
        return new ResourceLocation("an_apothecarys_dairy",
                "mortar/" + (output == null ? "unknown" : output.m_135815_()) + "_" + recipeIndex);
    }
}
