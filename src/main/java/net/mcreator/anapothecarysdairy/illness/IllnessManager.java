/*
 * Tracks timed illnesses per player in the player's persistent data and drives them from Forge
 * events. Each illness is stored as a countdown under its id inside the ROOT tag. `contract`
 * starts or extends a countdown and records it in the diary, and `cure` removes it. The
 * once-per-second player tick applies symptoms and counts the countdowns down. It also rolls for
 * new colds and swamp fever from the surroundings. Eating certain items can start food poisoning.
 * A hard hit sets a combat cooldown and may queue a delayed infection, which the tick turns into a
 * real one once the delay runs out and combat has ended.
 */
package net.mcreator.anapothecarysdairy.illness;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IllnessManager {
    /**
     * Key of the nested tag that maps each illness id to its remaining duration; a missing or zero
     * value means the player is well.
     */
    private static final String ROOT = "AnApothecarysDairyIllnesses";
    private static final String COLD_EXPOSURE = "AnApothecarysDairyColdExposure";
    private static final String COMBAT_COOLDOWN = "AnApothecarysDairyCombatCooldown";
    private static final String PENDING_INFECTION = "AnApothecarysDairyPendingInfection";

    /**
     * Durations are in ticks and are counted down by 20 per once-per-second update, so
     * FOOD_POISONING at 20 * 60 * 10 = 12000 lasts 600 updates.
     */
    public enum Illness {
        COMMON_COLD("common_cold", 20 * 60 * 30),
        FOOD_POISONING("food_poisoning", 20 * 60 * 10),
        SWAMP_FEVER("swamp_fever", 20 * 60 * 20),
        INFECTION("infection", 20 * 60 * 30);

        public final String id;
        public final int duration;

        Illness(String id, int duration) {
            this.id = id;
            this.duration = duration;
        }
    }

    private IllnessManager() {
    }

    public static boolean has(Player player, Illness illness) {
        return player.getPersistentData().m_128469_(ROOT).m_128451_(illness.id) > 0;
    }

    public static int remaining(Player player, Illness illness) {
        return player.getPersistentData().m_128469_(ROOT).m_128451_(illness.id);
    }

    public static void contract(Player player, Illness illness) {
        contract(player, illness, illness.duration);
    }

    /**
     * Returns early when f_46443_ is set on the level. Keeps the longer timer: with 36000 left and
     * a new duration of 12000 nothing happens, but with 500 left and 36000 requested the timer is
     * reset to 36000 and the diary entry and message repeat.
     */
    public static void contract(Player player, Illness illness, int duration) {
        if (player.m_9236_().f_46443_) {
            return;
        }

        CompoundTag illnesses = player.getPersistentData().m_128469_(ROOT);
        if (illnesses.m_128451_(illness.id) >= duration) {
            return;
        }

        illnesses.m_128405_(illness.id, duration);
        player.getPersistentData().m_128365_(ROOT, illnesses);
        DiaryAPI.discover(player, SubstanceType.ILLNESS, illness.id);
        DiaryAPI.recordExperiment(player, SubstanceType.ILLNESS, illness.id, 1F, duration, 1);
        player.m_5661_(Component.m_264568_(
                "message.an_apothecarys_dairy.illness_contract." + illness.id,
                "You feel unwell. Your diary records new symptoms."
        ), false);
    }

    /**
     * A queued infection counts as curable even before it has set in, so calling this for
     * INFECTION with only PENDING_INFECTION set still clears it and returns true.
     */
    public static boolean cure(Player player, Illness illness) {
        boolean pendingInfection = illness == Illness.INFECTION && player.getPersistentData().m_128451_(PENDING_INFECTION) > 0;
        if (!has(player, illness) && !pendingInfection) {
            return false;
        }

        CompoundTag illnesses = player.getPersistentData().m_128469_(ROOT);
        illnesses.m_128473_(illness.id);
        player.getPersistentData().m_128365_(ROOT, illnesses);
        if (illness == Illness.INFECTION) {
            player.getPersistentData().m_128473_(PENDING_INFECTION);
        }
        if (illness == Illness.COMMON_COLD) {
            player.getPersistentData().m_128473_(COLD_EXPOSURE);
        }
        clearSymptoms(player, illness);
        return true;
    }

    /**
     * Any call clears a queued infection first. With no active infection it only reports whether
     * one was queued. Otherwise it shortens the infection by at least 200 ticks: a dosage of 0.5
     * removes round(1200 * 0.5) = 600 ticks, while 0.1 gives 120 and is raised to 200.
     */
    public static boolean applyHempOil(Player player, float dosage) {
        if (player.m_9236_().f_46443_) {
            return false;
        }

        boolean changed = player.getPersistentData().m_128451_(PENDING_INFECTION) > 0;
        player.getPersistentData().m_128473_(PENDING_INFECTION);
        if (!has(player, Illness.INFECTION)) {
            return changed;
        }

        CompoundTag illnesses = player.getPersistentData().m_128469_(ROOT);
        int remaining = illnesses.m_128451_(Illness.INFECTION.id);
        int reduction = Math.max(20 * 10, Math.round(20 * 60 * dosage));
        // If the cut would reach zero or below, a full cure is used so the symptoms are removed as
        // well.
        if (remaining <= reduction) {
            cure(player, Illness.INFECTION);
        } else {
            illnesses.m_128405_(Illness.INFECTION.id, remaining - reduction);
            player.getPersistentData().m_128365_(ROOT, illnesses);
        }
        return true;
    }

    /**
     * Returns how many cure calls succeeded, so a queued infection with no active one still adds
     * 1. The trailing removals also reset cold exposure when no cold was active.
     */
    public static int cureAll(Player player) {
        int removed = 0;
        for (Illness illness : Illness.values()) {
            if (cure(player, illness)) {
                removed++;
            }
        }
        player.getPersistentData().m_128473_(COLD_EXPOSURE);
        player.getPersistentData().m_128473_(PENDING_INFECTION);
        return removed;
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Only the server-side END phase runs, and only when f_19797_ is a multiple of 20, so
        // every step below runs once every 20 ticks.
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_ || player.f_19797_ % 20 != 0) {
            return;
        }

        // Timers are updated before illnesses, so an infection contracted here already loses its
        // first 20 ticks and shows symptoms in the same call.
        updateRiskTimers(player);
        updateIllnesses(player);
        acquireEnvironmentalIllnesses(player);
    }

    // Called once per second: timers here count seconds, not ticks.
    private static void updateRiskTimers(Player player) {
        CompoundTag data = player.getPersistentData();
        int combat = data.m_128451_(COMBAT_COOLDOWN);
        // COMBAT_COOLDOWN counts down from the 10 set in wound, so it lasts 10 calls after the
        // last hit, and the key is removed when it reaches zero.
        if (combat > 0) {
            combat--;
            if (combat == 0) {
                data.m_128473_(COMBAT_COOLDOWN);
            } else {
                data.m_128405_(COMBAT_COOLDOWN, combat);
            }
        }

        // A pending infection only sets in once the player is out of combat.
        int pending = data.m_128451_(PENDING_INFECTION);
        if (pending <= 0) {
            return;
        } else if (pending > 1) {
            data.m_128405_(PENDING_INFECTION, pending - 1);
        } else if (combat <= 0) {
            data.m_128473_(PENDING_INFECTION);
            contract(player, Illness.INFECTION);
        }
    }

    /**
     * Each active illness loses 20 ticks per call. It either shows symptoms for another second, or
     * it ends and has its effects removed. The tag is only written back if some illness was
     * active.
     */
    private static void updateIllnesses(Player player) {
        CompoundTag illnesses = player.getPersistentData().m_128469_(ROOT);
        boolean changed = false;
        for (Illness illness : Illness.values()) {
            int left = illnesses.m_128451_(illness.id);
            if (left <= 0) {
                continue;
            }
            left -= 20;
            if (left <= 0) {
                illnesses.m_128473_(illness.id);
                clearSymptoms(player, illness);
            } else {
                illnesses.m_128405_(illness.id, left);
                applySymptoms(player, illness);
            }
            changed = true;
        }
        if (changed) {
            player.getPersistentData().m_128365_(ROOT, illnesses);
        }
    }

    /**
     * Runs on ticks that are multiples of 20, so the modulo checks below pick out subsets of
     * calls. The 60-tick effects are renewed every 20 ticks, so they stay on without a break.
     */
    private static void applySymptoms(Player player, Illness illness) {
        int shortTime = 60;
        switch (illness) {
            case COMMON_COLD -> {
                // True on every 10th call.
                if (player.f_19797_ % 200 == 0 && player.m_9236_() instanceof ServerLevel server) {
                    server.m_8767_(ParticleTypes.f_123763_, player.m_20185_(), player.m_20188_(), player.m_20189_(), 4, 0.2, 0.1, 0.2, 0.01);
                    server.m_5594_(null, player.m_20183_(), SoundEvents.f_12178_, SoundSource.PLAYERS, 0.7F, 0.85F);
                }
                // Of the tick values 0, 20, 40, 60 and 80 modulo 100, only 0 and 20 pass. The
                // 60-tick effect therefore covers 0 to 80 and leaves a 20-tick gap in each 100.
                if (player.f_19797_ % 100 < 40) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, shortTime, 0, false, false));
                }
            }
            case FOOD_POISONING -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, shortTime, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, shortTime, 0, false, false));
                if (player.f_19797_ % 200 == 0) {
                    player.m_6469_(player.m_9236_().m_269111_().m_269425_(), 1F);
                }
            }
            case SWAMP_FEVER -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, shortTime, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, shortTime, 0, false, false));
                // Every 30th call gives a short 50-tick extra effect.
                if (player.f_19797_ % 600 == 0) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 50, 0, false, false));
                }
            }
            case INFECTION -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, shortTime, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, shortTime, 0, false, false));
                // Every 20th call deals 1 damage.
                if (player.f_19797_ % 400 == 0) {
                    player.m_6469_(player.m_9236_().m_269111_().m_269425_(), 1F);
                }
            }
        }
    }

    /**
     * SWAMP_FEVER and INFECTION both remove f_19613_, so ending one also drops that effect while
     * the other is still active, until the next symptom update reapplies it.
     */
    private static void clearSymptoms(Player player, Illness illness) {
        if (illness == Illness.COMMON_COLD) {
            player.m_21195_(MobEffects.f_19597_);
        }
        if (illness == Illness.FOOD_POISONING) {
            player.m_21195_(MobEffects.f_19612_);
            player.m_21195_(MobEffects.f_19604_);
        }
        if (illness == Illness.SWAMP_FEVER) {
            player.m_21195_(MobEffects.f_19613_);
            player.m_21195_(MobEffects.f_19599_);
        }
        if (illness == Illness.INFECTION) {
            player.m_21195_(MobEffects.f_19613_);
            player.m_21195_(MobEffects.f_19614_);
        }
    }

    /**
     * Runs on every 10th call (every 200 ticks) and never during the combat cooldown.
     */
    private static void acquireEnvironmentalIllnesses(Player player) {
        if (player.f_19797_ % 200 != 0) {
            return;
        }

        if (player.getPersistentData().m_128451_(COMBAT_COOLDOWN) > 0) {
            return;
        }

        boolean coldRisk = player.m_9236_().m_46758_(player.m_20183_())
                || player.m_9236_().m_204166_(player.m_20183_()).m_203334_().m_47554_() < 0.3F;
        int exposure = player.getPersistentData().m_128451_(COLD_EXPOSURE);
        // Exposure climbs by one per cold check up to 12 and falls by one otherwise. It takes six
        // cold checks in a row from zero to reach the threshold below, and each check after that
        // has a 1 in 24 chance.
        exposure = coldRisk ? Math.min(12, exposure + 1) : Math.max(0, exposure - 1);
        player.getPersistentData().m_128405_(COLD_EXPOSURE, exposure);
        if (!has(player, Illness.COMMON_COLD) && exposure >= 6 && player.m_217043_().m_188503_(24) == 0) {
            contract(player, Illness.COMMON_COLD);
        }

        if (!has(player, Illness.SWAMP_FEVER) && (player.m_9236_().m_204166_(player.m_20183_()).m_203565_(Biomes.f_48207_)
                || player.m_9236_().m_204166_(player.m_20183_()).m_203565_(Biomes.f_220595_))
                && player.m_217043_().m_188503_(180) == 0) {
            contract(player, Illness.SWAMP_FEVER);
        }

        if (!has(player, Illness.COMMON_COLD) && player.m_9236_() instanceof ServerLevel server) {
            // Scans the level's players for another one with a cold whose m_20280_ value to this
            // player is below 16. If one is found, there is a 1 in 45 chance per check.
            boolean nearbySick = !server.m_8795_(
                    other -> other != player && other.m_20280_(player) < 16D && has(other, Illness.COMMON_COLD)).isEmpty();
            if (nearbySick && player.m_217043_().m_188503_(45) == 0) {
                contract(player, Illness.COMMON_COLD);
            }
        }
    }

    @SubscribeEvent
    public static void riskyFood(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        Item item = event.getItem().m_41720_();
        // One of five listed items, eaten to completion, gives a 35% chance of food poisoning.
        if ((item == Items.f_42583_ || item == Items.f_42675_ || item == Items.f_42591_
                || item == Items.f_42529_ || item == Items.f_42581_)
                && player.m_217043_().m_188501_() < 0.35F) {
            contract(player, Illness.FOOD_POISONING);
        }
    }

    @SubscribeEvent
    public static void wound(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Any damage to the player, however small, restarts the 10-second combat cooldown. It is
        // set before the early return so that minor hits also postpone environmental illness and a
        // queued infection.
        player.getPersistentData().m_128405_(COMBAT_COOLDOWN, 10);
        // Only hits of at least 4 can queue an infection, and never while one is active or already
        // queued.
        if (event.getAmount() < 4F || has(player, Illness.INFECTION)
                || player.getPersistentData().m_128451_(PENDING_INFECTION) > 0) {
            return;
        }
        boolean dirtyAttacker = event.getSource().m_7639_() instanceof Zombie || event.getSource().m_7639_() instanceof Spider;
        boolean dirtyEnvironment = player.m_20071_()
                || player.m_9236_().m_204166_(player.m_20183_()).m_203565_(Biomes.f_48207_)
                || player.m_9236_().m_204166_(player.m_20183_()).m_203565_(Biomes.f_220595_);
        if ((dirtyAttacker || dirtyEnvironment) && player.m_217043_().m_188501_() < 0.18F) {
            // The queued delay is 60 plus m_188503_(61), counted in once-per-second calls by
            // updateRiskTimers.
            int delaySeconds = 60 + player.m_217043_().m_188503_(61);
            player.getPersistentData().m_128405_(PENDING_INFECTION, delaySeconds);
            player.m_5661_(Component.m_237113_("The wound feels dirty. Antiseptic Wash could prevent an infection."), false);
        }
    }
}
