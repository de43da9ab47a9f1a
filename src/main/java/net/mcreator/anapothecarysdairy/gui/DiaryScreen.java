/*
 * Shows the player's diary as a panel with seven tabs, each mapped to zero or more SubstanceTypes.
 * Choosing a tab calls rebuildPage, which asks DiaryAPI about the current client player and builds
 * pageLines. It then calls recalculateScroll to wrap those lines and bound scrolling. Rendering
 * wraps pageLines again at the same width and draws a window of at most 15 wrapped lines, starting
 * at scrollLine. m_7856_ has to run before anything else, because it sets panelX and panelY,
 * creates the tab buttons and builds the first page.
 */
package net.mcreator.anapothecarysdairy.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.research.DeductionRules;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;

public class DiaryScreen extends Screen {
    /**
     * The types are varargs, so a tab built with only a name has an empty array, which rebuildPage
     * treats as the deductions page.
     */
    private record DiaryTab(String name, SubstanceType... types) {}

    /**
     * The list order fixes each tab's button position and the index stored in selectedTab. Buttons
     * step down 23 pixels, so the seventh ends at panelY+31+6*23+20 = 189, above the close row at
     * 205.
     */
    private static final List<DiaryTab> TABS = List.of(
        new DiaryTab("Botany", SubstanceType.HERB, SubstanceType.DANGEROUS_HERB, SubstanceType.MUSHROOM),
        new DiaryTab("Ingredients", SubstanceType.MINERAL, SubstanceType.ANIMAL_INGREDIENT, SubstanceType.UTILITY_INGREDIENT),
        new DiaryTab("Poisons", SubstanceType.POISON),
        new DiaryTab("Remedies", SubstanceType.MEDICINE, SubstanceType.POTION, SubstanceType.STEW),
        new DiaryTab("Alcohol", SubstanceType.ALCOHOL),
        new DiaryTab("Illnesses", SubstanceType.ILLNESS),
        new DiaryTab("Deductions")
    );

    private static final int PANEL_WIDTH = 340;
    private static final int PANEL_HEIGHT = 230;
    private static final int TAB_WIDTH = 82;
    private static final int LINE_HEIGHT = 11;
    /**
     * 15 lines of 11 pixels from panelY+34 reach panelY+199, just inside the dark content box,
     * which ends at PANEL_HEIGHT-30 = 200.
     */
    private static final int MAX_VISIBLE_LINES = 15;

    private final List<Button> tabButtons = new ArrayList<>();
    /**
     * Index into TABS, starting at 0 (Botany). It is a field of the instance, so it is kept when
     * m_7856_ runs again on the same screen.
     */
    private int selectedTab;
    /**
     * Counts wrapped display lines, not entries of pageLines, and is kept within 0..maxScroll.
     */
    private int scrollLine;
    private int maxScroll;
    private int panelX;
    private int panelY;
    /**
     * Starts empty, so a render before the first rebuild draws no page text.
     */
    private List<Component> pageLines = List.of();

    public DiaryScreen() {
        super(Component.m_237113_("Diary"));
    }

    @Override
    protected void m_7856_() {
        // The panel gets half the leftover space on each side; with f_96543_ = 480, panelX =
        // (480-340)/2 = 70.
        panelX = (this.f_96543_ - PANEL_WIDTH) / 2;
        panelY = (this.f_96544_ - PANEL_HEIGHT) / 2;
        // Rebuilt from scratch so that the position of each button in this list matches its TABS
        // index, which rebuildPage relies on.
        tabButtons.clear();

        for (int index = 0; index < TABS.size(); index++) {
            // Copied into an effectively final local so the lambda can capture the value of this
            // iteration.
            int tab = index;
            Button button = Button.m_253074_(Component.m_237113_(TABS.get(index).name()), ignored -> selectTab(tab))
                .m_252987_(panelX + 8, panelY + 31 + index * 23, TAB_WIDTH, 20)
                .m_253136_();
            // The button returned by m_142416_ is kept so rebuildPage can set its f_93623_ flag
            // later.
            tabButtons.add(m_142416_(button));
        }

        m_142416_(Button.m_253074_(Component.m_237113_("Close"), ignored -> m_7379_())
            .m_252987_(panelX + 19, panelY + PANEL_HEIGHT - 25, 60, 20).m_253136_());
        // The arrow buttons move three wrapped lines per click, the same step as the mouse wheel.
        m_142416_(Button.m_253074_(Component.m_237113_("^"), ignored -> scroll(-3))
            .m_252987_(panelX + PANEL_WIDTH - 43, panelY + PANEL_HEIGHT - 25, 18, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("v"), ignored -> scroll(3))
            .m_252987_(panelX + PANEL_WIDTH - 23, panelY + PANEL_HEIGHT - 25, 18, 20).m_253136_());
        // Runs after the buttons exist, because rebuildPage walks tabButtons.
        rebuildPage();
    }

    private void selectTab(int tab) {
        selectedTab = tab;
        // A new tab always opens at its top line.
        scrollLine = 0;
        rebuildPage();
    }

    private void scroll(int amount) {
        // Clamps into 0..maxScroll; with maxScroll 4 and scrollLine 3, scrolling by +3 gives 6,
        // which becomes 4.
        scrollLine = Math.max(0, Math.min(maxScroll, scrollLine + amount));
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Wheel input is taken only over the panel rectangle; anywhere else it goes to the
        // superclass.
        if (mouseX >= panelX && mouseX < panelX + PANEL_WIDTH && mouseY >= panelY && mouseY < panelY + PANEL_HEIGHT) {
            // A positive delta moves toward the top; zero or a negative delta moves down.
            scroll(delta > 0 ? -3 : 3);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    private void rebuildPage() {
        Player player = Minecraft.m_91087_().f_91074_;
        List<Component> lines = new ArrayList<>();
        // With no player the page stays empty, and neither the scroll bounds nor the button flags
        // are updated.
        if (player == null) {
            pageLines = lines;
            return;
        }

        DiaryTab tab = TABS.get(selectedTab);
        // A tab without substance types lists the recorded deductions
        if (tab.types().length == 0) {
            addDeductions(lines, player);
        } else {
            // Headings appear only on tabs that group more than one type, such as Botany.
            for (SubstanceType type : tab.types()) addType(lines, player, type, tab.types().length > 1);
        }

        // Only substance tabs can reach this fallback, because addDeductions always adds at least
        // one line.
        if (lines.isEmpty()) lines.add(Component.m_237113_("Nothing discovered yet."));
        pageLines = lines;
        recalculateScroll();
        // The selected tab's button gets f_93623_ false and every other button gets true.
        for (int index = 0; index < tabButtons.size(); index++) tabButtons.get(index).f_93623_ = index != selectedTab;
    }

    private void addDeductions(List<Component> lines, Player player) {
        // Rules appear in RULES order. Each recorded rule adds a title, an indented discovery line
        // and a blank separator.
        for (DeductionRules.Rule rule : DeductionRules.RULES) {
            if (!DiaryAPI.hasDeduction(player, rule.id())) continue;
            lines.add(Component.m_237113_(rule.title() + " - Recorded"));
            lines.add(Component.m_237113_("  " + rule.discovery()));
            lines.add(Component.m_237113_(""));
        }
        // This works only because rebuildPage passes a fresh empty list, so an empty list here
        // means no rule was recorded.
        if (lines.isEmpty()) lines.add(Component.m_237113_("Use a Research Desk to combine clues."));
    }

    private void addType(List<Component> lines, Player player, SubstanceType type, boolean showHeading) {
        Map<String, MasteryLevel> known = DiaryAPI.getAllOfType(player, type);
        // The ids are copied so that filtering and sorting do not touch the map returned by
        // DiaryAPI.
        List<String> ids = new ArrayList<>(known.keySet());
        ids.removeIf(id -> known.get(id) == MasteryLevel.UNKNOWN);
        // Natural String order is case-sensitive; "hemp_tea" sorts before "nightshade".
        ids.sort(String::compareTo);
        // A type with no listed entries adds neither a heading nor a trailing blank line, so empty
        // sections vanish entirely.
        if (ids.isEmpty()) return;
        if (showHeading) lines.add(Component.m_237113_("-- " + type.getDisplayName() + " --"));

        for (String id : ids) {
            MasteryLevel mastery = known.get(id);
            if (mastery == MasteryLevel.UNKNOWN) continue;
            // Fetched for every entry, though MASTERED entries use it only when it is above zero.
            int count = DiaryAPI.getExperimentCount(player, type, id);
            // The experiment targets for the next level are shown beside STUDIED and UNDERSTOOD entries.
            // A MASTERED entry shows its count only when the count is above zero.
            String progress = switch (mastery) {
                case STUDIED -> " (" + count + "/" + DiaryAPI.UNDERSTOOD_AT_EXPERIMENTS + ")";
                case UNDERSTOOD -> " (" + count + "/" + DiaryAPI.MASTERED_AT_EXPERIMENTS + ")";
                case MASTERED -> count > 0 ? " (" + count + " experiments)" : "";
                default -> "";
            };
            // For example, id "sleeping_agent" at STUDIED becomes "Sleeping Agent - " followed by
            // that level's display name and " (count/target)".
            lines.add(Component.m_237113_(prettify(id) + " - " + mastery.getDisplayName() + progress));
            addEntryDetails(lines, player, type, id, mastery);
        }
        // The blank separator follows only headed sections, matching the heading condition.
        if (showHeading) lines.add(Component.m_237113_(""));
    }

    /**
     * Checks the id first and the type second, and the first match wins, so an entry called
     * "hemlock" gets hemlock text whatever its type. The fortitude_tonic, respiratory_elixir and
     * hemp_tea branches also need UNDERSTOOD, so below that they fall through to the later checks.
     */
    private static void addEntryDetails(List<Component> lines, Player player, SubstanceType type, String id, MasteryLevel mastery) {
        if ("nightshade".equals(id)) {
            addNightshadeDetails(lines, player, type, mastery);
        } else if ("hemlock".equals(id)) {
            // The same id gives different text depending on whether it is listed as a poison or as
            // a herb.
            lines.add(Component.m_237113_(type == SubstanceType.POISON
                ? "  Symptoms: weakness, nausea, slow poisoning." : "  A pale, highly toxic meadow herb."));
            if (mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) lines.add(Component.m_237113_("  Plant antidote can counter the extract."));
            if (type == SubstanceType.POISON && DiaryAPI.hasDeduction(player, "hemlock_poisoning"))
                lines.add(Component.m_237113_("  Confirmed cure: Plant Antidote."));
        } else if ("fortitude_tonic".equals(id) && mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) {
            lines.add(Component.m_237113_("  Improves resistance and absorbs injury."));
        } else if ("respiratory_elixir".equals(id) && mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) {
            lines.add(Component.m_237113_("  Supports breathing underwater and cave sight."));
        } else if ("hemp_tea".equals(id) && mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) {
            lines.add(Component.m_237113_("  Calming tea: resistance with brief sluggishness."));
        } else if ("hallucinogen".equals(id)) {
            lines.add(Component.m_237113_("  Symptoms: color cycling, visual veil, camera drift, and false motion."));
            if (mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) lines.add(Component.m_237113_("  Dose: 1-29 altered, 30-59 strong, 60+ severe."));
            if (mastery.isAtLeast(MasteryLevel.MASTERED)) lines.add(Component.m_237113_("  Can be hidden in food; mastery reduces received dose."));
            if (DiaryAPI.hasDeduction(player, "hallucinogen_profile")) lines.add(Component.m_237113_("  Treatment: protect the patient and let the dose wear off."));
        } else if ("sleeping_agent".equals(id)) {
            lines.add(Component.m_237113_("  Symptoms: drowsiness followed by heavy sedation."));
            if (mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) lines.add(Component.m_237113_("  Dose: 1-29 drowsy, 30-59 sedated and lying down, 60+ unconscious."));
            if (mastery.isAtLeast(MasteryLevel.MASTERED)) lines.add(Component.m_237113_("  At 60+, the victim collapses and cannot act until dose falls."));
            if (DiaryAPI.hasDeduction(player, "sleeping_agent_profile")) lines.add(Component.m_237113_("  Treatment: keep the patient safe until dose drops below 60."));
        } else if (type == SubstanceType.ILLNESS) {
            addIllnessDetails(lines, player, id);
        }
    }

    /**
     * Every known illness gets a symptom line. Its cure line depends on a matching deduction, or
     * for some illnesses on MASTERED mastery, fetched again through getMastery rather than passed
     * in. An unrecognised id adds nothing.
     */
    private static void addIllnessDetails(List<Component> lines, Player player, String id) {
        switch (id) {
            case "common_cold" -> {
                lines.add(Component.m_237113_("  Symptoms: coughing and sluggish movement."));
                if (DiaryAPI.hasDeduction(player, "common_cold_remedy")) lines.add(Component.m_237113_("  Cure: Respiratory Elixir."));
            }
            case "food_poisoning" -> {
                lines.add(Component.m_237113_("  Symptoms: nausea, hunger, and stomach pain."));
                if (DiaryAPI.hasDeduction(player, "food_poisoning_remedy")) lines.add(Component.m_237113_("  Cure: Digestive Tea."));
            }
            case "swamp_fever" -> {
                lines.add(Component.m_237113_("  Symptoms: fever, weakness, fatigue, and darkness."));
                if (DiaryAPI.hasDeduction(player, "swamp_fever_remedy")) lines.add(Component.m_237113_("  Cure: Fever Remedy."));
            }
            case "infection" -> {
                lines.add(Component.m_237113_("  Symptoms: weakness and a worsening poisoned wound."));
                if (DiaryAPI.hasDeduction(player, "infection_treatment")) lines.add(Component.m_237113_("  Cure: Antiseptic Wash."));
            }
            case "nightshade_poisoning" -> {
                lines.add(Component.m_237113_("  Severe plant toxin affecting sight and strength."));
                if (DiaryAPI.hasDeduction(player, "nightshade_poisoning")) lines.add(Component.m_237113_("  Cure: Plant Antidote."));
            }
            case "hemlock_poisoning" -> {
                lines.add(Component.m_237113_("  Progressive weakness and respiratory paralysis."));
                if (DiaryAPI.hasDeduction(player, "hemlock_poisoning")) lines.add(Component.m_237113_("  Cure: Plant Antidote."));
            }
            case "intoxication" -> {
                lines.add(Component.m_237113_("  Symptoms: confusion, weakness, darkness, and poor movement."));
                // Either a recorded deduction or full mastery of this illness reveals the cure.
                if (DiaryAPI.hasDeduction(player, "intoxication_cure") || DiaryAPI.getMastery(player, SubstanceType.ILLNESS, id) == MasteryLevel.MASTERED)
                    lines.add(Component.m_237113_("  Cure: Sleep in a bed to clear the alcohol."));
            }
            case "hangover" -> {
                lines.add(Component.m_237113_("  Symptoms: fatigue and sickness after intoxication fades."));
                if (DiaryAPI.hasDeduction(player, "hangover_cure") || DiaryAPI.getMastery(player, SubstanceType.ILLNESS, id) == MasteryLevel.MASTERED)
                    lines.add(Component.m_237113_("  Cure: Eat Mushroom Stew."));
            }
            case "medicine_poisoning" -> {
                lines.add(Component.m_237113_("  Symptoms: nausea, weakness, hunger, and toxic stress."));
                if (DiaryAPI.getMastery(player, SubstanceType.ILLNESS, id) == MasteryLevel.MASTERED)
                    lines.add(Component.m_237113_("  Cure: Digestive Tea and time without further medicine."));
            }
            default -> {}
        }
    }

    /**
     * Detail lines build up with mastery: a base line, more at UNDERSTOOD, and more again at
     * MASTERED. Types other than DANGEROUS_HERB and POISON add nothing.
     */
    private static void addNightshadeDetails(List<Component> lines, Player player, SubstanceType type, MasteryLevel mastery) {
        if (type == SubstanceType.DANGEROUS_HERB) {
            lines.add(Component.m_237113_("  A purple-flowered jungle plant."));
            if (mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) {
                lines.add(Component.m_237113_("  Toxic; crushing releases a crude extract."));
                lines.add(Component.m_237113_("  Prepare with a bowl and stick."));
            }
            if (mastery.isAtLeast(MasteryLevel.MASTERED)) {
                lines.add(Component.m_237113_("  Habitat: jungle biomes; uncommon patches."));
                lines.add(Component.m_237113_("  Brews with an Awkward Potion."));
            }
        } else if (type == SubstanceType.POISON) {
            lines.add(Component.m_237113_("  Symptoms: hunger, nausea, weakness."));
            if (mastery.isAtLeast(MasteryLevel.UNDERSTOOD)) {
                lines.add(Component.m_237113_("  Crude dose lasts about 15 seconds."));
                lines.add(Component.m_237113_("  Can be hidden in food."));
            }
            if (mastery.isAtLeast(MasteryLevel.MASTERED)) {
                lines.add(Component.m_237113_("  Potent dose: Sickness II, 15 seconds."));
                lines.add(Component.m_237113_("  Potent poisoned food lasts 30 seconds."));
            }
            // This cure line depends only on the deduction, not on mastery.
            if (DiaryAPI.hasDeduction(player, "nightshade_poisoning"))
                lines.add(Component.m_237113_("  Confirmed cure: Plant Antidote."));
        }
    }

    private void recalculateScroll() {
        int wrappedCount = 0;
        // Must match the wrap width used when rendering
        int contentWidth = PANEL_WIDTH - (TAB_WIDTH + 34);
        // A blank line wraps to no segments but still takes a row, so it counts as 1.
        for (Component line : pageLines) wrappedCount += Math.max(1, f_96547_.m_92923_(line, contentWidth).size());
        // For example, 20 wrapped lines give maxScroll 20 - 15 = 5.
        maxScroll = Math.max(0, wrappedCount - MAX_VISIBLE_LINES);
        // Pulls scrollLine back in when a rebuild shortens the page.
        scrollLine = Math.max(0, Math.min(scrollLine, maxScroll));
    }

    /**
     * Turns an id into a title: "sleeping_agent" gives "Sleeping Agent". Empty parts from doubled
     * or edge underscores are skipped, so "a__b" gives "A B". Letters after the first keep their
     * case.
     */
    private static String prettify(String id) {
        String[] parts = id.split("_");
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (!result.isEmpty()) result.append(' ');
            result.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return result.toString();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The panel rectangles are filled before the superclass call and the text after it, so the
        // widgets sit above the background and the page text sits above everything.
        m_280273_(graphics);
        graphics.m_280509_(panelX, panelY, panelX + PANEL_WIDTH, panelY + PANEL_HEIGHT, 0xF01B1208);
        graphics.m_280509_(panelX + 4, panelY + 4, panelX + PANEL_WIDTH - 4, panelY + PANEL_HEIGHT - 4, 0xFF6F4C2A);
        graphics.m_280509_(panelX + 7, panelY + 7, panelX + PANEL_WIDTH - 7, panelY + PANEL_HEIGHT - 7, 0xFFE8D29B);
        // The dark content box runs from panelX+97 to panelX+332 and from panelY+27 to panelY+200.
        graphics.m_280509_(panelX + TAB_WIDTH + 15, panelY + 27, panelX + PANEL_WIDTH - 8, panelY + PANEL_HEIGHT - 30, 0xFF2A1B0F);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Text starts at panelX+104 and, at 224 pixels wide, ends by panelX+328, inside the box.
        int contentLeft = panelX + TAB_WIDTH + 22;
        int contentWidth = PANEL_WIDTH - (TAB_WIDTH + 34);
        graphics.m_280653_(f_96547_, f_96539_, panelX + PANEL_WIDTH / 2, panelY + 9, 0x4B2D18);
        // The tab name is centred over the content area, not the whole panel.
        graphics.m_280137_(f_96547_, TABS.get(selectedTab).name(), contentLeft + contentWidth / 2, panelY + 18, 0x6B4528);

        List<FormattedCharSequence> wrapped = new ArrayList<>();
        for (Component line : pageLines) {
            List<FormattedCharSequence> split = f_96547_.m_92923_(line, contentWidth);
            // An empty wrap is replaced by one empty sequence, so the indices match the row count
            // from recalculateScroll.
            if (split.isEmpty()) wrapped.add(Component.m_237113_("").m_7532_());
            else wrapped.addAll(split);
        }
        int y = panelY + 34;
        // Draws at most MAX_VISIBLE_LINES rows, starting at scrollLine.
        for (int index = scrollLine; index < wrapped.size() && index < scrollLine + MAX_VISIBLE_LINES; index++) {
            graphics.m_280649_(f_96547_, wrapped.get(index), contentLeft, y, 0xE6D6AF, false);
            y += LINE_HEIGHT;
        }
        // The indicator is 1-based; at the top with maxScroll 5 it reads "1/6".
        if (maxScroll > 0) {
            graphics.m_280056_(f_96547_, (scrollLine + 1) + "/" + (maxScroll + 1), panelX + PANEL_WIDTH - 73, panelY + PANEL_HEIGHT - 19, 0x4B2D18, false);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
