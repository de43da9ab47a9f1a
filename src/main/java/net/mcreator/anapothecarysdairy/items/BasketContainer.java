/*
 * An 18-slot inventory whose contents live in the basket stack's tag. The constructor copies saved
 * items in. Each later change writes every slot back into the tag, so the stack keeps the current
 * contents.
 */
package net.mcreator.anapothecarysdairy.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public final class BasketContainer extends SimpleContainer {
    public static final int SIZE = 18;
    private static final String INVENTORY_TAG = "BasketInventory";
    private final ItemStack basket;
    /**
     * True only while the constructor fills slots. Filling slots calls m_6596_, and without this
     * flag each slot write during loading would save a half-filled inventory back to the basket.
     */
    private boolean loading;

    public BasketContainer(ItemStack basket) {
        super(SIZE);
        this.basket = basket;
        this.loading = true;
        var tag = basket.m_41783_();
        // A basket without saved contents starts with 18 empty slots.
        if (tag != null && tag.m_128441_(INVENTORY_TAG)) {
            NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
            ContainerHelper.m_18980_(tag.m_128469_(INVENTORY_TAG), items);
            for (int slot = 0; slot < SIZE; slot++) m_6836_(slot, items.get(slot));
        }
        this.loading = false;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Rejects any bamboo basket, so one basket cannot be stored inside another.
        return !stack.m_150930_(ModItems.BAMBOO_BASKET);
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (loading) return;
        var tag = new CompoundTag();
        NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        // Writes all 18 slots as one list under the inventory key, replacing the earlier save.
        for (int slot = 0; slot < SIZE; slot++) items.set(slot, m_8020_(slot));
        ContainerHelper.m_18973_(tag, items);
        basket.m_41784_().m_128365_(INVENTORY_TAG, tag);
    }
}
