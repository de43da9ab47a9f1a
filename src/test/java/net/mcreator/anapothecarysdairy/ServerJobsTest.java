/*
 * Checks the diary's server-side behaviour through a GameHost. It covers how entries reach the
 * local client player and survive death, saving and re-login, and which actions count as
 * discoveries. It also covers the experiment cooldown and the mastery levels it leads to, the
 * refusal of unidentified items away from a research desk, and the /apothecary commands with their
 * permission check and suggestions. Each test starts with a fresh GameHost.start call and Alex at
 * permission level 2, and the shared messages helper supplies the message counts asserted on.
 */
package net.mcreator.anapothecarysdairy;

import static net.mcreator.anapothecarysdairy.ConsumableJobsTest.messages;
import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.diary.DiaryAPI;
import net.mcreator.anapothecarysdairy.diary.DiaryCapabilityHandler;
import net.mcreator.anapothecarysdairy.diary.ExperimentEntry;
import net.mcreator.anapothecarysdairy.diary.MasteryLevel;
import net.mcreator.anapothecarysdairy.diary.SubstanceType;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Diary sync and saving, discoveries, experiments and mastery, the block on unidentified items and the
 * apothecary commands, driven through the host's server.
 */
class ServerJobsTest {
    private GameHost host;
    private ServerPlayer alex;

    @BeforeEach
    void start() {
        host = GameHost.start();
        alex = host.login("Alex");
        alex.setPermissionLevel(2);
    }

    /**
     * Works for both server players and the client player from m_91087_, which the sync test
     * relies on.
     */
    private static MasteryLevel mastery(Player p, SubstanceType type, String id) {
        return DiaryAPI.getMastery(p, type, id);
    }


    @Test
    void diaryReachesTheClientAndSurvivesDeathAndSaving() {
        // Picking up nightshade studies it on the server, and the client player then shows the
        // same STUDIED level, so the diary has been synced.
        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, new ItemStack(ModItems.NIGHTSHADE)));
        Player local = Minecraft.m_91087_().f_91074_;
        assertEquals(MasteryLevel.STUDIED, mastery(local, SubstanceType.DANGEROUS_HERB, "nightshade"));

        // dieAndRespawn returns a new player: the diary carries over to it, while the dead
        // player's capability is no longer present.
        ServerPlayer respawned = host.dieAndRespawn(alex, alex.m_9236_().m_269111_().m_269425_());
        assertEquals(MasteryLevel.STUDIED, mastery(respawned, SubstanceType.DANGEROUS_HERB, "nightshade"));
        assertFalse(alex.getCapability(DiaryCapabilityHandler.DIARY_CAPABILITY).isPresent());

        CompoundTag saved = host.save(respawned);
        host.logout(respawned);
        // The saved tag goes through a byte round trip before the new login, so the entry must
        // survive real serialization; the client view is checked again afterwards.
        ServerPlayer back = host.login("Alex", net.minecraft.nbt.NbtIo.fromBytes(net.minecraft.nbt.NbtIo.toBytes(saved)));
        assertEquals(MasteryLevel.STUDIED, mastery(back, SubstanceType.DANGEROUS_HERB, "nightshade"));
        assertEquals(MasteryLevel.STUDIED, mastery(Minecraft.m_91087_().f_91074_, SubstanceType.DANGEROUS_HERB, "nightshade"));
    }

    @Test
    void pickingUpCarryingCraftingAndBreakingAreDiscoveries() {
        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, new ItemStack(ModItems.NIGHTSHADE)));
        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, new ItemStack(ModItems.NIGHTSHADE)));
        // Two pickups of the same herb announce the mastery gain only once.
        assertEquals(1, messages(alex, "Mastery increased: Nightshade"));

        // Hemp that is only put in the inventory, never picked up, still counts once 20 ticks have
        // passed.
        alex.m_150109_().m_36054_(new ItemStack(ModItems.HEMP));
        host.tick(20);
        assertEquals(MasteryLevel.STUDIED, mastery(alex, SubstanceType.HERB, "hemp"));

        host.craft(alex, new ItemStack(ModItems.HEMP_OIL));
        assertEquals(MasteryLevel.STUDIED, mastery(alex, SubstanceType.UTILITY_INGREDIENT, "hemp_oil"));

        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, new ItemStack(Items.f_42591_)));
        assertTrue(messages(alex, "Spider eye") > 0);

        BlockPos pos = new BlockPos(3, 64, 3);
        alex.m_9236_().m_46597_(pos.m_7495_(), Blocks.GRASS_BLOCK.m_49966_());
        alex.m_9236_().m_46597_(pos, ModBlocks.NIGHTSHADE.m_49966_());
        assertTrue(host.breakBlock(alex, pos));
        // Breaking the plant records exactly one experiment; summing the prefixed and bare keys
        // accepts either storage key.
        assertEquals(1, DiaryAPI.getExperiments(alex, "dangerous_herb:nightshade").size() + DiaryAPI.getExperiments(alex, "nightshade").size());
    }

    @Test
    void experimentsHaveACooldownAndRaiseMastery() {
        for (int i = 0; i < 3; i++) {
            DiaryAPI.recordExperiment(alex, SubstanceType.POISON, "nightshade", 1, 0, 1);
            host.tick(99);
        }
        // Each try came 99 ticks after the last counted one, so only the first counted.
        assertEquals(MasteryLevel.STUDIED, mastery(alex, SubstanceType.POISON, "nightshade"));
        // Each try here follows the last by 100 ticks and counts, so with the first loop's one the
        // count is 3 at i == 1, giving UNDERSTOOD, and 8 by the end, giving MASTERED.
        for (int i = 0; i < 7; i++) {
            host.tick(100);
            DiaryAPI.recordExperiment(alex, SubstanceType.POISON, "nightshade", 1, 0, 1);
            if (i == 1) assertEquals(MasteryLevel.UNDERSTOOD, mastery(alex, SubstanceType.POISON, "nightshade"));
        }
        assertEquals(MasteryLevel.MASTERED, mastery(alex, SubstanceType.POISON, "nightshade"));
        // Each level-up message is sent once, although more experiments are recorded after each
        // promotion.
        assertEquals(1, messages(alex, "Understood"));
        assertEquals(1, messages(alex, "Mastered"));

        // A Mastered poison takes half the dose: the extract's 35 becomes 18.
        alex.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.NIGHTSHADE_EXTRACT));
        host.useItemFully(alex, InteractionHand.MAIN_HAND);
        assertEquals(18, net.mcreator.anapothecarysdairy.poison.NightshadeDosage.getDose(alex));
    }

    @Test
    void entriesUnderTheBareKeyCountTowardMastery() {
        alex.m_9236_().setGameTime(1000);
        // Two entries logged under the bare hemlock key plus one recorded under the poison type
        // make three, the count that reached UNDERSTOOD in the cooldown test.
        for (int i = 0; i < 2; i++) DiaryAPI.logExperiment(alex, new ExperimentEntry("hemlock", 1, 0, 1, "", i));
        DiaryAPI.recordExperiment(alex, SubstanceType.POISON, "hemlock", 1, 0, 1);
        assertEquals(MasteryLevel.UNDERSTOOD, mastery(alex, SubstanceType.POISON, "hemlock"));
    }

    @Test
    void unidentifiedItemsAreBlockedExceptOnAResearchDesk() {
        alex.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.NIGHTSHADE_EXTRACT));
        // Using an unidentified extract in the air fails and sends one warning.
        assertEquals(InteractionResult.FAIL, host.useItem(alex, InteractionHand.MAIN_HAND));
        assertEquals(1, messages(alex, "You cannot safely use an unidentified substance"));

        BlockPos desk = new BlockPos(0, 64, 0);
        alex.m_9236_().m_46597_(desk, ModBlocks.RESEARCH_DESK.m_49966_());
        // On the research desk the same item is not refused, and the warning count stays at 1, so
        // no second warning was sent.
        assertNotEquals(InteractionResult.FAIL, host.useOnBlock(alex, InteractionHand.MAIN_HAND, desk));
        assertEquals(1, messages(alex, "You cannot safely use an unidentified substance"));
    }

    @Test
    void apothecaryCommands() {
        ServerPlayer sam = host.login("Sam");
        // Sam is named as the target; the reply reports how many players were affected.
        host.runCommand(alex, "/apothecary illness apply common_cold Sam");
        assertEquals(1, messages(alex, "Applied common_cold to 1 player(s)."));
        host.runCommand(alex, "/apothecary illness remove all Sam");
        assertTrue(messages(alex, "from 1") > 0);

        // An unknown illness id is reported back by name.
        host.runCommand(alex, "/apothecary illness apply no_such_thing");
        assertEquals(1, messages(alex, "Unknown illness: no_such_thing"));

        // With no player name, unlock_all acts on the sender and also grants deductions such as
        // hangover_cure.
        host.runCommand(alex, "/apothecary mastery unlock_all");
        assertEquals(MasteryLevel.MASTERED, mastery(alex, SubstanceType.HERB, "hemp"));
        assertTrue(DiaryAPI.hasDeduction(alex, "hangover_cure"));
        host.runCommand(alex, "/apothecary mastery reset_all");
        assertEquals(MasteryLevel.UNKNOWN, mastery(alex, SubstanceType.HERB, "hemp"));

        // Sam never got permission level 2, so the command returns 0 and changes nothing.
        assertEquals(0, host.runCommand(sam, "/apothecary mastery unlock_all"));
        assertEquals(MasteryLevel.UNKNOWN, mastery(sam, SubstanceType.HERB, "hemp"));
        // Suggestions are asked for after the trailing space, at the illness argument, and must
        // include common_cold.
        List<String> suggestions = host.suggest(alex, "/apothecary illness apply ");
        assertTrue(suggestions.contains("common_cold"), suggestions.toString());
    }
}
