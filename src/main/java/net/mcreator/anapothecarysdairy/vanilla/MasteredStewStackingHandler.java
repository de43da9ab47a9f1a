/*
 * Tags suspicious stews with a boolean NBT flag once the server player holding them has at least
 * MASTERED the stew's first effect in the diary. The same check runs on items picked up, on
 * crafted items, and on every inventory slot every 20 ticks. Because of the periodic pass, stews
 * already carried get tagged after mastery is reached. This class only ever sets the flag and
 * never removes it.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Flags Suspicious Stews whose effect the player has mastered with an NBT tag, on pickup,
 * on crafting and periodically for the whole inventory.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MasteredStewStackingHandler {
    /**
     * Public so other code can test for the flag. Stacks tagged under this key keep it, so
     * changing the string would leave them unrecognised.
     */
    public static final String STACKABLE_TAG = "ApothecarysMasteredStew";

    private MasteredStewStackingHandler() {}

    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            markIfMastered(player, event.getItem().m_32055_());
        }
    }

    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            markIfMastered(player, event.getCrafting());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on a server player gets past this point, so the scan runs at most
        // once per tick for each player.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        // Re-check the inventory once per second so stews get flagged after mastery is gained.
        if (player.f_19797_ % 20 != 0) return;
        // Covers every slot index up to the container's size; empty or non-stew stacks drop out at
        // the SuspiciousStewItem check.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            markIfMastered(player, player.m_150109_().m_8020_(i));
        }
    }

    private static void markIfMastered(ServerPlayer player, ItemStack stack) {
        if (!(stack.m_41720_() instanceof SuspiciousStewItem)) return;
        MobEffectInstance effect = VanillaStewIdentity.getFirstEffect(stack);
        if (effect == null) return;
        ResourceLocation effectKey = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
        if (effectKey == null) return;
        String entryId = effectKey.m_135815_();
        // Only MASTERED or higher sets the tag. Running it again on an already tagged stack just
        // writes true once more, so repeated scans change nothing.
        if (DiaryAPI.getMastery(player, SubstanceType.STEW, entryId).isAtLeast(MasteryLevel.MASTERED)) {
            // The flag is written into the stack passed in, so it lands on the inventory slot, the
            // crafted result or the picked-up item itself.
            stack.m_41784_().m_128379_(STACKABLE_TAG, true);
        }
    }
}
