// Host part: plays JEI loading beside the mod - finds @JeiPlugin classes, calls each registration step and keeps what was registered.
package host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * The background setters on the slot builder do nothing and return the builder, whereas JEI's
 * builder sets a slot background drawable for the slot.
 */
public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IGuiHandlerRegistration, IRecipeTransferRegistration {
   public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {}
   public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<RecipeType<?>> types) {}
   public record Transfer(Class<?> menu, MenuType<?> type, RecipeType<?> recipeType, int recipeStart, int recipeCount, int inventoryStart, int inventoryCount) {}

   public final List<IModPlugin> plugins = new ArrayList<>();
   public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
   public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
   public final Map<ItemLike, List<Component>> info = new LinkedHashMap<>();
   public final Map<ItemLike, List<RecipeType<?>>> catalysts = new LinkedHashMap<>();
   public final List<ClickArea> clickAreas = new ArrayList<>();
   public final List<Transfer> transfers = new ArrayList<>();

   /** Finds every @JeiPlugin class in the mod's package and runs its registration steps in JEI's order. */
   public static JeiRuntime load(String modPackage) {
      JeiRuntime jei = new JeiRuntime();
      try {
         for (Class<?> c : ForgeLoader.scanPackage(modPackage))
            if (c.isAnnotationPresent(JeiPlugin.class)) jei.plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException | java.io.IOException e) {
         throw new IllegalStateException(e);
      }
      for (IModPlugin p : jei.plugins) p.registerCategories(jei);
      for (IModPlugin p : jei.plugins) p.registerRecipes(jei);
      for (IModPlugin p : jei.plugins) p.registerRecipeCatalysts(jei);
      for (IModPlugin p : jei.plugins) p.registerGuiHandlers(jei);
      for (IModPlugin p : jei.plugins) p.registerRecipeTransferHandlers(jei);
      return jei;
   }

   /** Lays out one recipe as JEI would show it: its slots. */
   @SuppressWarnings("unchecked")
   public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
      List<Slot> slots = new ArrayList<>();
      category.setRecipe((role, x, y) -> {
         Slot s = new Slot(role, x, y, new ArrayList<>());
         slots.add(s);
         return new IRecipeSlotBuilder() {
            public IRecipeSlotBuilder setStandardSlotBackground() { return this; }
            public IRecipeSlotBuilder setOutputSlotBackground() { return this; }
            public IRecipeSlotBuilder addItemStack(ItemStack stack) { s.stacks().add(stack); return this; }
            public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) { s.stacks().addAll(stacks); return this; }
         };
      }, recipe, IFocusGroup.EMPTY);
      return slots;
   }

   /** Draws one recipe of a category into a GuiGraphics of the category's size. */
   public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
      GuiGraphics g = new GuiGraphics(category.getWidth(), category.getHeight());
      // An empty slots view and mouse position 0,0 are passed, unlike JEI, which gives the
      // recipe's real slot views and the mouse offset within the recipe.
      category.draw(recipe, new mezz.jei.api.gui.ingredient.IRecipeSlotsView() {}, g, 0, 0);
      return g;
   }

   @Override public void addRecipeCategories(IRecipeCategory<?>... cs) { for (IRecipeCategory<?> c : cs) categories.put(c.getRecipeType(), c); }
   @Override public mezz.jei.api.helpers.IJeiHelpers getJeiHelpers() { return () -> GUI; }
   @Override public <T> void addRecipes(RecipeType<T> type, List<T> rs) { recipes.computeIfAbsent(type, k -> new ArrayList<>()).addAll(rs); }
   @Override public void addIngredientInfo(ItemLike item, Component... description) { info.computeIfAbsent(item, k -> new ArrayList<>()).addAll(List.of(description)); }
   @Override public void addRecipeCatalyst(ItemLike catalyst, RecipeType<?>... types) { catalysts.computeIfAbsent(catalyst, k -> new ArrayList<>()).addAll(List.of(types)); }
   @Override public <T> void addRecipeClickArea(Class<? extends T> screen, int x, int y, int w, int h, RecipeType<?>... types) { clickAreas.add(new ClickArea(screen, x, y, w, h, List.of(types))); }

   @Override
   public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> menu, MenuType<C> type, RecipeType<R> recipeType, int rs, int rc, int is, int ic) {
      transfers.add(new Transfer(menu, type, recipeType, rs, rc, is, ic));
   }

   private static final IGuiHelper GUI = new IGuiHelper() {
      public IDrawable createDrawableItemStack(ItemStack stack) { return drawable(16, 16, (g, x, y) -> g.m_280480_(stack, x, y)); }
      // A gray bar filled inside a 24 by 17 area stands in for the arrow, which JEI draws from its
      // own texture.
      public IDrawableStatic getRecipeArrow() { return drawable(24, 17, (g, x, y) -> g.m_280509_(x, y + 7, x + 22, y + 10, 0xFF8B8B8B)); }
   };

   private interface Painter { void paint(GuiGraphics g, int x, int y); }

   private static IDrawableStatic drawable(int w, int h, Painter p) {
      return new IDrawableStatic() {
         public int getWidth() { return w; }
         public int getHeight() { return h; }
         public void draw(GuiGraphics g, int x, int y) { p.paint(g, x, y); }
      };
   }
}
