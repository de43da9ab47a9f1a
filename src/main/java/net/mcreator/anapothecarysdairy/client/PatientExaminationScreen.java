/*
 * Shows one patient's diagnoses and recommended care, which are passed in when the screen is
 * built, and lets the player pick one of the nine hotbar slots and a dose to treat them with. The
 * setup method lays out three dose buttons and an Administer button. It starts the slot at the
 * player's current hotbar selection and the dose at Standard. Clicking a grid cell changes the
 * slot, and the dose buttons change the dose. Administer sends the patient id, slot and dose to
 * the server in an AdministerTreatmentPacket. The click test and the drawn grid use the same
 * geometry, so a change to one must be made in the other.
 */
package net.mcreator.anapothecarysdairy.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.anapothecarysdairy.network.AdministerTreatmentPacket;
import net.mcreator.anapothecarysdairy.network.NetworkHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public final class PatientExaminationScreen extends Screen {
   private static final int WIDTH = 380;
   private static final int HEIGHT = 260;
   private final int patientId;
   private final String patientName;
   private final List<String> diagnoses;
   private final List<String> recommendations;
   private final int hiddenConditions;
   private final List<Button> doseButtons = new ArrayList<>();
   private int left;
   private int top;
   /**
    * -1 means no slot is chosen; administer sends nothing while it stays at -1.
    */
   private int selectedSlot = -1;
   /**
    * Dose index: 0 is Low, 1 is Standard and 2 is High, matching the order of doseButtons.
    */
   private int dosage = 1;

   public PatientExaminationScreen(int patientId, String patientName, List<String> diagnoses, List<String> recommendations, int hiddenConditions) {
      super(Component.m_237113_("Patient Examination"));
      this.patientId = patientId;
      this.patientName = patientName;
      this.diagnoses = diagnoses;
      this.recommendations = recommendations;
      this.hiddenConditions = hiddenConditions;
   }

   protected void m_7856_() {
      // Centers the 380x260 panel; for example, a width of 480 gives left = (480 - 380) / 2 = 50.
      this.left = (this.f_96543_ - WIDTH) / 2;
      this.top = (this.f_96544_ - HEIGHT) / 2;
      // Uses the player's selected hotbar slot when a player exists; otherwise selectedSlot stays
      // at its last value.
      if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
         this.selectedSlot = this.f_96541_.f_91074_.m_150109_().f_35977_;
      }

      // Clearing first keeps the list at exactly three entries when the setup runs again, because
      // setDose uses list positions as dose values.
      this.doseButtons.clear();
      this.doseButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("Low"), button -> {
         this.setDose(0);
      }).m_252987_(this.left + 15, this.top + 226, 54, 20).m_253136_()));
      this.doseButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("Standard"), button -> {
         this.setDose(1);
      }).m_252987_(this.left + 73, this.top + 226, 70, 20).m_253136_()));
      this.doseButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("High"), button -> {
         this.setDose(2);
      }).m_252987_(this.left + 147, this.top + 226, 54, 20).m_253136_()));
      this.m_142416_(Button.m_253074_(Component.m_237113_("Administer"), button -> {
         this.administer();
      }).m_252987_(this.left + 270, this.top + 226, 92, 20).m_253136_());
      // Must come after all three dose buttons are added, since setDose walks the list to disable
      // the chosen one.
      this.setDose(1);
   }

   private void setDose(int dose) {
      this.dosage = dose;

      // The button of the chosen dose is disabled to mark it as selected
      for(int i = 0; i < this.doseButtons.size(); ++i) {
         this.doseButtons.get(i).f_93623_ = i != this.dosage;
      }

   }

   private void administer() {
      // Without a chosen slot nothing is sent and the screen stays open.
      if (this.selectedSlot >= 0) {
         NetworkHandler.CHANNEL.sendToServer(new AdministerTreatmentPacket(this.patientId, this.selectedSlot, this.dosage));
         this.m_7379_();
      }
   }

   @Override
   public boolean m_6375_(double mouseX, double mouseY, int button) {
      // Mirrors the grid drawn in render, where cells are 18 px square and 21 px apart; for
      // example, slot 2 spans left+57 up to left+75. A hit selects the slot and consumes the
      // click.
      int slotY = this.top + 195;

      for(int slot = 0; slot < 9; ++slot) {
         int slotX = this.left + 15 + slot * 21;
         if (mouseX >= slotX && mouseX < slotX + 18 && mouseY >= slotY && mouseY < slotY + 18) {
            this.selectedSlot = slot;
            return true;
         }
      }

      return super.m_6375_(mouseX, mouseY, button);
   }

   @Override
   public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
      this.m_280273_(graphics);
      // The nested fills make layered borders, then a left box for conditions and a right box for
      // recommendations.
      graphics.m_280509_(this.left, this.top, this.left + WIDTH, this.top + HEIGHT, -266858487);
      graphics.m_280509_(this.left + 4, this.top + 4, this.left + WIDTH - 4, this.top + HEIGHT - 4, -7642312);
      graphics.m_280509_(this.left + 8, this.top + 8, this.left + WIDTH - 8, this.top + HEIGHT - 8, -1584739);
      graphics.m_280509_(this.left + 14, this.top + 34, this.left + 244, this.top + 181, -14017777);
      graphics.m_280509_(this.left + 250, this.top + 34, this.left + 366, this.top + 181, -13097964);
      // Widgets are drawn after the panel fills so the buttons sit on top, and the text is drawn
      // last over everything.
      super.m_88315_(graphics, mouseX, mouseY, partialTick);
      graphics.m_280137_(this.f_96547_, "Patient: " + this.patientName, this.left + 190, this.top + 13, 4926744);
      graphics.m_280056_(this.f_96547_, "Observed conditions", this.left + 18, this.top + 24, 6964519, false);
      graphics.m_280056_(this.f_96547_, "Recommended care", this.left + 254, this.top + 24, 6964519, false);
      this.drawWrappedList(graphics, this.diagnoses.isEmpty() ? List.of("No recognizable conditions.") : this.diagnoses, this.left + 20, this.top + 41, 215, 11, 11, 15260085);
      if (this.hiddenConditions > 0) {
         // Drawn at top + 163, just below the eleventh and last line the diagnosis list can draw
         // (top + 151).
         graphics.m_280056_(this.f_96547_, this.hiddenConditions + " condition(s) remain unidentified.", this.left + 20, this.top + 163, 11184810, false);
      }

      // The right column is only 104 px wide, so recommendations wrap onto more lines and hit the
      // 11-line cap sooner.
      this.drawWrappedList(graphics, this.recommendations.isEmpty() ? List.of("No researched treatment.") : this.recommendations, this.left + 256, this.top + 41, 104, 11, 11, 15783306);
      graphics.m_280056_(this.f_96547_, "Treatment hotbar", this.left + 15, this.top + 184, 4926744, false);
      Minecraft mc = Minecraft.m_91087_();
      // Without a local player the grid and label are skipped, though clicks can still change
      // selectedSlot.
      if (mc.f_91074_ != null) {
         for(int slot = 0; slot < 9; ++slot) {
            int x = this.left + 15 + slot * 21;
            int y = this.top + 195;
            // The outer square is a highlight color for the chosen slot, and the inner fill leaves
            // a 1 px border visible.
            graphics.m_280509_(x, y, x + 18, y + 18, slot == this.selectedSlot ? -932005 : -10795472);
            graphics.m_280509_(x + 1, y + 1, x + 17, y + 17, -15002352);
            ItemStack stack = mc.f_91074_.m_150109_().m_8020_(slot);
            graphics.m_280480_(stack, x + 1, y + 1);
            graphics.m_280370_(this.f_96547_, stack, x + 1, y + 1);
            // The tooltip only appears for a non-empty stack under the cursor.
            if (mouseX >= x && mouseX < x + 18 && mouseY >= y && mouseY < y + 18 && !stack.m_41619_()) {
               graphics.m_280153_(this.f_96547_, stack, mouseX, mouseY);
            }
         }

         // The stack is read live each frame, so the label follows inventory changes; -1 falls
         // back to the empty stack and shows the prompt.
         ItemStack selected = this.selectedSlot < 0 ? ItemStack.f_41583_ : mc.f_91074_.m_150109_().m_8020_(this.selectedSlot);
         graphics.m_280614_(this.f_96547_, selected.m_41619_() ? Component.m_237113_("Select a treatment") : selected.m_41786_(), this.left + 210, this.top + 200, 4926744, false);
      }
   }

   /**
    * Wraps each entry to the given width and draws the lines one below another, stopping after
    * maxLines lines across all entries, so later entries are silently cut. For example, with
    * maxLines 11, entries that wrap to 6 and 7 lines show all 6 plus the first 5.
    */
   private void drawWrappedList(GuiGraphics graphics, List<String> values, int x, int y, int width, int lineHeight, int maxLines, int color) {
      int shown = 0;

      for(String value : values) {
         for(FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(value), width)) {
            // The post-increment checks the count before adding this line, so at most maxLines
            // lines are drawn.
            if (shown++ >= maxLines) {
               return;
            }

            graphics.m_280649_(this.f_96547_, line, x, y, color, false);
            y += lineHeight;
         }
      }

   }

   // Keeps the game running while the screen is open
   public boolean m_7043_() {
      return false;
   }
}
