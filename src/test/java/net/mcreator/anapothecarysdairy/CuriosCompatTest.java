/*
 * Checks the Bamboo Basket as a Curios back item: one key opens the back basket's inventory, and
 * what is put in stays in that stack. A basket on the chest takes priority over the one on the
 * back, the back basket is drawn through its registered renderer, and the key does nothing while
 * Curios is reported as not loaded. Everything runs in one test with one host, one client and
 * Alex.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.ClientHost;
import host.GameHost;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * The basket in the Curios back slot: runs in its own JVM with Curios loaded beside the mod (-Dhost.mods=curios,
 * see the pom).
 */
class CuriosCompatTest {
    /**
     * The player's Curios inventory, then its "back" stack handler; either orElseThrow fails the
     * test when Curios has not attached to the player or no back slot exists.
     */
    private static IDynamicStackHandler back(ServerPlayer p) {
        return CuriosApi.getCuriosInventory(p).orElseThrow().getStacksHandler("back").orElseThrow().getStacks();
    }

    @Test
    void aBasketOnTheBackOpensWithTheKeyAndIsDrawnThroughItsGeckoLibRenderer() {
        GameHost host = GameHost.start();
        ClientHost client = new ClientHost(host);
        ServerPlayer alex = host.login("Alex");
        assertTrue(ModList.get().isLoaded("curios"));
        assertTrue(CuriosRendererRegistry.getRenderer(ModItems.BAMBOO_BASKET).isPresent());

        back(alex).setStackInSlot(0, new ItemStack(ModItems.BAMBOO_BASKET));
        // The key press is handled on the next client tick, so the screen is checked only after
        // tick(1).
        client.pressKey(GLFW.GLFW_KEY_RIGHT_BRACKET);
        client.tick(1);
        assertInstanceOf(ContainerScreen.class, client.screen());
        alex.f_36096_.f_38839_.get(0).m_5852_(new ItemStack(Items.f_42501_));
        client.screen().m_7379_();
        assertTrue(back(alex).getStackInSlot(0).m_41782_(), "the back basket holds what was put in");

        ItemStack chest = new ItemStack(ModItems.BAMBOO_BASKET);
        alex.m_8061_(EquipmentSlot.CHEST, chest);
        // With baskets on both chest and back, the opened menu's first slot is empty, so it
        // belongs to the new chest basket rather than the filled back one.
        client.pressKey(GLFW.GLFW_KEY_RIGHT_BRACKET);
        client.tick(1);
        assertTrue(alex.f_36096_.f_38839_.get(0).m_7993_().m_41619_(), "the chest basket wins");
        client.screen().m_7379_();

        alex.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertEquals(java.util.List.of("an_apothecarys_dairy:geo/bamboo_basket.geo.json"),
                client.renderWorn(alex).get("entity_cutout_no_cull:an_apothecarys_dairy:textures/armor/bamboo_basket.png"));

        // The loaded flag is restored in finally so that a failed assertion here cannot leave
        // Curios marked as unloaded for anything else in this JVM.
        ModList.get().setLoaded("curios", false);
        try {
            client.pressKey(GLFW.GLFW_KEY_RIGHT_BRACKET);
            client.tick(1);
            assertNull(client.screen(), "without Curios the back slot is never looked at");
        } finally {
            ModList.get().setLoaded("curios", true);
        }
    }
}
