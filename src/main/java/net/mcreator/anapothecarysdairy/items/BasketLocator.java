/*
 * Finds the bamboo basket a player wears, checking the chest armor slot first. Only when Curios is
 * loaded does it then check the Curios back slot. That lookup walks the Curios API by reflection
 * and returns the first basket among the back slot's stacks. A missing inventory, a missing back
 * slot, or any reflective or cast failure gives the empty stack, so callers only need to test for
 * emptiness.
 */
package net.mcreator.anapothecarysdairy.items;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

/**
 * <p>Finds a basket worn either as the vanilla chest item or in Curios' back slot.</p>
 */
public final class BasketLocator {
    private BasketLocator() {}

    public static ItemStack findEquipped(Player player) {
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        // A basket in the chest slot wins over one in the Curios back slot.
        if (chest.m_150930_(ModItems.BAMBOO_BASKET)) return chest;
        // Curios is reached through reflection, so this class also loads when Curios is absent.
        if (ModList.get().isLoaded("curios")) {
            ItemStack curio = findInCuriosBackSlot(player);
            if (!curio.m_41619_()) return curio;
        }
        return ItemStack.f_41583_;
    }

    private static ItemStack findInCuriosBackSlot(Player player) {
        try {
            // The chain goes from the player's Curios inventory, resolved to an optional handler,
            // to the stacks handler named back, and then to its stack list.
            Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Method getInventory = api.getMethod("getCuriosInventory", LivingEntity.class);
            Object lazyOptional = getInventory.invoke(null, player);
            // The resolve result is cast to a java.util.Optional, and an empty result ends the
            // search.
            Optional<?> handlerOptional = (Optional<?>) lazyOptional.getClass().getMethod("resolve").invoke(lazyOptional);
            if (handlerOptional.isEmpty()) return ItemStack.f_41583_;
            Object handler = handlerOptional.get();
            Optional<?> backOptional = (Optional<?>) handler.getClass().getMethod("getStacksHandler", String.class).invoke(handler, "back");
            if (backOptional.isEmpty()) return ItemStack.f_41583_;
            Object backHandler = backOptional.get();
            Object stacks = backHandler.getClass().getMethod("getStacks").invoke(backHandler);
            // Slots are scanned in order, and the first basket found is returned.
            int slots = (int) stacks.getClass().getMethod("getSlots").invoke(stacks);
            for (int slot = 0; slot < slots; slot++) {
                ItemStack stack = (ItemStack) stacks.getClass().getMethod("getStackInSlot", int.class).invoke(stacks, slot);
                if (stack.m_150930_(ModItems.BAMBOO_BASKET)) return stack;
            }
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            // Covers missing classes or methods, exceptions thrown inside the invoked methods, and
            // unexpected return types alike.
            return ItemStack.f_41583_;
        }
        return ItemStack.f_41583_;
    }
}
