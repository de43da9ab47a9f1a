/*
 * When a player finishes using an Items.f_42589_ stack whose tag has a true ApothecarysFusedPotion
 * flag, rolls a chance of giving the HALLUCINATING effect. The odds grow with the fusion count
 * stored in the same tag.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FusedPotionHallucinationHandler {
    private static final String FUSED_TAG = "ApothecarysFusedPotion";
    private static final String POTION_COUNT_TAG = "ApothecarysFusionCount";

    private FusedPotionHallucinationHandler() {}

    @SubscribeEvent
    public static void finishDrinking(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        CompoundTag tag = stack.m_41783_();
        // Non-player users and a set f_46443_ flag stop here, before any tag checks.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) return;
        if (!stack.m_150930_(Items.f_42589_) || tag == null || !tag.m_128471_(FUSED_TAG) || ModMobEffects.HALLUCINATING == null) return;
        // The count is clamped to 2..3, so any count below 2 acts as 2 and anything above 3 acts
        // as 3; only three gives 0.50, otherwise 0.25.
        int potions = Math.max(2, Math.min(3, tag.m_128451_(POTION_COUNT_TAG)));
        float chance = potions == 3 ? 0.50F : 0.25F;
        if (player.m_217043_().m_188501_() < chance) {
            // The roll passes when the draw is below chance; the effect lasts 600 ticks at
            // amplifier 0.
            player.m_7292_(new MobEffectInstance(ModMobEffects.HALLUCINATING, 600, 0, false, true));
        }
    }
}
