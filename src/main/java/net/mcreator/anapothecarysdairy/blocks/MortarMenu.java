/*
 * Builds the mortar's screen menu: three ingredient slots that accept only
 * MortarRecipe.isIngredient stacks, one output slot that refuses placed items, then 27 inventory
 * and 9 hotbar slots. The server builds it around the block entity and its data. The client reads
 * the block position from the buffer and uses its own two-value SimpleContainerData, registered
 * with m_38884_, which progress() and heatStatus() read.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MortarMenu extends AbstractContainerMenu {
    private final Container mortar;
    private final ContainerData data;

    public MortarMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        // The position is read with m_130135_ from the buffer that NetworkHooks.openScreen filled,
        // and the block entity there is cast to Container.
        this(id, inventory, (Container) inventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()),
                new SimpleContainerData(2));
    }

    public MortarMenu(int id, Inventory inventory, Container mortar) {
        // A container that is not a MortarBlockEntity gets a blank two-value data, so both getters
        // read 0 there.
        this(id, inventory, mortar, mortar instanceof MortarBlockEntity m
                ? m.data : new SimpleContainerData(2));
    }

    private MortarMenu(int id, Inventory inventory, Container mortar, ContainerData data) {
        super(ModMenus.MORTAR, id);
        this.mortar = mortar;
        this.data = data;
        // Paired with m_5785_ in m_6877_, so each open of the container is matched by a close.
        mortar.m_5856_(inventory.f_35978_);
        m_38884_(data);

        m_38897_(ingredientSlot(mortar, 0, 27, 35));
        m_38897_(ingredientSlot(mortar, 1, 55, 35));
        m_38897_(ingredientSlot(mortar, 2, 83, 35));
        m_38897_(new Slot(mortar, 3, 133, 35) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 fill the three rows; indices 0 to 8 form the hotbar
                // row at y 170.
                m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 110 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(inventory, col, 8 + col * 18, 170));
        }
    }

    public int progress() {
        return data.m_6413_(0);
    }

    public int heatStatus() {
        return data.m_6413_(1);
    }

    private static Slot ingredientSlot(Container mortar, int index, int x, int y) {
        return new Slot(mortar, index, x, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return MortarRecipe.isIngredient(stack);
            }
        };
    }

    @Override
    public boolean m_6875_(Player player) {
        return mortar.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack held = slot.m_7993_();
        ItemStack copy = held.m_41777_();
        // Menu slots 0 to 3 are the mortar: moving from them targets the player slots 4 to 40, and
        // moving from the player targets 0 to 3, where the output slot refuses items.
        if (index < 4) {
            if (!m_38903_(held, 4, 40, true)) {
                return ItemStack.f_41583_;
            }
        } else if (!m_38903_(held, 0, 3, false)) {
            return ItemStack.f_41583_;
        }
        // An emptied source slot is set to empty; otherwise m_6654_ reports the change. The copy
        // returned is the stack as it was before the move.
        if (held.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return copy;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        mortar.m_5785_(player);
    }
}
