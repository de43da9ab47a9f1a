/*
 * Container screen for the mortar, drawn entirely from filled rectangles and text rather than a
 * texture. The background draws a 176 by 192 panel and three input slots joined by plus signs. It
 * also draws an arrow to the result slot, a progress bar fed by MortarMenu.progress, a status line
 * picked from MortarMenu.heatStatus, and the player's inventory and hotbar grid. render wraps the
 * base render between m_280273_ and m_280072_.
 */
package net.mcreator.anapothecarysdairy.client;

import net.mcreator.anapothecarysdairy.blocks.MortarMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MortarScreen extends AbstractContainerScreen<MortarMenu> {
    public MortarScreen(MortarMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Matches the 176 by 192 outer rectangle drawn in m_7286_.
        this.f_97726_ = 176;
        this.f_97727_ = 192;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        // Nested fills: a dark border, an inner frame, a lighter upper area down to y+94, and a
        // darker lower area holding the player inventory.
        graphics.m_280509_(x, y, x + 176, y + 192, 0xFF2B2019);
        graphics.m_280509_(x + 3, y + 3, x + 173, y + 189, 0xFF8B6B4A);
        graphics.m_280509_(x + 6, y + 6, x + 170, y + 94, 0xFFB88A5A);
        graphics.m_280509_(x + 6, y + 94, x + 170, y + 189, 0xFF6E5138);

        // Three input slots and the result slot.
        slot(graphics, x + 26, y + 34);
        slot(graphics, x + 54, y + 34);
        slot(graphics, x + 82, y + 34);
        slot(graphics, x + 132, y + 34);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("+"), x + 47, y + 39, 0xFF3B2819, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_("+"), x + 75, y + 39, 0xFF3B2819, false);
        graphics.m_280614_(this.f_96547_, Component.m_237113_(">"), x + 112, y + 39, 0xFF3B2819, false);

        graphics.m_280509_(x + 107, y + 56, x + 128, y + 62, 0xFF3A2A1B);
        // The bar is 21 pixels at full, reached at progress 60; Math.min caps larger values, e.g.
        // progress 30 gives 30 * 21 / 60 = 10 pixels after integer division.
        int width = Math.min(21, this.f_97732_.progress() * 21 / 60);
        graphics.m_280509_(x + 107, y + 56, x + 107 + width, y + 62, 0xFF78AA45);
        drawStatus(graphics, x, y);

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // An 18-pixel pitch from x+7, y+109 gives three rows of nine; the hotbar row
                // follows at y+169.
                slot(graphics, x + 7 + column * 18, y + 109 + row * 18);
            }
        }
        for (int column = 0; column < 9; column++) {
            slot(graphics, x + 7 + column * 18, y + 169);
        }
    }

    private void drawStatus(GuiGraphics graphics, int x, int y) {
        int status = this.f_97732_.heatStatus();
        // Codes 3, 2, 4 and 1 each have their own message; 0 or any other value shows the
        // add-ingredients prompt.
        Component label = switch (status) {
            case 3 -> Component.m_264568_("container.an_apothecarys_dairy.heated",
                    "Heated and mixing...");
            case 2 -> Component.m_264568_("container.an_apothecarys_dairy.heat_missing",
                    "Needs lit campfire below");
            case 4 -> Component.m_264568_("container.an_apothecarys_dairy.output_blocked",
                    "Clear the result slot");
            case 1 -> Component.m_264568_("container.an_apothecarys_dairy.grinding",
                    "Mixing...");
            default -> Component.m_264568_("container.an_apothecarys_dairy.add_ingredients",
                    "Add 2-3 potions or recipe items");
        };
        // Red shades for 2 and 4, green for 1 and 3, brown for anything else.
        int colour = status == 2 ? 0xFF8A250F :
                status == 4 ? 0xFF9B1C1C :
                        status == 3 || status == 1
                                ? 0xFF315F18 : 0xFF4A3525;
        // x + 88 is half the 176-pixel panel width.
        graphics.m_280653_(this.f_96547_, label, x + 88, y + 78, colour);
    }

    private void slot(GuiGraphics graphics, int x, int y) {
        // Each slot is an 18-pixel square: a one-pixel dark edge around a light 16 by 16 fill.
        graphics.m_280509_(x, y, x + 18, y + 18, 0xFF373737);
        graphics.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFFDDDDDD);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Positions here carry no x or y offset, unlike m_7286_, which adds them itself.
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, 0xFF3B2819, false);
        graphics.m_280614_(this.f_96547_, Component.m_264568_("container.an_apothecarys_dairy.inputs", "Inputs"),
                26, 22, 0xFF4A3525, false);
        graphics.m_280614_(this.f_96547_, Component.m_264568_("container.an_apothecarys_dairy.result", "Result"),
                128, 22, 0xFF4A3525, false);
        // f_169604_ sits at y 98, just above the inventory grid that starts at y 109.
        graphics.m_280614_(this.f_96547_, this.f_169604_, 8, 98, 0xFFF2DFC4, false);
    }
}
