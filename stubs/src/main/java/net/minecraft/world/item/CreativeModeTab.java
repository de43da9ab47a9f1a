// Stand-in for Minecraft's CreativeModeTab: a titled tab whose generator lists its items in order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
   private final Component title;
   private final Supplier<ItemStack> icon;
   private final DisplayItemsGenerator generator;

   private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; }

   public static Builder builder() { return new Builder(); }
   public Component m_40786_() { return title; }
   public ItemStack m_40787_() { return icon.get(); }

   /** The tab's contents, in the order its generator adds them. */
   public List<ItemStack> m_261235_() {
      List<ItemStack> items = new ArrayList<>();
      if (generator != null) generator.m_257865_(new ItemDisplayParameters(), new Output() {
         // Stacks are kept whatever their visibility, repeats and counts other than one included;
         // the game's builder throws on those and keeps search-only stacks out of the tab.
         public void m_246342_(ItemStack stack, TabVisibility v) { items.add(stack); }
      });
      return items;
   }

   public record ItemDisplayParameters() {}

   public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

   @FunctionalInterface
   public interface DisplayItemsGenerator {
      void m_257865_(ItemDisplayParameters params, Output output);
   }

   public interface Output {
      void m_246342_(ItemStack stack, TabVisibility visibility);
      default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
      default void m_246342_(ItemStack stack) { m_246342_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
   }

   public static class Builder {
      private Component title = Component.empty();
      private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
      private DisplayItemsGenerator generator;

      public Builder m_257941_(Component t) { title = t; return this; }
      public Builder m_257737_(Supplier<ItemStack> i) { icon = i; return this; }
      public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
      public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
   }
}
