/*
 * Maps an item stack to a diary entry, made of a substance type and a string id, and uses that
 * entry to decide whether an item's name stays hidden. identify runs its checks in a fixed order
 * and the first match wins. It tries exact matches against this mod's items, then beer_ and
 * whiskey_ items of the "brewery" registry, then potions and suspicious stews by their first
 * effect, and last the vanilla ingredient registry. shouldHideName asks DiaryAPI for the player's
 * mastery of the identified entry.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Identifies which diary substance type and entry id an item stack represents.
 */
public final class ItemKnowledge {
    private ItemKnowledge() {}

    /** True if the item is tracked and the player hasn't reached STUDIED mastery for its entry. */
    public static boolean shouldHideName(Player player, ItemStack stack) {
        Entry entry = identify(stack);
        if (entry == null) return false;
        // Untracked items are never hidden; a tracked item stays hidden while the player's mastery
        // of its entry is below STUDIED.
        return !DiaryAPI.getMastery(player, entry.type, entry.id).isAtLeast(MasteryLevel.STUDIED);
    }

    /** Null if the item isn't part of any tracked diary entry. */
    public static Entry identify(ItemStack stack) {
        // The checks below compare item instances by identity, so each listed item maps to exactly
        // one entry and their order does not matter.
        Item item = stack.m_41720_();

        // The raw plant and its extract share the id "nightshade" and differ only in substance
        // type; hemlock and its extract follow the same pattern.
        if (item == ModItems.NIGHTSHADE) return entry(SubstanceType.DANGEROUS_HERB, "nightshade");
        if (item == ModItems.NIGHTSHADE_EXTRACT) return entry(SubstanceType.POISON, "nightshade");
        if (item == ModItems.HEMP) return entry(SubstanceType.HERB, "hemp");
        if (item == ModItems.SALVIA) return entry(SubstanceType.HERB, "salvia");
        if (item == ModItems.CHAMOMILE) return entry(SubstanceType.HERB, "chamomile");
        if (item == ModItems.GINGER) return entry(SubstanceType.HERB, "ginger");
        if (item == ModItems.WILLOW_BARK) return entry(SubstanceType.UTILITY_INGREDIENT, "willow_bark");
        if (item == ModItems.CALENDULA) return entry(SubstanceType.HERB, "calendula");
        if (item == ModItems.MILK_THISTLE) return entry(SubstanceType.HERB, "milk_thistle");
        if (item == ModItems.DRIED_HEMP) return entry(SubstanceType.UTILITY_INGREDIENT, "dried_hemp");
        if (item == ModItems.DRIED_NETTLE) return entry(SubstanceType.UTILITY_INGREDIENT, "dried_nettle");
        if (item == ModItems.DRIED_THYME) return entry(SubstanceType.UTILITY_INGREDIENT, "dried_thyme");
        if (item == ModItems.HEMP_SEEDS) return entry(SubstanceType.UTILITY_INGREDIENT, "hemp_seeds");
        if (item == ModItems.HEMP_FIBER) return entry(SubstanceType.UTILITY_INGREDIENT, "hemp_fiber");
        if (item == ModItems.HEMP_OIL) return entry(SubstanceType.UTILITY_INGREDIENT, "hemp_oil");
        if (item == ModItems.HEMP_TEA) return entry(SubstanceType.MEDICINE, "hemp_tea");
        if (item == ModItems.GRAPES) return entry(SubstanceType.HERB, "grapes");
        if (item == ModItems.GRAPE_SEEDS) return entry(SubstanceType.UTILITY_INGREDIENT, "grape_seeds");
        if (item == ModItems.HERB_FERTILIZER) return entry(SubstanceType.UTILITY_INGREDIENT, "herb_fertilizer");
        if (item == ModItems.BAMBOO_BASKET) return entry(SubstanceType.UTILITY_INGREDIENT, "bamboo_basket");
        if (item == ModItems.PLANT_ANTIDOTE) return entry(SubstanceType.MEDICINE, "plant_antidote");
        if (item == ModItems.GRAPE_MUST) return entry(SubstanceType.UTILITY_INGREDIENT, "grape_must");
        if (item == ModItems.GRAPE_WINE) return entry(SubstanceType.ALCOHOL, "grape_wine");
        if (item == ModItems.YOUNG_GRAPE_WINE) return entry(SubstanceType.ALCOHOL, "young_grape_wine");
        if (item == ModItems.DISTILLED_ALCOHOL) return entry(SubstanceType.ALCOHOL, "distilled_alcohol");
        if (item == ModItems.CROP_BLIGHT) return entry(SubstanceType.POISON, "crop_blight");
        if (item == ModItems.HEMLOCK) return entry(SubstanceType.DANGEROUS_HERB, "hemlock");
        if (item == ModItems.HEMLOCK_EXTRACT) return entry(SubstanceType.POISON, "hemlock");
        if (item == ModItems.FORTITUDE_TONIC) return entry(SubstanceType.MEDICINE, "fortitude_tonic");
        if (item == ModItems.RESPIRATORY_ELIXIR) return entry(SubstanceType.MEDICINE, "respiratory_elixir");
        if (item == ModItems.NETTLE) return entry(SubstanceType.HERB, "nettle");
        if (item == ModItems.THYME) return entry(SubstanceType.HERB, "thyme");
        if (item == ModItems.DIGESTIVE_TEA) return entry(SubstanceType.MEDICINE, "digestive_tea");
        if (item == ModItems.FEVER_REMEDY) return entry(SubstanceType.MEDICINE, "fever_remedy");
        if (item == ModItems.ANTISEPTIC_WASH) return entry(SubstanceType.MEDICINE, "antiseptic_wash");
        // The hallucinogenic extract is filed under the id "hallucinogen", not under the item's
        // own name.
        if (item == ModItems.HALLUCINOGENIC_EXTRACT) return entry(SubstanceType.POISON, "hallucinogen");
        if (item == ModItems.SLEEPING_AGENT) return entry(SubstanceType.POISON, "sleeping_agent");

        // Brewery mod: its beer and whiskey items are grouped under a single generic entry.
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // The null check lets an item with no registry key skip this test and fall through to the
        // potion, stew and ingredient checks.
        if (key != null && "brewery".equals(key.m_135827_())
                && (key.m_135815_().startsWith("beer_") || key.m_135815_().startsWith("whiskey_"))) {
            return entry(SubstanceType.ALCOHOL, "brewery_alcohol");
        }

        if (item instanceof PotionItem) {
            Potion potion = PotionUtils.m_43579_(stack);
            // Checked before canonicalId so this potion is filed under the nightshade poison
            // rather than a POTION page, the same entry VanillaDiscoveryTriggers and
            // SplashPotionMasteryHandler record it under.
            if (potion == ModPotions.POTENT_NIGHTSHADE) return entry(SubstanceType.POISON, "nightshade");
            String canonicalId = VanillaPotionIdentity.canonicalId(potion);
            // canonicalId returns null for potions with no effects. Because this branch returns
            // either way, a PotionItem never reaches the ingredient registry check below.
            return canonicalId == null ? null : entry(SubstanceType.POTION, canonicalId);
        }
        if (item instanceof SuspiciousStewItem) {
            MobEffectInstance first = VanillaStewIdentity.getFirstEffect(stack);
            if (first == null) return null;
            ResourceLocation effectKey = ForgeRegistries.MOB_EFFECTS.getKey(first.m_19544_());
            // The id is taken from the key of the stew's first stored effect, the same string
            // MasteredStewStackingHandler and VanillaDiscoveryTriggers derive, so all three agree
            // on a stew's entry. A stew with no readable effect returns null rather than falling
            // through.
            return effectKey == null ? null : entry(SubstanceType.STEW, effectKey.m_135815_());
        }

        // This is the last resort. The registry's own Entry record is a different type from this
        // class's Entry, so its fields are copied across.
        if (VanillaIngredientRegistry.isTracked(item)) {
            VanillaIngredientRegistry.Entry tracked = VanillaIngredientRegistry.get(item);
            return entry(tracked.type(), tracked.id());
        }

        return null;
    }

    private static Entry entry(SubstanceType type, String id) {
        return new Entry(type, id);
    }

    /**
     * A plain pair of substance type and id; as a record, two results for the same item compare
     * equal.
     */
    public record Entry(SubstanceType type, String id) {}
}
