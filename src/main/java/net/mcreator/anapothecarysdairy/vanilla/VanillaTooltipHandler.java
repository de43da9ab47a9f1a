/*
 * Hides item tooltips on the client until the player's diary records the matching substance. Forge
 * calls onTooltip each time a tooltip is built, and one if-else chain picks a single branch:
 * Nightshade items, a fixed set of mod items, Brewery drinks, potions, suspicious stews, then
 * tracked ingredients. Each branch asks DiaryAPI either whether the substance is discovered or
 * what its mastery level is. When that check fails, maskTooltip replaces the whole tooltip list in
 * place with two lines. The class keeps no state, so every tooltip is decided afresh from the
 * diary.
 */
package net.mcreator.anapothecarysdairy.vanilla;

import java.util.List;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.mcreator.anapothecarysdairy.poison.ModPotions;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side tooltip masking for mod items, Brewery drinks, vanilla potions,
 * stews and tracked ingredients.
 *
 * <h3>Ingredients &amp; items</h3>
 * Until the player has discovered the substance in the diary, the tooltip is
 * replaced by a "???" line and a short hint subtitle.
 *
 * <h3>Potions &amp; stews</h3>
 * Potions are gated by their canonical id ({@link VanillaPotionIdentity}).
 * Stews are gated per effect and show the effect once it is UNDERSTOOD.
 *
 * <h3>Nightshade</h3>
 * Nightshade, its extract and the potent nightshade potion stay masked until
 * the matching diary entry reaches STUDIED mastery.
 */
@Mod.EventBusSubscriber(modid = "an_apothecarys_dairy", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class VanillaTooltipHandler {

    /**
     * Entry point from the Forge event bus. The order of the chain matters: only the first
     * matching branch runs, so an item that fits two tests is handled by the earlier one.
     */
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        Player player = event.getEntity();
        // With no player there is no diary to consult, so the tooltip is left exactly as the game
        // built it.
        if (player == null) return;

        ItemStack stack = event.getItemStack();
        Item item = stack.m_41720_();

        // ----- Nightshade (mastery-gated) -----
        if (item == ModItems.NIGHTSHADE) {
            // Nightshade is gated by mastery, not discovery, and both items share the id
            // "nightshade" under different substance types. Herb knowledge does not unmask the
            // extract, and poison knowledge does not unmask the herb.
            handleNightshade(event, player, SubstanceType.DANGEROUS_HERB, "Unidentified dangerous herb");
        } else if (item == ModItems.NIGHTSHADE_EXTRACT) {
            handleNightshade(event, player, SubstanceType.POISON, "Unidentified poison");
        // ----- Mod-registered items -----
        } else if (item == ModItems.HEMP) {
            // Each mod item maps to a substance type, a diary id and a subtitle. Several items can
            // share a subtitle while keeping separate ids, so each is unlocked on its own.
            handleNewItem(event, player, SubstanceType.HERB, "hemp", "Unidentified herb");
        } else if (item == ModItems.DRIED_HEMP) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "dried_hemp", "Unidentified dried herb");
        } else if (item == ModItems.DRIED_NETTLE) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "dried_nettle", "Unidentified dried herb");
        } else if (item == ModItems.DRIED_THYME) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "dried_thyme", "Unidentified dried herb");
        } else if (item == ModItems.HEMP_SEEDS) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "hemp_seeds", "Unidentified seeds");
        } else if (item == ModItems.HEMP_FIBER) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "hemp_fiber", "Unidentified plant fiber");
        } else if (item == ModItems.HEMP_OIL) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "hemp_oil", "Unidentified plant oil");
        } else if (item == ModItems.HEMP_TEA) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "hemp_tea", "Unidentified herbal tea");
        } else if (item == ModItems.GRAPES) {
            handleNewItem(event, player, SubstanceType.HERB, "grapes", "Unidentified fruit");
        } else if (item == ModItems.GRAPE_SEEDS) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "grape_seeds", "Unidentified seeds");
        } else if (item == ModItems.HERB_FERTILIZER) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "herb_fertilizer", "Unidentified mixture");
        } else if (item == ModItems.BAMBOO_BASKET) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "bamboo_basket", "Unidentified equipment");
        } else if (item == ModItems.PLANT_ANTIDOTE) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "plant_antidote", "Unidentified medicine");
        } else if (item == ModItems.GRAPE_MUST) {
            handleNewItem(event, player, SubstanceType.UTILITY_INGREDIENT, "grape_must", "Unidentified fermenting liquid");
        } else if (item == ModItems.GRAPE_WINE) {
            handleNewItem(event, player, SubstanceType.ALCOHOL, "grape_wine", "Unidentified alcoholic drink");
        } else if (item == ModItems.YOUNG_GRAPE_WINE) {
            handleNewItem(event, player, SubstanceType.ALCOHOL, "young_grape_wine", "Unidentified young alcohol");
        } else if (item == ModItems.DISTILLED_ALCOHOL) {
            handleNewItem(event, player, SubstanceType.ALCOHOL, "distilled_alcohol", "Unidentified strong spirit");
        } else if (item == ModItems.CROP_BLIGHT) {
            handleNewItem(event, player, SubstanceType.POISON, "crop_blight", "Unidentified agricultural poison");
        } else if (item == ModItems.HEMLOCK) {
            handleNewItem(event, player, SubstanceType.DANGEROUS_HERB, "hemlock", "Unidentified dangerous herb");
        } else if (item == ModItems.HEMLOCK_EXTRACT) {
            // The extract uses the id "hemlock" with type POISON, so it unlocks independently of
            // the raw herb, which uses the same id under DANGEROUS_HERB.
            handleNewItem(event, player, SubstanceType.POISON, "hemlock", "Unidentified poison");
        } else if (item == ModItems.FORTITUDE_TONIC) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "fortitude_tonic", "Unidentified tonic");
        } else if (item == ModItems.RESPIRATORY_ELIXIR) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "respiratory_elixir", "Unidentified elixir");
        } else if (item == ModItems.NETTLE) {
            handleNewItem(event, player, SubstanceType.HERB, "nettle", "Unidentified herb");
        } else if (item == ModItems.THYME) {
            handleNewItem(event, player, SubstanceType.HERB, "thyme", "Unidentified herb");
        } else if (item == ModItems.DIGESTIVE_TEA) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "digestive_tea", "Unidentified medicine");
        } else if (item == ModItems.FEVER_REMEDY) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "fever_remedy", "Unidentified medicine");
        } else if (item == ModItems.ANTISEPTIC_WASH) {
            handleNewItem(event, player, SubstanceType.MEDICINE, "antiseptic_wash", "Unidentified medicine");
        // ----- Brewery mod detection (beer_* / whiskey_* items) -----
        } else if (ForgeRegistries.ITEMS.getKey(item) != null
                && "brewery".equals(ForgeRegistries.ITEMS.getKey(item).m_135827_())
                && (ForgeRegistries.ITEMS.getKey(item).m_135815_().startsWith("beer_")
                || ForgeRegistries.ITEMS.getKey(item).m_135815_().startsWith("whiskey_"))) {
            // The item matches when its registry key is non-null, its m_135827_ equals "brewery",
            // and its m_135815_ starts with "beer_" or "whiskey_". Every such drink shares the one
            // id "brewery_alcohol", so discovering it once unmasks them all. Because this test
            // comes before the PotionItem test, a matching Brewery item takes this branch even if
            // it is also a PotionItem.
            handleNewItem(event, player, SubstanceType.ALCOHOL, "brewery_alcohol", "Unidentified Brewery drink");
        } else if (item instanceof PotionItem) {
            // Reached only by items that matched none of the named mod items or the Brewery test.
            handlePotion(event, player, stack);
        } else if (item instanceof SuspiciousStewItem) {
            handleStew(event, player, stack);
        } else if (VanillaIngredientRegistry.isTracked(item)) {
            // Last fallback: items that are not potions or stews are masked only if
            // VanillaIngredientRegistry tracks them. All other items keep their normal tooltip.
            handleIngredient(event, player, item);
        }
    }

    // ---- Handlers -------------------------------------------------------

    private static void handleNewItem(ItemTooltipEvent event, Player player,
            SubstanceType type, String substanceId, String hiddenSubtitle) {
        // A discovered substance leaves the tooltip untouched. This handler never adds lines.
        if (!DiaryAPI.hasDiscovered(player, type, substanceId)) {
            maskTooltip(event, hiddenSubtitle);
        }
    }

    /**
     * Nightshade is masked until its entry reaches STUDIED, the level hasDiscovered also asks for.
     */
    private static void handleNightshade(ItemTooltipEvent event, Player player,
            SubstanceType type, String hiddenSubtitle) {
        // The diary id is fixed to "nightshade", so the caller chooses only which substance type's
        // entry decides.
        MasteryLevel mastery = DiaryAPI.getMastery(player, type, "nightshade");
        if (!mastery.isAtLeast(MasteryLevel.STUDIED)) {
            maskTooltip(event, hiddenSubtitle);
        }
    }

    /**
     * Potions are checked first against the special nightshade potion, then by canonical id.
     * Untracked potions and potions already in the diary are left alone.
     */
    private static void handlePotion(ItemTooltipEvent event, Player player, ItemStack stack) {
        Potion potion = PotionUtils.m_43579_(stack);

        // The potent nightshade potion is gated by the nightshade poison entry.
        if (potion == ModPotions.POTENT_NIGHTSHADE) {
            // This uses the same POISON entry and STUDIED threshold as the nightshade extract, so
            // studying the poison unmasks both at once.
            MasteryLevel mastery = DiaryAPI.getMastery(player, SubstanceType.POISON, "nightshade");
            if (!mastery.isAtLeast(MasteryLevel.STUDIED)) {
                maskTooltip(event, "Unidentified potent poison");
            }
            // The early return stops the potent potion from also going through the canonical-id
            // check, so only its mastery decides.
            return;
        }

        // The diary key under SubstanceType.POTION is the canonical id, not the Potion object.
        String canonicalId = VanillaPotionIdentity.canonicalId(potion);
        if (canonicalId == null) return; // untracked potion
        if (DiaryAPI.hasDiscovered(player, SubstanceType.POTION, canonicalId)) return;

        maskTooltip(event, "Unidentified potion");
    }

    /**
     * Only the first effect on the stew decides, and its diary id is the effect's registry
     * m_135815_ alone. Stews without an effect keep their normal tooltip.
     */
    private static void handleStew(ItemTooltipEvent event, Player player, ItemStack stack) {
        MobEffectInstance first = VanillaStewIdentity.getFirstEffect(stack);
        if (first == null) return;

        MobEffect effect = first.m_19544_();
        // The lookup assumes the effect is registered, because the result of getKey is
        // dereferenced directly.
        String effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect).m_135815_();
        MasteryLevel mastery = DiaryAPI.getMastery(player, SubstanceType.STEW, effectId);

        // The stew is masked per effect until STUDIED, which hides the stew's real name and effect
        // lines from a player who has not yet studied the effect.
        if (!mastery.isAtLeast(MasteryLevel.STUDIED)) {
            // Below STUDIED, the real name and effect lines are wiped. For example, a player at
            // STUDIED but not UNDERSTOOD falls into the else-if, fails it, and sees the stew's own
            // tooltip with no extra line.
            maskTooltip(event, "Unidentified stew");
        } else if (mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) {
            // Runs only when both checks pass. It appends a gray line, "Effect: " followed by the
            // effect's m_19482_ component, after the lines the game already added.
            event.getToolTip().add(Component.m_237113_("Effect: ")
                    .m_7220_(effect.m_19482_()).m_130940_(ChatFormatting.GRAY));
        }
    }

    private static void handleIngredient(ItemTooltipEvent event, Player player, Item item) {
        // This is called only after isTracked returned true for the same item, so the lookup is
        // expected to find an entry. Its type and id are the diary key.
        VanillaIngredientRegistry.Entry entry = VanillaIngredientRegistry.get(item);
        if (!DiaryAPI.hasDiscovered(player, entry.type(), entry.id())) {
            // All tracked ingredients share one generic subtitle, unlike the mod items, which each
            // carry their own hint.
            maskTooltip(event, "Unidentified ingredient");
        }
    }

    // ---- Tooltip helpers ------------------------------------------------

    private static void maskTooltip(ItemTooltipEvent event, String hiddenSubtitle) {
        List<Component> tooltip = event.getToolTip();
        // Clearing first removes every existing line, including the item name, so nothing the game
        // added can reveal the substance. Without it, the "???" would sit below the real name.
        tooltip.clear();
        // After masking the tooltip always has exactly two lines: the dark-gray "???" and then the
        // hint.
        tooltip.add(Component.m_237113_("???").m_130940_(ChatFormatting.DARK_GRAY));
        // The subtitle is styled gray and italic so it reads as a hint beneath the placeholder.
        tooltip.add(Component.m_237113_(hiddenSubtitle)
                .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
    }
}
