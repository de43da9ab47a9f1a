/*
 * Tags off-hand food with a poison when a player right-clicks a qualifying potion in the main
 * hand, writing the three AnApothecarysDairyPoison keys that PoisonedFoodHandler reads back when
 * the food is eaten. Both the potion and food checks run first, then the poison is chosen.
 * Tagging, consuming the potion and recording the experiment happen only in the server-player
 * branch, and the event is cancelled whichever way that branch goes.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.compat.ModFoodCompat;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicking with a poison potion in the main hand while holding poisonable
 * food in the off hand tags the food with the poison, its duration and amplifier.
 * Potent Nightshade is stored as "nightshade" with {@link #POTENT_FOOD_DURATION}.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PotionFoodPoisoningHandler {

	/** Duration stored on food poisoned with Potent Nightshade. */
	private static final int POTENT_FOOD_DURATION = 15 * 20 * 2;

	private PotionFoodPoisoningHandler() {
	}

	@SubscribeEvent
	public static void onRightClickPotion(PlayerInteractEvent.RightClickItem event) {
		if (event.getHand() != InteractionHand.MAIN_HAND)
			return;

		ItemStack potionStack = event.getItemStack();
		ItemStack foodStack = event.getEntity().m_21206_();

		// Both tests must pass: the held item must be a PotionItem and also exactly
		// Items.f_42589_, so any other PotionItem leaves the click untouched.
		if (!(potionStack.m_41720_() instanceof PotionItem) || potionStack.m_41720_() != Items.f_42589_)
			return;
		if (!ModFoodCompat.isPoisonableFood(foodStack, event.getEntity()))
			return;

		Potion potion = PotionUtils.m_43579_(potionStack);
		String poisonId;
		int duration;
		int amplifier;

		// Potent Nightshade shares the plain "nightshade" id but always stores 600 ticks (15 * 20
		// * 2) and amplifier 1.
		if (potion == ModPotions.POTENT_NIGHTSHADE) {
			poisonId = "nightshade";
			duration = POTENT_FOOD_DURATION;
			amplifier = 1;
		} else {
			// Any other potion must carry vanilla Poison; its duration and amplifier are used.
			MobEffectInstance poison = potion.m_43488_().stream()
				.filter(e -> e.m_19544_() == MobEffects.f_19614_)
				.findFirst()
				.orElse(null);
			// A potion without vanilla Poison returns before cancelling, so the click proceeds
			// normally.
			if (poison == null)
				return;
			poisonId = "vanilla_poison";
			duration = poison.m_19557_();
			amplifier = poison.m_19564_();
		}

		// The tag, potion use and diary entry happen only when the level flag is false and the
		// entity is a ServerPlayer; otherwise only the cancellation below runs.
		if (!event.getLevel().f_46443_ && event.getEntity() instanceof ServerPlayer player) {
			CompoundTag tag = foodStack.m_41784_();
			tag.m_128359_("AnApothecarysDairyPoison", poisonId);
			tag.m_128405_("AnApothecarysDairyPoisonDuration", duration);
			tag.m_128405_("AnApothecarysDairyPoisonAmplifier", amplifier);

			if (!player.m_150110_().f_35937_) {
				potionStack.m_41774_(1);
				ItemStack glassBottle = new ItemStack(Items.f_42590_);
				if (!player.m_150109_().m_36054_(glassBottle))
					player.m_36176_(glassBottle, false);
			}

			DiaryAPI.recordExperiment(player, SubstanceType.POISON, poisonId, 1f, duration, amplifier + 1);
			player.m_5661_(Component.m_237113_("The food has been poisoned."), true);
		}

		// Cancelling keeps the potion from being used normally once food was chosen.
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
	}
}
