/*
 * A client-only Forge listener that appends a preparation-quality line to tooltips of stacks
 * carrying the MedicineQuality tag. It registers at the lowest priority, so the line is added
 * after other listeners have run.
 */
package net.mcreator.anapothecarysdairy.items;

import net.mcreator.anapothecarysdairy.vanilla.ItemKnowledge;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MedicineQualityTooltipHandler {
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void tooltip(ItemTooltipEvent event) {
		// Skips tooltips with no player and stacks whose name ItemKnowledge says to hide. It also
		// skips stacks never given a quality, so untouched stacks show no line rather than
		// "Crude".
		if (event.getEntity() == null || ItemKnowledge.shouldHideName(event.getEntity(), event.getItemStack()) || !event.getItemStack().m_41782_() || !event.getItemStack().m_41783_().m_128441_(MedicineQuality.TAG))
			return;
		event.getToolTip().add(Component.m_237113_("Preparation quality: " + MedicineQuality.name(event.getItemStack())).m_130940_(ChatFormatting.GOLD));
	}
}
