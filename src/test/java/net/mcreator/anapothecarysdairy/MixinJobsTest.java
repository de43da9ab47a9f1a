/*
 * Tests the mod's mixins for held item names and stew stacking. Each JUnit method passes the name
 * of a static body method to TransformingClassLoader.run, which runs it in the host's game loader,
 * so the bodies are static and start their own host. Stews are built with one effect, and before
 * any stew check a player is made master of every catalogued stew by command.
 */
package net.mcreator.anapothecarysdairy;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import host.mixin.TransformingClassLoader;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import org.junit.jupiter.api.Test;

/**
 * The held-name and mastered-stew mixins. Each test runs its body (the static method of the same name plus "In") inside the
 * host's game loader, where this class, the host, the stand-ins and the mod are loaded with the mod's mixins applied.
 */
class MixinJobsTest {
    @Test
    void heldUnknownItemsAreNamedQuestionMarks() throws Throwable { TransformingClassLoader.run(getClass().getName(), "heldUnknownItemsAreNamedQuestionMarksIn"); }

    @Test
    void masteredStewsStackAndEatingOneKeepsTheRest() throws Throwable { TransformingClassLoader.run(getClass().getName(), "masteredStewsStackAndEatingOneKeepsTheRestIn"); }

    @Test
    void bowlIsDroppedFromAFullInventoryAndTheLastStewLeavesItInHand() throws Throwable { TransformingClassLoader.run(getClass().getName(), "bowlIsDroppedFromAFullInventoryAndTheLastStewLeavesItInHandIn"); }

    /**
     * One stack is checked three times: before login, while held in the off hand after login, and
     * after Alex picks up another nightshade.
     */
    static void heldUnknownItemsAreNamedQuestionMarksIn() {
        GameHost host = GameHost.start();
        ItemStack held = new ItemStack(ModItems.NIGHTSHADE);
        String name = held.m_41786_().getString();
        // No local player yet, as in the menus: nothing is hidden.
        assertNotEquals("???", name);

        ServerPlayer alex = host.login("Alex");
        // Once the stack is held in the off hand after login its name reads ???, but a new stack
        // of the same item keeps its real name.
        Minecraft.m_91087_().f_91074_.m_21008_(InteractionHand.OFF_HAND, held);
        assertEquals("???", held.m_41786_().getString());
        assertEquals(name, new ItemStack(ModItems.NIGHTSHADE).m_41786_().getString());

        // After Alex picks up a nightshade, the held stack shows its real name again.
        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, new ItemStack(ModItems.NIGHTSHADE)));
        assertEquals(name, held.m_41786_().getString());
    }

    private static ItemStack stew(MobEffect effect) {
        ItemStack stew = new ItemStack(Items.SUSPICIOUS_STEW);
        SuspiciousStewItem.m_43258_(stew, effect, 100);
        return stew;
    }

    private static ServerPlayer masterOfStews(GameHost host) {
        ServerPlayer alex = host.login("Alex");
        // Permission level 2 is granted before the mastery command is run.
        alex.setPermissionLevel(2);
        // Masters every catalogued stew (night vision among them; speed is not catalogued).
        host.runCommand(alex, "/apothecary mastery unlock_all");
        return alex;
    }

    static void masteredStewsStackAndEatingOneKeepsTheRestIn() {
        GameHost host = GameHost.start();
        ServerPlayer alex = masterOfStews(host);
        // Two picked-up stews and one crafted stew merge into slot 0, so all three ways of getting
        // a stew mark it stackable, with a limit of 16.
        for (int i = 0; i < 2; i++) host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, stew(MobEffects.f_19611_)));
        host.craft(alex, stew(MobEffects.f_19611_));
        ItemStack stack = alex.m_150109_().m_8020_(0);
        assertEquals(3, stack.m_41613_());
        assertEquals(16, stack.m_41741_());
        // Stews with this effect stay unstackable: each keeps a limit of 1, so the two fill slots
        // 1 and 2.
        for (int i = 0; i < 2; i++) host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, stew(MobEffects.f_19596_)));
        assertEquals(1, alex.m_150109_().m_8020_(1).m_41613_());
        assertEquals(1, alex.m_150109_().m_8020_(2).m_41741_());

        // The per-second scan flags a mastered stew that came in without an event.
        ItemStack unseen = stew(MobEffects.f_19611_);
        // Setting a slot directly gives no pickup or craft; the scan 20 ticks later still raises
        // the stew's limit to 16.
        alex.m_150109_().m_6836_(3, unseen);
        host.tick(20);
        assertEquals(16, unseen.m_41741_());

        // Eating from the 3-stack keeps the same stack object in hand with 2 left and puts one
        // bowl into the inventory.
        host.useItemFully(alex, InteractionHand.MAIN_HAND);
        assertSame(stack, alex.m_21205_());
        assertEquals(2, stack.m_41613_());
        assertEquals(1, alex.m_150109_().m_18947_(Items.f_42399_));
    }

    static void bowlIsDroppedFromAFullInventoryAndTheLastStewLeavesItInHandIn() {
        GameHost host = GameHost.start();
        ServerPlayer alex = masterOfStews(host);
        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, stew(MobEffects.f_19611_)));
        host.pickUp(alex, host.drop(alex.m_9236_(), BlockPos.ZERO, stew(MobEffects.f_19611_)));
        // Slots 1 to 35 are filled with full stacks of dirt, leaving no room for a bowl; the two
        // stews are in slot 0.
        for (int slot = 1; slot < 36; slot++) alex.m_150109_().m_6836_(slot, new ItemStack(Items.DIRT, 64));

        // The first stew eaten leaves 1 in hand, and the bowl with no free slot is dropped into
        // the world as an item entity.
        host.useItemFully(alex, InteractionHand.MAIN_HAND);
        assertEquals(1, alex.m_21205_().m_41613_());
        assertTrue(alex.m_9236_().entities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.f_42399_)));

        // Eating the last stew leaves the bowl in the hand.
        host.useItemFully(alex, InteractionHand.MAIN_HAND);
        assertTrue(alex.m_21205_().m_150930_(Items.f_42399_));
    }
}
