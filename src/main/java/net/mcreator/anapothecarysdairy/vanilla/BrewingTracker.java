/*
 * Credits brewing-stand ingredients to a player's diary. Opening a brewing stand menu stores that
 * server player in one static field shared by every stand. Each pre-brew event then looks up the
 * item in slot 3 in VanillaIngredientRegistry and records one experiment for the stored player.
 * Nothing is recorded if no stand has been opened yet or the ingredient is untracked.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.BrewingStandMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.brewing.PotionBrewEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BrewingTracker {
    private static final int INGREDIENT_SLOT = 3;
    /**
     * Set only by onContainerOpen and never cleared in this class, so it holds whichever server
     * player most recently opened any brewing stand.
     */
    private static ServerPlayer lastBrewingStandUser = null;

    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        if (!(event.getContainer() instanceof BrewingStandMenu)) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        lastBrewingStandUser = player;
    }

    @SubscribeEvent
    public static void onPotionBrewing(PotionBrewEvent.Pre event) {
        if (lastBrewingStandUser == null) return;

        // Skip events that have no ingredient slot.
        if (event.getLength() <= INGREDIENT_SLOT) return;

        ItemStack ingredientStack = event.getItem(INGREDIENT_SLOT);
        Item ingredient = ingredientStack.m_41720_();

        VanillaIngredientRegistry.Entry entry = VanillaIngredientRegistry.get(ingredient);
        if (entry == null) return;

        DiaryAPI.recordExperiment(lastBrewingStandUser, entry.type(), entry.id(), 1.0f, 0, 1);
    }
}
