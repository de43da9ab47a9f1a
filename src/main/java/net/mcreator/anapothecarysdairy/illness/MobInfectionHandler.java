/*
 * Gives non-player, non-undead mobs a delayed infection through three Forge event hooks that share
 * state only through two keys in each mob's persistent data. A hard enough hit may start an
 * incubation countdown. The per-tick hook counts that down on the server and turns it into a
 * lasting infected flag, and while the flag is set the mob keeps getting two effects and
 * occasional particles. A player using a recognised antiseptic wash on an infected mob clears both
 * keys and the effects. The stages run in a fixed order: wound sets the countdown, tick converts
 * it, treat ends the infection.
 */
package net.mcreator.anapothecarysdairy.illness;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.vanilla.ItemKnowledge;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MobInfectionHandler {
    /**
     * Countdown in ticks left before infection. A value above zero means the mob is incubating,
     * and tick removes the key when it reaches zero.
     */
    private static final String PENDING = "AnApothecarysDairyMobInfectionPending";
    /**
     * Boolean flag that stays set until treat removes it; tick applies symptoms for as long as it
     * is set.
     */
    private static final String INFECTED = "AnApothecarysDairyMobInfection";

    private MobInfectionHandler() {}

    @SubscribeEvent
    public static void wound(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        // Players and undead mobs never catch it. Hits under 3 damage, already
        // infected mobs, and mobs with an incubation still counting down are also skipped, so a
        // countdown is never restarted.
        if (entity instanceof Player || entity.m_6336_() == MobType.f_21641_
                || event.getAmount() < 3.0F || entity.getPersistentData().m_128471_(INFECTED)
                || entity.getPersistentData().m_128451_(PENDING) > 0) return;
        // The damage counts as saliva only when its causing entity is a zombie or a spider,
        // including their subclasses.
        boolean saliva = event.getSource().m_7639_() instanceof Zombie || event.getSource().m_7639_() instanceof Spider;
        // Either a check on the mob itself or its block position lying in one of two biomes counts
        // as a dirty environment.
        boolean dirtyEnvironment = entity.m_20071_() || entity.m_9236_().m_204166_(entity.m_20183_()).m_203565_(Biomes.f_48207_) || entity.m_9236_().m_204166_(entity.m_20183_()).m_203565_(Biomes.f_220595_);
        // A 22% chance, rolled only when one of the two sources applies. The countdown is 600 plus
        // 0 to 600, so 600 to 1200 ticks; for example, a roll of 250 gives 850 ticks, about 42.5
        // seconds at 20 ticks per second.
        if ((saliva || dirtyEnvironment) && entity.m_217043_().m_188501_() < 0.22F) entity.getPersistentData().m_128405_(PENDING, 600 + entity.m_217043_().m_188503_(601));
    }

    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Returns on the client, so the countdown only advances on the server.
        if (entity instanceof Player || entity.m_9236_().f_46443_ || entity.m_6336_() == MobType.f_21641_) return;
        int pending = entity.getPersistentData().m_128451_(PENDING);
        // A missing key reads as 0, so mobs that were never wounded skip this block.
        if (pending > 0) {
            pending--;
            // Once the countdown reaches zero the pending key is removed and the mob is marked
            // infected.
            if (pending == 0) {
                entity.getPersistentData().m_128473_(PENDING);
                entity.getPersistentData().m_128379_(INFECTED, true);
            } else entity.getPersistentData().m_128405_(PENDING, pending);
        }
        if (entity.getPersistentData().m_128471_(INFECTED)) {
            // The refresh runs every 20 ticks of the mob's own tick count and applies 60-tick
            // effects, so each application outlasts the gap and the symptoms do not lapse between
            // refreshes.
            if (entity.f_19797_ % 20 == 0) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0, false, true));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, 0, false, true));
                // This sits inside the 20-tick check, which works because every multiple of 100 is
                // also a multiple of 20. It sends 4 particles, spread by 0.2 on each axis, at 60%
                // of the mob's height.
                if (entity.m_9236_() instanceof ServerLevel server && entity.f_19797_ % 100 == 0) server.m_8767_(ParticleTypes.f_123811_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.6, entity.m_20189_(), 4, 0.2, 0.2, 0.2, 0.01);
            }
        }
    }

    @SubscribeEvent
    public static void treat(PlayerInteractEvent.EntityInteract event) {
        // Only the main-hand interaction is handled, so the same click does not treat twice. Only
        // mobs with the infected flag qualify; a mob still incubating is not treated.
        if (event.getHand() != InteractionHand.MAIN_HAND || !(event.getTarget() instanceof LivingEntity target) || target instanceof Player || !target.getPersistentData().m_128471_(INFECTED)) return;
        Player player = event.getEntity();
        ItemStack held = player.m_21205_();
        // The player must have identified the wash; an unidentified wash falls through to normal
        // interaction.
        if (!held.m_150930_(ModItems.ANTISEPTIC_WASH) || ItemKnowledge.shouldHideName(player, held)) return;
        // The event is cancelled with SUCCESS on both sides so no other interaction follows, while
        // the state change below happens only on the server.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (player.m_9236_().f_46443_) return;
        // Both keys are cleared, so a later wound can infect the mob again.
        target.getPersistentData().m_128473_(INFECTED);
        target.getPersistentData().m_128473_(PENDING);
        target.m_21195_(MobEffects.f_19613_);
        target.m_21195_(MobEffects.f_19614_);
        // Creative players keep the wash and get no bottle. Other players spend one wash and
        // receive a glass bottle, which is dropped if the inventory cannot take it.
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
            ItemStack bottle = new ItemStack(Items.f_42590_);
            if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
        }
        // Shown on the action bar rather than in chat.
        player.m_5661_(Component.m_237113_("The creature's infection has been cleaned."), true);
    }
}
