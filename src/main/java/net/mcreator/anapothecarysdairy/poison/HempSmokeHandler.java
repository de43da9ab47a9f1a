/*
 * Applies hemp smoke exposure to players standing near a lit campfire that is cooking hemp. On
 * each qualifying tick it scans a box around the player. It looks for a position whose state has
 * the boolean property f_51227_ set to true and whose campfire block entity holds HEMP or HEMP_OIL
 * in the stacks returned by m_59065_. The first such campfire applies the haze effect and a second
 * vanilla effect, with durations taken from the player's hemp herb mastery in the diary. The
 * search then stops. Ticks are skipped until the haze effect has been registered.
 */
package net.mcreator.anapothecarysdairy.poison;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tick handler that applies hemp haze and nausea to players near a burning campfire
 * that has hemp items in its cooking slots.
 *
 * Runs once every 20 ticks.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class HempSmokeHandler {

    /**
     * Horizontal half-width of the scanned box; the vertical half-height is fixed at 3, so each
     * pass checks 13 × 7 × 13 = 1183 positions.
     */
    private static final int RADIUS = 6;

    private HempSmokeHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Player tick events fire in two phases, so only END is handled to act once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (player.m_9236_().f_46443_) return;
        // Together with the Javadoc's cadence, only tick counts divisible by 20 proceed.
        if (player.f_19797_ % 20 != 0) return;
        // HEMP_HAZE stays null until ModMobEffects has handled the registry event.
        if (ModMobEffects.HEMP_HAZE == null) return;

        BlockPos center = player.m_20183_();

        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-RADIUS, -3, -RADIUS),
                center.m_7918_(RADIUS, 3, RADIUS))) {
            // The property must exist on the state before m_61143_ reads it, so other blocks are
            // filtered out first.
            if (!player.m_9236_().m_8055_(pos).m_61138_(CampfireBlock.f_51227_)) continue;
            if (!player.m_9236_().m_8055_(pos).m_61143_(CampfireBlock.f_51227_)) continue;
            BlockEntity blockEntity = player.m_9236_().m_7702_(pos);
            // The block state cannot show the cooking slots, so the block entity is required.
            if (!(blockEntity instanceof CampfireBlockEntity campfire)) continue;

            boolean cookingHemp = false;
            for (ItemStack stack : campfire.m_59065_()) {
                if (stack.m_150930_(ModItems.HEMP) || stack.m_150930_(ModItems.HEMP_OIL)) {
                    cookingHemp = true;
                    break;
                }
            }
            if (!cookingHemp) continue;

            // Diary-aware smoke exposure: higher hemp mastery shortens both effects
            MasteryLevel mastery = DiaryAPI.getMastery(player, SubstanceType.HERB, "hemp");
            // The switch covers all four mastery levels with no default. Durations are in ticks,
            // for example UNKNOWN gives 80 haze and 100 dizziness, and MASTERED gives 30 and 20.
            int hazeDur = switch (mastery) {
                case UNKNOWN    -> 80;
                case STUDIED    -> 70;
                case UNDERSTOOD -> 50;
                case MASTERED   -> 30;
            };
            int dizzyDur = switch (mastery) {
                case UNKNOWN    -> 100;
                case STUDIED    -> 80;
                case UNDERSTOOD -> 50;
                case MASTERED   -> 20;
            };
            player.m_7292_(new MobEffectInstance(ModMobEffects.HEMP_HAZE, hazeDur, 0, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, dizzyDur, 0, false, false));
            // Returning after the first hemp campfire keeps several nearby fires from applying the
            // effects again in the same pass.
            return;
        }
    }
}
