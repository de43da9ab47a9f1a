/*
 * Tracks a per-player sleeping-agent dose in the player's persistent data and turns it into
 * effects and restrictions. applyDose adds an amount after mastery adjustment, caps the total at
 * 100 and refreshes the effects at once. The server-side end-of-tick handler forces the sleeping
 * pose from 30, freezes motion from 60, and every 100 ticks lowers the dose by one and reapplies
 * the effects. From 60, item, block and entity interactions and attacks are cancelled and jump
 * velocity is zeroed, while clear removes the dose, the effect and a sleeping forced pose.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.MasteryResistance;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SleepingAgentDosage {
    /**
     * Key for the dose in persistent data; when the key is absent, dose() reads 0.
     */
    private static final String DOSE = "AnApothecarysDairySleepingAgentDose";
    private SleepingAgentDosage() {}
    public static int applyDose(Player player, int amount) {
        amount = MasteryResistance.adjustDose(player, SubstanceType.POISON, "sleeping_agent", amount);
        CompoundTag data = player.getPersistentData();
        // Every call adds at least 1, even if the adjusted amount is 0 or negative, and the total
        // never exceeds 100; a stored 95 plus 10 gives 100.
        int total = Math.min(100, data.m_128451_(DOSE) + Math.max(1, amount));
        data.m_128405_(DOSE, total);
        apply(player, total);
        return total;
    }
    public static int dose(Player player) { return player.getPersistentData().m_128451_(DOSE); }
    public static boolean unconscious(Player player) { return dose(player) >= 60; }
    public static boolean clear(Player player) {
        // Presence is checked before anything is wiped so the caller learns whether something was
        // removed; SEDATED can be null, so each use of it is guarded.
        boolean present = dose(player) > 0 || (ModMobEffects.SEDATED != null && player.m_21023_(ModMobEffects.SEDATED));
        player.getPersistentData().m_128473_(DOSE);
        if (ModMobEffects.SEDATED != null) player.m_21195_(ModMobEffects.SEDATED);
        // Only a sleeping forced pose is released; any other forced pose is kept.
        if (player.getForcedPose() == Pose.SLEEPING) player.setForcedPose(null);
        return present;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Runs once per tick, in the END phase, and only on the server side.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        int dose = dose(player);
        if (dose >= 30) player.setForcedPose(Pose.SLEEPING);
        if (dose >= 60) {
            player.m_20334_(0.0, 0.0, 0.0);
            // marks the motion change so it is sent to the client
            player.f_19864_ = true;
        }
        // Decay is one point per 100 ticks of the player's tick counter, so a dose of 60 falls to
        // 59 and ends unconsciousness after one step, while going from 60 to 29 takes 31 steps, or
        // 3100 ticks.
        if (player.f_19797_ % 100 == 0 && dose > 0) {
            dose = Math.max(0, dose - 1);
            // At zero the key is removed rather than stored as 0.
            if (dose == 0) player.getPersistentData().m_128473_(DOSE);
            else player.getPersistentData().m_128405_(DOSE, dose);
            apply(player, dose);
            // The pose is released only on a decay step, so it can persist for up to 100 ticks
            // after the dose drops below 30.
            if (dose < 30 && player.getForcedPose() == Pose.SLEEPING) player.setForcedPose(null);
        }
    }

    private static void apply(Player player, int dose) {
        if (ModMobEffects.SEDATED == null) return;
        if (dose <= 0) {
            player.m_21195_(ModMobEffects.SEDATED);
            return;
        }
        // Tiers: amplifier 0 below 30, 1 from 30 and 2 from 60, so a dose of 45 gives 1. Effects
        // last 140 ticks, which is longer than the 100-tick decay interval, so they are renewed
        // before expiring while the dose stays above 0.
        int amp = dose >= 60 ? 2 : (dose >= 30 ? 1 : 0);
        player.m_7292_(new MobEffectInstance(ModMobEffects.SEDATED, 140, amp, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, amp, false, false));
        if (dose >= 30) player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 140, 2, false, false));
        if (dose >= 60) player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 140, 0, false, false));
    }
    private static boolean block(Player p) {
        if (!unconscious(p)) return false;
        // The message is sent only from the server side, but the event is cancelled on both sides.
        if (!p.m_9236_().f_46443_) p.m_5661_(Component.m_237113_("You are unconscious."), true);
        return true;
    }
    @SubscribeEvent public static void useItem(PlayerInteractEvent.RightClickItem e) { if (block(e.getEntity())) e.setCanceled(true); }
    @SubscribeEvent public static void useBlock(PlayerInteractEvent.RightClickBlock e) { if (block(e.getEntity())) e.setCanceled(true); }
    @SubscribeEvent public static void useEntity(PlayerInteractEvent.EntityInteract e) { if (block(e.getEntity())) e.setCanceled(true); }
    @SubscribeEvent public static void attack(AttackEntityEvent e) { if (block(e.getEntity())) e.setCanceled(true); }
    @SubscribeEvent public static void jump(LivingEvent.LivingJumpEvent e) {
        // Zeroes the velocity as the jump starts so an unconscious player stays on the ground.
        if (e.getEntity() instanceof Player p && unconscious(p)) p.m_20334_(0.0, 0.0, 0.0);
    }
}
