/*
 * Server-side tests that set blocks straight into the host's overworld and then drive the player
 * through useOnBlock, randomTick and breakBlock. They check block states, dropped items and the
 * held stack afterwards. Each test starts a fresh host with one player, Alex, who has permission
 * level 2 and whose mastery is fully unlocked by command. Most positions are offsets from the
 * shared pos at (2, 64, 2).
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import net.mcreator.anapothecarysdairy.blocks.ModBlocks;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Grape vines, herbs, willow wood and seeds, crop blight and herb fertilizer, driven through the host's server;
 * the player has studied everything.
 */
class BlockJobsTest {
    private GameHost host;
    private ServerPlayer alex;
    private ServerLevel level;
    private final BlockPos pos = new BlockPos(2, 64, 2);

    @BeforeEach
    void start() {
        host = GameHost.start();
        alex = host.login("Alex");
        // Level 2 is granted before the command so the unlock_all mastery command can run for
        // Alex.
        alex.setPermissionLevel(2);
        host.runCommand(alex, "/apothecary mastery unlock_all");
        level = host.overworld();
    }

    private void hold(ItemStack stack) {
        alex.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    @Test
    void grapeVineIsShearedOrPicked() {
        level.m_46597_(pos.m_7495_(), Blocks.GRASS_BLOCK.m_49966_());
        // The vine is placed with SweetBerryBushBlock's age property at 3, the state from which an
        // empty hand picks fruit in this test.
        level.m_46597_(pos, ModBlocks.GRAPE_VINE.m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, 3));
        hold(ItemStack.f_41583_);
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        int grapes = host.itemsAt(level, pos).stream().filter(s -> s.m_150930_(ModItems.GRAPES)).mapToInt(ItemStack::m_41613_).sum();
        // Picking yields two or three grapes, so either count passes. The age then falls to 1, and
        // a second empty-hand use returns PASS.
        assertTrue(grapes == 2 || grapes == 3, "grapes: " + grapes);
        assertEquals(1, level.m_8055_(pos).m_61143_(SweetBerryBushBlock.f_57244_));
        assertEquals(InteractionResult.PASS, host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos));

        // Second phase: using Items.f_42574_ on the vine removes it, drops the vine item and
        // leaves the held item's m_41773_ at 1.
        hold(new ItemStack(Items.f_42574_));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertTrue(host.itemsAt(level, pos).stream().anyMatch(s -> s.m_150930_(ModItems.GRAPE_VINE)));
        assertEquals(1, alex.m_21205_().m_41773_());
    }

    @Test
    void herbsWillowAndSeedsArePlacedAndStripped() {
        level.m_46597_(pos.m_7495_(), Blocks.STONE.m_49966_());
        // Thyme is used against the stone below pos and is expected to take root at pos itself.
        hold(new ItemStack(ModItems.THYME));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos.m_7495_());
        assertTrue(level.m_8055_(pos).m_60713_(ModBlocks.THYME));
        hold(new ItemStack(ModItems.NETTLE));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        // Nettle used on the thyme must leave the space above empty.
        assertTrue(level.m_8055_(pos.m_7494_()).m_60795_(), "nettle does not grow on thyme or stone");

        BlockPos log = new BlockPos(6, 64, 6);
        // Axis X is set explicitly so the test can confirm the stripped block keeps it rather than
        // falling back to a default.
        level.m_46597_(log, ModBlocks.WILLOW_WOOD.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.X));
        hold(new ItemStack(Items.IRON_AXE));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, log);
        assertTrue(level.m_8055_(log).m_60713_(ModBlocks.STRIPPED_WILLOW_WOOD));
        assertEquals(Direction.Axis.X, level.m_8055_(log).m_61143_(RotatedPillarBlock.f_55923_));
        // Exactly one bark item drops per strip.
        assertEquals(1, host.itemsAt(level, log).stream().filter(s -> s.m_150930_(ModItems.WILLOW_BARK)).count());

        BlockPos soil = new BlockPos(9, 63, 9);
        level.m_46597_(soil, Blocks.GRASS_BLOCK.m_49966_());
        hold(new ItemStack(ModItems.GRAPE_SEEDS));
        // Grape seeds place the vine like any BlockItem, so using the single seed on grass puts a
        // vine above it and empties the hand.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, soil);
        assertTrue(level.m_8055_(soil.m_7494_()).m_60713_(ModBlocks.GRAPE_VINE));
        assertTrue(alex.m_21205_().m_41619_());
    }

    @Test
    void cropBlightPoisonsNearbyCropsUntilBroken() {
        // Wheat 40 blocks east acts as the control: it must grow while the wheat near the blight
        // stays at m_52305_ value 0.
        BlockPos far = pos.m_7918_(40, 0, 0);
        for (BlockPos crop : new BlockPos[] {pos, far}) {
            level.m_46597_(crop.m_7495_(), Blocks.FARMLAND.m_49966_());
            level.m_46597_(crop, Blocks.WHEAT.m_49966_());
        }
        hold(new ItemStack(ModItems.CROP_BLIGHT, 2));
        // Blight is used on a block 5 east of pos and one below it. One of the two items is
        // consumed and the newest message must be an action-bar message.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos.m_7918_(5, -1, 0));
        assertEquals(1, alex.m_21205_().m_41613_());
        assertTrue(alex.messages.get(alex.messages.size() - 1).actionBar());

        // 200 random ticks on each crop give the control wheat ample chances to grow.
        for (int i = 0; i < 200; i++) { host.randomTick(level, pos); host.randomTick(level, far); }
        assertEquals(0, ((CropBlock) Blocks.WHEAT).m_52305_(level.m_8055_(pos)));
        assertTrue(((CropBlock) Blocks.WHEAT).m_52305_(level.m_8055_(far)) > 0);

        hold(ItemStack.f_41583_);
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        // Touching the blighted wheat bare-handed gives Alex MobEffects.f_19614_ with m_19557_
        // exactly 120.
        assertEquals(120, alex.m_21124_(MobEffects.f_19614_).m_19557_());
        // Breaking the blighted crop ends the blight: wheat replanted on the same spot grows
        // again.
        host.breakBlock(alex, pos);
        level.m_46597_(pos, Blocks.WHEAT.m_49966_());
        for (int i = 0; i < 200; i++) host.randomTick(level, pos);
        assertTrue(((CropBlock) Blocks.WHEAT).m_52305_(level.m_8055_(pos)) > 0);

        hold(new ItemStack(ModItems.CROP_BLIGHT));
        // (100, 64, 100) is far from both wheat crops, and using blight there leaves the single
        // item unspent.
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, new BlockPos(100, 64, 100));
        assertEquals(1, alex.m_21205_().m_41613_());
    }

    @Test
    void herbFertilizerGrowsCropsLikeBoneMeal() {
        level.m_46597_(pos.m_7495_(), Blocks.FARMLAND.m_49966_());
        level.m_46597_(pos, Blocks.WHEAT.m_49966_());
        // Two fertilizers: one is spent on the wheat. Using the other on stone returns PASS and
        // leaves the count at 1.
        hold(new ItemStack(ModItems.HERB_FERTILIZER, 2));
        host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos);
        assertTrue(((CropBlock) Blocks.WHEAT).m_52305_(level.m_8055_(pos)) > 0);
        assertEquals(1, alex.m_21205_().m_41613_());
        level.m_46597_(pos.m_7918_(3, 0, 0), Blocks.STONE.m_49966_());
        assertEquals(InteractionResult.PASS, host.useOnBlock(alex, InteractionHand.MAIN_HAND, pos.m_7918_(3, 0, 0)));
        assertEquals(1, alex.m_21205_().m_41613_());
    }
}
