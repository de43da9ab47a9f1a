/*
 * Defers food poisoning. schedule appends an entry with the poison name, duration, amplifier and a
 * due time to a list in the player's persistent data. onPlayerTick runs on the END phase of every
 * twentieth f_19797_ value for a ServerPlayer. It passes due entries to
 * PoisonedFoodHandler.applyPoisonNow and writes the rest back. That list under QUEUE_TAG is the
 * only state the two methods share.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DelayedFoodPoisonHandler {
    private static final String QUEUE_TAG = "AnApothecarysDairyPendingFoodPoisons";
    private static final int MIN_DELAY = 200;
    private static final int MAX_EXTRA_DELAY = 400;

    private DelayedFoodPoisonHandler() {}

    public static void schedule(ServerPlayer player, String poison, int duration, int amplifier) {
        CompoundTag persisted = player.getPersistentData();
        ListTag queue = persisted.m_128437_(QUEUE_TAG, 10).m_6426_();
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("Poison", poison);
        entry.m_128405_("Duration", duration);
        entry.m_128405_("Amplifier", amplifier);
        // The due time is the level clock plus MIN_DELAY plus a random draw bounded by
        // MAX_EXTRA_DELAY + 1. With the clock at 1000 and a draw of 150, ApplyAt is 1350, which
        // onPlayerTick compares against the same clock.
        entry.m_128356_("ApplyAt", player.m_9236_().m_46467_() + MIN_DELAY + player.m_217043_().m_188503_(MAX_EXTRA_DELAY + 1));
        queue.add(entry);
        persisted.m_128365_(QUEUE_TAG, queue);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || event.player.f_19797_ % 20 != 0) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        CompoundTag persisted = player.getPersistentData();
        if (!persisted.m_128425_(QUEUE_TAG, 9)) return;

        ListTag queue = persisted.m_128437_(QUEUE_TAG, 10);
        // Entries not yet due go into a fresh list so the stored queue is replaced in one write;
        // applied entries are left out of it.
        ListTag remaining = new ListTag();
        long now = player.m_9236_().m_46467_();
        for (int index = 0; index < queue.size(); index++) {
            CompoundTag entry = queue.m_128728_(index);
            if (entry.m_128454_("ApplyAt") <= now) {
                PoisonedFoodHandler.applyPoisonNow(player, entry.m_128461_("Poison"), entry.m_128451_("Duration"), entry.m_128451_("Amplifier"));
            } else {
                remaining.add(entry.m_6426_());
            }
        }
        // Removing the key when nothing remains makes the key check above return early on later
        // passes until schedule adds another entry.
        if (remaining.isEmpty()) {
            persisted.m_128473_(QUEUE_TAG);
        } else {
            persisted.m_128365_(QUEUE_TAG, remaining);
        }
    }
}
