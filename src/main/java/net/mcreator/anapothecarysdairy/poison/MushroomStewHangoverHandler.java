/*
 * When a server-side player finishes consuming mushroom stew while the hangover effect is active,
 * the effect is removed and the "hangover_cure" deduction is recorded in the diary. The player is
 * then sent a translated message. Any other item, entity or player without the effect leaves
 * everything unchanged.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MushroomStewHangoverHandler {

    private MushroomStewHangoverHandler() {
    }

    @SubscribeEvent
    public static void onFinishEating(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!event.getItem().m_150930_(Items.f_42400_)) {
            return;
        }
        // Requiring the active effect means the deduction is only recorded when a hangover is
        // actually cured, not on every bowl of stew.
        if (ModMobEffects.HANGOVER == null || !player.m_21023_(ModMobEffects.HANGOVER)) {
            return;
        }
        player.m_21195_(ModMobEffects.HANGOVER);
        // Mushroom stew cures the hangover; record it as a diary deduction
        DiaryAPI.addDeduction(player, "hangover_cure");
        player.m_5661_(Component.m_237115_("message.an_apothecarys_dairy.hangover_cured"), true);
    }
}
