/*
 * Container screen for the research desk that lists deduction rules in two tabs, poison and
 * illness, two rules per page. rebuildCards replaces the rule buttons and page arrows for the
 * current tab and page, and records which rule indices are shown. Clicking a rule passes its index
 * and this menu's f_38840_ to f_91072_.m_105208_. refreshButtons relabels each shown rule and
 * disables it once the player's diary records that deduction; it runs after every rebuild and
 * every tick. The first entries of dynamicButtons must be the rule buttons, in the same order as
 * visibleRuleIndices.
 */
package net.mcreator.anapothecarysdairy.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.anapothecarysdairy.blocks.ResearchDeskMenu;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.research.DeductionRules;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;

public final class ResearchDeskScreen extends AbstractContainerScreen<ResearchDeskMenu> {
   private static final int RULES_PER_PAGE = 2;
   /**
    * Both lists are indices into DeductionRules.RULES; four rules per tab gives two pages each.
    */
   private static final List<Integer> POISON_RULES = List.of(0, 1, 6, 7);
   private static final List<Integer> ILLNESS_RULES = List.of(2, 3, 4, 5);
   private final List<Button> dynamicButtons = new ArrayList<>();
   private final List<Button> tabButtons = new ArrayList<>();
   /**
    * Runs parallel to the first entries of dynamicButtons; refreshButtons pairs them by position.
    */
   private final List<Integer> visibleRuleIndices = new ArrayList<>();
   private int section = 0;
   private int page = 0;

   public ResearchDeskScreen(ResearchDeskMenu menu, Inventory inventory, Component title) {
      super(menu, inventory, title);
      this.f_97726_ = 270;
      this.f_97727_ = 218;
      // Pushes the inventory label out of view
      this.f_97731_ = 10000;
   }

   @Override
   protected void m_7856_() {
      // Called first so the f_97735_ and f_97736_ offsets used to place the buttons below are set.
      super.m_7856_();
      this.tabButtons.clear();
      this.tabButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("Poison Cases"), ignored -> this.selectSection(0)).m_252987_(this.f_97735_ + 20, this.f_97736_ + 40, 112, 20).m_253136_()));
      this.tabButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("Illness Cases"), ignored -> this.selectSection(1)).m_252987_(this.f_97735_ + 138, this.f_97736_ + 40, 112, 20).m_253136_()));
      this.rebuildCards();
   }

   private void selectSection(int newSection) {
      this.section = newSection;
      // Switching tabs always starts at the first page.
      this.page = 0;
      this.rebuildCards();
   }

   private List<Integer> sectionRules() {
      return this.section == 0 ? POISON_RULES : ILLNESS_RULES;
   }

   private void rebuildCards() {
      // Removing the old widgets from the screen before clearing the list stops stale buttons from
      // staying visible and clickable.
      for(Button button : this.dynamicButtons) {
         this.m_169411_(button);
      }

      this.dynamicButtons.clear();
      this.visibleRuleIndices.clear();
      List<Integer> rules = this.sectionRules();
      // Ceiling division: 4 rules give (4 + 1) / 2 = 2 pages, and an empty list still gives 1.
      int pageCount = Math.max(1, (rules.size() + RULES_PER_PAGE - 1) / RULES_PER_PAGE);
      // Clamps the page into range in case the current page is past the end of this tab.
      this.page = Math.max(0, Math.min(this.page, pageCount - 1));
      int start = this.page * RULES_PER_PAGE;

      // Stops at the page size or the end of the list, so an odd rule count leaves one card on the
      // last page.
      for(int slot = 0; slot < RULES_PER_PAGE && start + slot < rules.size(); ++slot) {
         int ruleIndex = rules.get(start + slot);
         this.visibleRuleIndices.add(ruleIndex);
         DeductionRules.Rule rule = DeductionRules.RULES.get(ruleIndex);
         Button button = Button.m_253074_(Component.m_237113_(rule.title()), ignored -> {
            if (Minecraft.m_91087_().f_91072_ != null) {
               Minecraft.m_91087_().f_91072_.m_105208_(this.f_97732_.f_38840_, ruleIndex);
            }

         }).m_252987_(this.f_97735_ + 24, this.f_97736_ + 70 + slot * 54, 222, 20).m_253136_();
         this.dynamicButtons.add(this.m_142416_(button));
      }

      // Arrows appear only with more than one page and wrap around with floorMod; from page 0, "<"
      // gives floorMod(-1, 2) = 1.
      if (pageCount > 1) {
         this.dynamicButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("<"), ignored -> {
            this.page = Math.floorMod(this.page - 1, pageCount);
            this.rebuildCards();
         }).m_252987_(this.f_97735_ + 74, this.f_97736_ + 187, 24, 20).m_253136_()));
         this.dynamicButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_(">"), ignored -> {
            this.page = Math.floorMod(this.page + 1, pageCount);
            this.rebuildCards();
         }).m_252987_(this.f_97735_ + 172, this.f_97736_ + 187, 24, 20).m_253136_()));
      }

      // Run right away so the new buttons show the correct labels and enabled state before the
      // next tick.
      this.refreshButtons();
   }

   private void refreshButtons() {
      LocalPlayer player = Minecraft.m_91087_().f_91074_;
      if (player != null) {
         for(int slot = 0; slot < this.visibleRuleIndices.size(); ++slot) {
            int ruleIndex = this.visibleRuleIndices.get(slot);
            boolean known = DiaryAPI.hasDeduction(player, DeductionRules.RULES.get(ruleIndex).id());
            Button button = this.dynamicButtons.get(slot);
            button.m_93666_(Component.m_237113_((known ? "Recorded: " : "Deduce: ") + DeductionRules.RULES.get(ruleIndex).title()));
            // A recorded deduction cannot be clicked again.
            button.f_93623_ = !known;
         }

         for(int i = 0; i < this.tabButtons.size(); ++i) {
            // The active tab's button is disabled to mark it as selected.
            this.tabButtons.get(i).f_93623_ = i != this.section;
         }

      }
   }

   @Override
   public void m_181908_() {
      // Refreshing every tick lets labels follow diary changes made elsewhere, such as after a
      // deduction is granted.
      super.m_181908_();
      this.refreshButtons();
   }

   protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
      graphics.m_280509_(this.f_97735_, this.f_97736_, this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, -266070003);
      graphics.m_280509_(this.f_97735_ + 5, this.f_97736_ + 5, this.f_97735_ + this.f_97726_ - 5, this.f_97736_ + this.f_97727_ - 5, -4614301);
      graphics.m_280509_(this.f_97735_ + 9, this.f_97736_ + 9, this.f_97735_ + this.f_97726_ - 9, this.f_97736_ + this.f_97727_ - 9, -991309);
      graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_97735_ + this.f_97726_ / 2, this.f_97736_ + 13, 4926744);
      graphics.m_280653_(this.f_96547_, Component.m_237113_("Combine recorded clues into a conclusion"), this.f_97735_ + this.f_97726_ / 2, this.f_97736_ + 26, 7491634);

      // Clue text starts 24 px below its card's button (70 + 24 = 94) and uses the same 54 px
      // spacing, wrapped at 10 px per line.
      for(int slot = 0; slot < this.visibleRuleIndices.size(); ++slot) {
         String clue = DeductionRules.RULES.get(this.visibleRuleIndices.get(slot)).clues();
         int y = this.f_97736_ + 94 + slot * 54;

         for(FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(clue), 222)) {
            graphics.m_280649_(this.f_96547_, line, this.f_97735_ + 24, y, 6440237, false);
            y += 10;
         }
      }

      // Same page formula as rebuildCards; the two must stay in step.
      int pageCount = Math.max(1, (this.sectionRules().size() + RULES_PER_PAGE - 1) / RULES_PER_PAGE);
      if (pageCount > 1) {
         // Shown as 1-based, for example "1 / 2" on the first page.
         graphics.m_280137_(this.f_96547_, this.page + 1 + " / " + pageCount, this.f_97735_ + this.f_97726_ / 2, this.f_97736_ + 193, 6440237);
      }

   }

   @Override
   public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
      // Draws the background, then the container and widgets, then any hover tooltip last so it is
      // on top.
      this.m_280273_(graphics);
      super.m_88315_(graphics, mouseX, mouseY, partialTick);
      this.m_280072_(graphics, mouseX, mouseY);
   }
}
