package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.vanilla.ItemKnowledge;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * <p>Prevents unidentified apothecary items from being used like ordinary items.
 * Right-clicking a research desk with such an item is the one exception.</p>
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ApothecaryInteractionHandler {
    private ApothecaryInteractionHandler() {}

    /**
     * <p>Blocks normal item use for every still-hidden apothecary item.</p>
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void rightClickItem(PlayerInteractEvent.RightClickItem event) {
        // This runs at the highest priority so the hidden item is blocked before other handlers
        // can act on it.
        if (ItemKnowledge.shouldHideName(event.getEntity(), event.getItemStack())) {
            blockUnknown(event);
        }
    }

    /**
     * <p>Blocks hidden items from being used on blocks, except on a research desk.</p>
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void rightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!ItemKnowledge.shouldHideName(event.getEntity(), event.getItemStack())) return;
        // A research desk is let through so unidentified items can still be studied.
        if (event.getLevel().m_8055_(event.getPos()).m_60713_(ModBlocks.RESEARCH_DESK)) return;
        blockUnknown(event);
    }

    /**
     * <p>Dispatches a held item to the appropriate apothecary treatment
     * at the given dose fraction.</p>
     *
     * @return {@code true} when the item is a supported treatment and it was
     *      administered, {@code false} otherwise
     */
    public static boolean administerTreatment(Player apothecary, Player patient, ItemStack stack, float dosage) {
        if (stack.m_41619_() || ItemKnowledge.shouldHideName(apothecary, stack)) return false;
        // Stew cures a hangover only when the deduction is known, the effect is registered, and
        // the patient actually has a hangover. If any of these fail, the stack falls through to
        // the item-type checks.
        if (stack.m_150930_(Items.f_42400_) && DiaryAPI.hasDeduction(apothecary, "hangover_cure") && ModMobEffects.HANGOVER != null && patient.m_21023_(ModMobEffects.HANGOVER)) {
            patient.m_21195_(ModMobEffects.HANGOVER);
            patient.m_5661_(Component.m_237113_("The warm stew settles the hangover."), false);
        } else if (stack.m_41720_() instanceof EffectDrinkItem medicine) {
            medicine.administer(apothecary, patient, stack, dosage);
        } else if (stack.m_41720_() instanceof IllnessCureItem cure) {
            cure.administer(apothecary, patient);
        } else if (stack.m_41720_() instanceof PlantAntidoteItem antidote) {
            antidote.administer(apothecary, patient, dosage);
        } else if (stack.m_41720_() instanceof PoisonVialItem poison) {
            poison.administer(apothecary, patient, stack, dosage);
        } else if (stack.m_41720_() instanceof AlcoholicDrinkItem alcohol) {
            alcohol.administer(apothecary, patient, dosage);
        } else if (stack.m_41720_() instanceof HempOilItem oil) {
            oil.administer(apothecary, patient, dosage);
        } else return false;
        return true;
    }

    private static void blockUnknown(PlayerInteractEvent event) {
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);
        // The warning is sent only on the server so the message is not shown twice.
        if (!event.getLevel().f_46443_)
            event.getEntity().m_5661_(Component.m_237113_("You cannot safely use an unidentified substance. Hold it and right-click a Research Desk."), true);
    }
}
