/*
 * Lets a player coat the sword held in the off hand with a potion, or with one of the mod's
 * remedies, poisons or drinks held in the main hand, by storing a one-item copy of that substance
 * under a compound tag on the sword. The right-click handler writes the coating, or with Hemp Oil
 * turns a single-hit coating into two weaker hits. The hurt handler reads the coating and spends
 * it on the next direct melee hit from the main hand. The tooltip handler displays it, and all
 * three share the tag keys below, while applyCoating dispatches on the stored item's type to
 * affect the target.
 */
package net.mcreator.anapothecarysdairy.items;

import java.util.List;

import net.mcreator.anapothecarysdairy.poison.HemlockDosage;
import net.mcreator.anapothecarysdairy.poison.ModMobEffects;
import net.mcreator.anapothecarysdairy.poison.NightshadeDosage;
import net.mcreator.anapothecarysdairy.vanilla.ItemKnowledge;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tipped swords: coating a blade with a potion, poison or remedy for its next hit.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SwordCoatingHandler {
    /**
     * Root key on the sword's tag; its presence alone is what hasCoating counts as a coating, and
     * it holds the Source item, the Hits count and the Diluted flag.
     */
    private static final String COATING_TAG = "AnApothecarysDairySwordCoating";
    private static final String SOURCE_TAG = "Source";
    private static final String HITS_TAG = "Hits";
    private static final String DILUTED_TAG = "Diluted";

    private SwordCoatingHandler() {}

    /**
     * Only main-hand uses count, because the main hand must hold the substance; an event already
     * cancelled by an earlier handler is left alone.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void coatSword(PlayerInteractEvent.RightClickItem event) {
        if (event.isCanceled() || event.getHand() != InteractionHand.MAIN_HAND) return;
        Player player = event.getEntity();
        ItemStack substance = event.getItemStack();
        // The substance is used from the main hand onto the sword held in the off hand.
        ItemStack sword = player.m_21206_();
        if (!(sword.m_41720_() instanceof SwordItem)) return;
        // Hemp Oil stabilizes an existing fresh coating instead of mixing a new one.
        boolean stabilizing = substance.m_150930_(ModItems.HEMP_OIL) && hasCoating(sword);
        // Hemp Oil on an uncoated sword is treated like any other substance, so canCoatWith
        // decides whether it is accepted.
        if (!stabilizing && !canCoatWith(substance)) return;
        // Cancelling on both sides, before the client-side return, stops the substance's normal
        // use, such as drinking, whenever it would coat; the actual changes happen only on the
        // server.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (event.getLevel().f_46443_) return;
        // When ItemKnowledge hides the substance from this player, the use stays cancelled but
        // nothing is coated or consumed.
        if (ItemKnowledge.shouldHideName(player, substance)) return;

        if (stabilizing) {
            // hasCoating has already confirmed the tag exists, so the tag read here is not null.
            CompoundTag coating = sword.m_41783_().m_128469_(COATING_TAG);
            // The diluted flag means Hemp Oil was already applied, so a second oil never adds
            // hits.
            if (coating.m_128471_(DILUTED_TAG)) {
                player.m_5661_(Component.m_237113_("That coating is already stabilized."), true);
                return;
            }
            // The count is set to 2, not raised by one; the flag written next makes
            // consumeCoatingOnHit apply both hits at 75% strength.
            coating.m_128405_(HITS_TAG, 2);
            coating.m_128379_(DILUTED_TAG, true);
            sword.m_41783_().m_128365_(COATING_TAG, coating);
            // Outside creative mode one oil is used and an empty glass bottle is given back,
            // dropped at the player's feet when the inventory is full.
            if (!player.m_150110_().f_35937_) {
                substance.m_41774_(1);
                ItemStack bottle = new ItemStack(Items.f_42590_);
                if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
            }
            player.m_5661_(Component.m_237113_(
                    "Hemp Oil stabilizes the coating for two slightly diluted hits."), true);
            return;
        }
        // An existing coating is never replaced or stacked with a new one.
        if (hasCoating(sword)) {
            player.m_5661_(Component.m_237113_("That sword is already tipped."), true);
            return;
        }

        // A one-item copy is saved so that shrinking the held stack later cannot change the stored
        // coating, and so the coating's effect is later read from that item's own tag, such as its
        // potion or quality.
        ItemStack stored = substance.m_41777_();
        stored.m_41764_(1);
        CompoundTag coating = new CompoundTag();
        CompoundTag source = new CompoundTag();
        stored.m_41739_(source);
        coating.m_128365_(SOURCE_TAG, source);
        // A fresh coating lasts one hit and has no Diluted flag, so it applies at full strength.
        coating.m_128405_(HITS_TAG, 1);
        sword.m_41784_().m_128365_(COATING_TAG, coating);

        if (!player.m_150110_().f_35937_) {
            substance.m_41774_(1);
            ItemStack bottle = new ItemStack(Items.f_42590_);
            if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
        }
        player.m_5661_(Component.m_237113_("Sword tipped with ")
                .m_7220_(stored.m_41786_()).m_7220_(Component.m_237113_(". One hit only.")), true);
    }

    /**
     * Plain, splash and lingering potions qualify only when they carry at least one effect, so an
     * effectless potion is refused; the mod's listed item types qualify with no further check.
     */
    private static boolean canCoatWith(ItemStack stack) {
        if (stack.m_150930_(Items.f_42589_) || stack.m_150930_(Items.f_42736_) || stack.m_150930_(Items.f_42739_)) {
            return !PotionUtils.m_43547_(stack).isEmpty();
        }
        return stack.m_41720_() instanceof EffectDrinkItem
                || stack.m_41720_() instanceof PoisonVialItem
                || stack.m_41720_() instanceof IllnessCureItem
                || stack.m_41720_() instanceof PlantAntidoteItem
                || stack.m_41720_() instanceof AlcoholicDrinkItem;
    }

    private static boolean hasCoating(ItemStack sword) {
        return sword.m_41782_() && sword.m_41783_().m_128441_(COATING_TAG);
    }

    /**
     * Returns the empty stack when there is no coating, so callers need a single empty check; the
     * stored item is rebuilt from its saved tag on every call.
     */
    private static ItemStack coatingSource(ItemStack sword) {
        if (!hasCoating(sword)) return ItemStack.f_41583_;
        CompoundTag coating = sword.m_41783_().m_128469_(COATING_TAG);
        return ItemStack.m_41712_(coating.m_128469_(SOURCE_TAG));
    }

    /**
     * The subscription does not ask for cancelled events, so a hit cancelled by an earlier handler
     * leaves the coating intact.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void consumeCoatingOnHit(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        // Only direct melee hits by a player use up the coating.
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        // Requiring the direct entity to be the attacker excludes projectiles owned by a player.
        if (event.getSource().m_7640_() != attacker) return;
        // The coating is read from the striking main-hand item, even though it was applied while
        // the sword sat in the off hand.
        ItemStack sword = attacker.m_21205_();
        if (!(sword.m_41720_() instanceof SwordItem)) return;
        ItemStack source = coatingSource(sword);
        if (source.m_41619_()) return;

        CompoundTag swordTag = sword.m_41783_();
        CompoundTag coating = swordTag.m_128469_(COATING_TAG);
        // A missing or zero count is treated as one hit; for example, a stabilized coating reads
        // 2, so this hit leaves 1 with Diluted still set, and the next hit reads 1 and removes the
        // whole compound.
        int hits = Math.max(1, coating.m_128451_(HITS_TAG));
        boolean diluted = coating.m_128471_(DILUTED_TAG);
        if (hits > 1) {
            coating.m_128405_(HITS_TAG, hits - 1);
            swordTag.m_128365_(COATING_TAG, coating);
        } else {
            swordTag.m_128473_(COATING_TAG);
        }
        // Dropping an emptied tag returns the sword to a tag-free stack, as it was before it was
        // coated.
        if (swordTag.m_128456_()) sword.m_41751_(null);

        // Diluted coatings apply at 0.75 strength, so a 600-tick effect lasts 450 ticks, and a
        // quality-2 poison vial doses round((35 + 20) × 0.75) = 41 instead of 55.
        applyCoating(attacker, event.getEntity(), source, diluted ? 0.75F : 1.0F);
        attacker.m_5661_(Component.m_237113_(hits > 1
                ? "The stabilized coating has one hit remaining." : "The sword coating is spent."), true);
    }

    /**
     * The checks run in order and at most one branch acts; player targets go through each item's
     * own administer method, while other entities get fixed effects.
     */
    private static void applyCoating(Player attacker, LivingEntity target, ItemStack source, float strength) {
        if (source.m_150930_(Items.f_42589_) || source.m_150930_(Items.f_42736_) || source.m_150930_(Items.f_42739_)) {
            applyEffects(attacker, target, PotionUtils.m_43547_(source), strength);
            return;
        }
        if (source.m_41720_() instanceof EffectDrinkItem medicine) {
            applyEffects(attacker, target, medicine.coatingEffects(source), strength);
            return;
        }
        if (source.m_41720_() instanceof PoisonVialItem poison) {
            if (target instanceof Player patient) {
                poison.administer(attacker, patient, source, strength);
            } else {
                // Dose example: quality 1 at full strength gives round(45 × 1.0) = 45; an
                // unrecognised poison id falls to the default case of 200 ticks of plain poison.
                int dose = Math.round((35 + MedicineQuality.get(source) * 10) * strength);
                switch (poison.getPoisonId()) {
                    case "nightshade" -> NightshadeDosage.applyDose(target, dose);
                    case "hemlock" -> HemlockDosage.applyDose(target, dose);
                    case "hallucinogen" -> {
                        // When the mod's effect is null, only the vanilla effect on the next line
                        // is given.
                        if (ModMobEffects.HALLUCINATING != null) {
                            target.m_147207_(new MobEffectInstance(ModMobEffects.HALLUCINATING, 600, 1), attacker);
                        }
                        target.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 600, 0), attacker);
                    }
                    case "sleeping_agent" -> {
                        if (ModMobEffects.SEDATED != null) {
                            target.m_147207_(new MobEffectInstance(ModMobEffects.SEDATED, 600, 1), attacker);
                        }
                        target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 600, 1), attacker);
                    }
                    default -> target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 200, 0), attacker);
                }
            }
            return;
        }
        // A cure only acts on players; against any other entity this branch is skipped and the
        // later type checks are tried.
        if (source.m_41720_() instanceof IllnessCureItem cure && target instanceof Player patient) {
            cure.administer(attacker, patient);
            return;
        }
        if (source.m_41720_() instanceof PlantAntidoteItem antidote) {
            if (target instanceof Player patient) {
                antidote.administer(attacker, patient, strength);
            } else {
                // Non-player targets simply lose their poison.
                target.m_21195_(MobEffects.f_19614_);
            }
            return;
        }
        if (source.m_41720_() instanceof AlcoholicDrinkItem alcohol) {
            if (target instanceof Player patient) {
                alcohol.administer(attacker, patient, strength);
            } else {
                target.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 600, 0), attacker);
            }
        }
    }

    /**
     * Instant effects have no duration to scale, so strength is passed as their potency factor;
     * other effects are rebuilt with the same amplifier and display flags and a duration scaled
     * and floored at 1 tick, e.g. 3 × 0.75 = 2.25 rounds to 2, and 0 becomes 1.
     */
    private static void applyEffects(Player attacker, LivingEntity target, List<MobEffectInstance> effects,
            float strength) {
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_().m_8093_()) {
                effect.m_19544_().m_19461_(attacker, attacker, target, effect.m_19564_(), strength);
            } else {
                target.m_147207_(new MobEffectInstance(effect.m_19544_(),
                        Math.max(1, Math.round(effect.m_19557_() * strength)), effect.m_19564_(),
                        effect.m_19571_(), effect.m_19572_(), effect.m_19575_()), attacker);
            }
        }
    }

    /**
     * Runs for every stack's tooltip, and coatingSource filters out uncoated ones; any count above
     * one is shown as two diluted hits, since only Hemp Oil writes a count above one.
     */
    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        ItemStack source = coatingSource(event.getItemStack());
        if (source.m_41619_()) return;
        int hits = Math.max(1, event.getItemStack().m_41783_().m_128469_(COATING_TAG).m_128451_(HITS_TAG));
        event.getToolTip().add(Component.m_237113_("Tipped: ").m_130940_(ChatFormatting.DARK_PURPLE)
                .m_7220_(source.m_41786_())
                .m_7220_(Component.m_237113_(hits > 1 ? " (2 diluted hits)" : " (one hit)")
                        .m_130940_(ChatFormatting.GRAY)));
    }
}
