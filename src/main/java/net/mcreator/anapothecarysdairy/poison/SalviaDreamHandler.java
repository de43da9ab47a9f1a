/*
 * Runs a timed dream for players near a lit campfire burning Salvia, keeping all state in a
 * compound under each player's persistent data. Each end-of-tick either counts down an active
 * dream or, once every 20 ticks, scans for a campfire. Starting a dream saves the return point and
 * tick count, then teleports the player to a random level and spot. When the count reaches zero
 * the tag is removed, then the player is sent back and given random effects. While the tag is
 * non-empty, hurt and death events are cancelled at highest priority.
 */
package net.mcreator.anapothecarysdairy.poison;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Salvia burning in a lit campfire sends nearby players to a random spot in a
 * random dimension. While dreaming they cannot be hurt or die; when the dream
 * ends they are returned to where they started with random debuffs.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SalviaDreamHandler {
	private static final String DREAM = "AnApothecarysDairySalviaDream";
	private static final int RADIUS = 6;
	private static final int DREAM_TICKS = 60 * 20;
	private static final List<MobEffect> RETURN_EFFECTS = List.of(
		MobEffects.f_19597_, MobEffects.f_19599_, MobEffects.f_19613_, MobEffects.f_19604_,
		MobEffects.f_19614_, MobEffects.f_19610_, MobEffects.f_19612_, MobEffects.f_19590_
	);

	private SalviaDreamHandler() {
	}

	@SubscribeEvent
	public static void playerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;

		// A non-empty compound marks a dreaming player, and finishDream removes it, so an empty
		// one means no dream is running.
		CompoundTag dream = player.getPersistentData().m_128469_(DREAM);
		if (!dream.m_128456_()) {
			maintainDream(player, dream);
			return;
		}

		// A player not dreaming scans only on ticks that are a multiple of 20.
		if (player.f_19797_ % 20 == 0)
			tryStartDream(player);
	}

	private static void tryStartDream(ServerPlayer starter) {
		BlockPos origin = starter.m_20183_();
		// The box is 13 by 7 by 13 blocks around the starter (±6 horizontally, ±3 vertically), and
		// the loop stops at the first campfire that starts a dream.
		for (BlockPos pos : BlockPos.m_121940_(
				origin.m_7918_(-RADIUS, -3, -RADIUS), origin.m_7918_(RADIUS, 3, RADIUS))) {
			BlockState state = starter.m_9236_().m_8055_(pos);
			// Skips blocks that lack the f_51227_ property or have it set false.
			if (!state.m_61138_(CampfireBlock.f_51227_) || !state.m_61143_(CampfireBlock.f_51227_))
				continue;
			BlockEntity be = starter.m_9236_().m_7702_(pos);
			if (!(be instanceof CampfireBlockEntity campfire))
				continue;
			ItemStack burning = campfire.m_59065_().stream()
				.filter(stack -> stack.m_150930_(ModItems.SALVIA))
				.findFirst()
				.orElse(ItemStack.f_41583_);
			if (burning.m_41619_())
				continue;

			// Candidates come from the whole level: any non-dreaming player within 6 blocks of the
			// campfire's centre (squared distance ≤ 36). The starter can be left out when it
			// stands in a corner of the box.
			List<ServerPlayer> players = new ArrayList<>(starter.m_284548_().m_8795_(candidate ->
				!dreaming(candidate)
					&& candidate.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= RADIUS * RADIUS));
			// With nobody in range the Salvia is kept and the scan moves to the next block.
			if (players.isEmpty())
				continue;

			// One Salvia is used per dream however many players go.
			burning.m_41774_(1);
			campfire.m_6596_();
			starter.m_9236_().m_7260_(pos, state, state, 3);
			for (ServerPlayer player : players)
				startDream(player);
			return;
		}
	}

	private static void startDream(ServerPlayer player) {
		// The return point and the 1200-tick count are stored before teleporting, so they record
		// where the player stood near the campfire.
		CompoundTag saved = new CompoundTag();
		saved.m_128359_("Dimension", player.m_9236_().m_46472_().m_135782_().toString());
		saved.m_128347_("X", player.m_20185_());
		saved.m_128347_("Y", player.m_20186_());
		saved.m_128347_("Z", player.m_20189_());
		saved.m_128350_("Yaw", player.m_146908_());
		saved.m_128350_("Pitch", player.m_146909_());
		saved.m_128405_("Ticks", DREAM_TICKS);
		player.getPersistentData().m_128365_(DREAM, saved);

		List<ServerLevel> levels = new ArrayList<>();
		player.m_20194_().m_129785_().forEach(levels::add);
		// Every loaded level is a candidate, each equally likely.
		ServerLevel destination = levels.get(player.m_217043_().m_188503_(levels.size()));
		BlockPos landing = randomSafePosition(destination, player.m_217043_());
		player.m_8999_(destination, landing.m_123341_() + 0.5, landing.m_123342_(),
			landing.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
		player.m_5661_(Component.m_237113_("The Salvia smoke tears you out of reality. This cannot last..."), false);
	if (ModMobEffects.HALLUCINATING != null)
		player.m_7292_(new MobEffectInstance(ModMobEffects.HALLUCINATING, DREAM_TICKS, 2, false, true));
	}

	private static BlockPos randomSafePosition(ServerLevel level, RandomSource random) {
		// The search radius is half the border's m_61959_ value minus 32, clamped to [64, 8000]; a
		// value of 1000 gives 468, and 100 gives 64.
		double radius = Math.max(64D, Math.min(8000D, level.m_6857_().m_61959_() / 2D - 32D));
		int x = Mth.m_14107_(level.m_6857_().m_6347_() + (random.m_188500_() * 2D - 1D) * radius);
		int z = Mth.m_14107_(level.m_6857_().m_6345_() + (random.m_188500_() * 2D - 1D) * radius);
		// The scan starts one block above the heightmap top, capped two below m_151558_, and moves
		// down; the first y that passes all four block and fluid tests is returned.
		int y = Math.min(level.m_151558_() - 2, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) + 1);
		for (; y > level.m_141937_() + 1; y--) {
			BlockPos feet = new BlockPos(x, y, z);
			if (level.m_8055_(feet).m_60795_() && level.m_8055_(feet.m_7494_()).m_60795_()
				&& level.m_8055_(feet.m_7495_()).m_60804_(level, feet.m_7495_())
				&& level.m_6425_(feet).m_76178_())
				return feet;
		}
		// If no y above m_141937_ + 1 passes, the spot above m_220360_ is used.
		return level.m_220360_().m_7494_();
	}

	private static void maintainDream(ServerPlayer player, CompoundTag dream) {
		// Runs every dream tick: it resets f_19789_, refills m_20301_ from m_6062_, and keeps
		// health at least 1.
		player.f_19789_ = 0F;
		player.m_20301_(player.m_6062_());
		if (player.m_21223_() < 1F)
			player.m_21153_(1F);
		// A stored Ticks of 1200 gives 1200 calls before the dream finishes; a missing Ticks reads
		// 0, so the dream ends at once.
		int remaining = dream.m_128451_("Ticks") - 1;
		if (remaining > 0) {
			dream.m_128405_("Ticks", remaining);
			player.getPersistentData().m_128365_(DREAM, dream);
			return;
		}
		finishDream(player, dream);
	}

	private static void finishDream(ServerPlayer player, CompoundTag dream) {
		// Removing the tag first ends damage protection and the countdown before the player is
		// moved.
		player.getPersistentData().m_128473_(DREAM);
		ResourceLocation dimensionId = ResourceLocation.m_135820_(dream.m_128461_("Dimension"));
		ServerLevel level = dimensionId == null ? null
			: player.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, dimensionId));
		// A saved dimension that can't be parsed or isn't loaded falls back to m_129783_.
		if (level == null)
			level = player.m_20194_().m_129783_();
		player.m_8999_(level, dream.m_128459_("X"), dream.m_128459_("Y"), dream.m_128459_("Z"),
			dream.m_128457_("Yaw"), dream.m_128457_("Pitch"));

		float maxHealth = player.m_21233_();
		// Health becomes 1 plus a random share of the rest: a max of 20 and a roll of 0.5 give
		// 10.5.
		player.m_21153_(1F + player.m_217043_().m_188501_() * Math.max(0F, maxHealth - 1F));
		// Two to four distinct effects are drawn from the eight without replacement. Each lasts
		// 600 to 1800 ticks and has a 25% chance of amplifier 1.
		int count = 2 + player.m_217043_().m_188503_(3);
		List<MobEffect> pool = new ArrayList<>(RETURN_EFFECTS);
		for (int i = 0; i < count && !pool.isEmpty(); i++) {
			MobEffect effect = pool.remove(player.m_217043_().m_188503_(pool.size()));
			int duration = 600 + player.m_217043_().m_188503_(DREAM_TICKS + 1);
			int amplifier = player.m_217043_().m_188501_() < 0.25F ? 1 : 0;
			player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, true));
		}

		if (ModMobEffects.HALLUCINATING != null)
			player.m_7292_(new MobEffectInstance(ModMobEffects.HALLUCINATING, DREAM_TICKS, 1, false, true));

		player.m_5661_(Component.m_237113_("You wake where you began, unsure what followed you back."), false);
	}

	private static boolean dreaming(LivingEntity entity) {
		return entity instanceof ServerPlayer player
			&& !player.getPersistentData().m_128469_(DREAM).m_128456_();
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void preventDamage(LivingHurtEvent event) {
		if (dreaming(event.getEntity()))
			event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void preventDeath(LivingDeathEvent event) {
		if (!dreaming(event.getEntity()))
			return;
		event.setCanceled(true);
		// Health is set back to 1 so the player lives until the countdown finishes.
		event.getEntity().m_21153_(1F);
	}
}
