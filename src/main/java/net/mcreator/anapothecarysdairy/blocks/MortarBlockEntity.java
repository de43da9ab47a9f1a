/*
 * Holds the mortar's four slots, 0 to 2 for ingredients and 3 for output, and runs one batch at a
 * time from the server tick. Each tick picks a MortarRecipe or a PotionFusion result and checks
 * heat from the block below and room in slot 3. It then advances progress until it reaches 60,
 * when one of each ingredient is used and the output is added. progress and heatStatus reach
 * MortarMenu through data. The stabilized flag, set by MortarBlock's hemp-oil use, raises the
 * quality of the next table recipe.
 */
package net.mcreator.anapothecarysdairy.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MortarBlockEntity extends BlockEntity implements MenuProvider, Container {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(4, ItemStack.f_41583_);

    /**
     * Ticks spent on the current batch, 0 to 60; reset whenever the batch cannot proceed.
     */
    int progress;
    /**
     * Status code for the screen: 0 nothing to make, 1 working without heat, 2 waiting for heat, 3
     * working with heat, 4 output slot blocked. It is not saved, because each tick recomputes it.
     */
    int heatStatus;
    private boolean stabilized;
    /**
     * Index 0 maps to progress and every other index to heatStatus; m_6499_ reports 2 values.
     */
    final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            return index == 0 ? progress : heatStatus;
        }

        @Override
        public void m_8050_(int index, int value) {
            if (index == 0) {
                progress = value;
            } else {
                heatStatus = value;
            }
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public MortarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MORTAR, pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MortarBlockEntity mortar) {
        if (level.f_46443_) {
            return;
        }

        MortarRecipe recipe = MortarRecipe.find(mortar);
        boolean heated = isLitCampfireBelow(level, pos);
        // Base quality is 2 over a lit soul campfire, otherwise 1; a stabilized table recipe adds
        // one, capped at 2.
        int quality = heated && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50684_) ? 2 : 1;
        if (recipe != null && mortar.stabilized) {
            quality = Math.min(2, quality + 1);
        }
        // PotionFusion results never get the stabilized bonus, because the bonus requires recipe
        // != null; an empty planned stack means there is nothing to make.
        ItemStack planned = recipe == null ? PotionFusion.create(mortar) : recipe.output(quality);
        boolean hasRecipe = !planned.m_41619_();
        boolean requiresHeat = recipe != null && recipe.requiresHeat();
        // Output fits if slot 3 is empty, or holds the same item and NBT tags with room for the
        // whole batch, for example 15 + 1 <= 16.
        boolean outputAvailable = mortar.items.get(3).m_41619_()
                || ItemStack.m_150942_(mortar.items.get(3), planned)
                && mortar.items.get(3).m_41613_() + planned.m_41613_() <= mortar.items.get(3).m_41741_();

        // A blocked batch loses its progress; m_6596_ is called only when progress actually
        // changed.
        if (!hasRecipe || !outputAvailable) {
            mortar.heatStatus = hasRecipe ? 4 : 0;
            if (mortar.progress != 0) {
                mortar.progress = 0;
                mortar.m_6596_();
            }
            return;
        }
        // Missing heat pauses without resetting progress, so the batch resumes where it stopped
        // once the campfire is lit.
        if (requiresHeat && !heated) {
            mortar.heatStatus = 2;
            return;
        }
        mortar.heatStatus = requiresHeat ? 3 : 1;
        mortar.progress++;
        // A batch completes on the 60th counted tick: progress goes 1, 2, up to 60, and then the
        // crafting below runs.
        if (mortar.progress < 60) {
            return;
        }
        // One item is taken from each non-empty ingredient slot; when a stack runs out, its
        // remainder item takes the slot, except Items.f_42590_, which is dropped from the result.
        for (int i = 0; i < 3; i++) {
            ItemStack ingredient = mortar.items.get(i);
            if (ingredient.m_41619_()) {
                continue;
            }
            Item remainder = ingredient.m_41720_().m_41469_();
            if (remainder == Items.f_42590_) {
                remainder = null;
            }
            ingredient.m_41774_(1);
            if (ingredient.m_41619_() && remainder != null) {
                mortar.items.set(i, new ItemStack(remainder));
            }
        }

        // outputAvailable was checked earlier in this tick, so growing slot 3 here stays within
        // its max stack size.
        if (mortar.items.get(3).m_41619_()) {
            mortar.items.set(3, planned);
        } else {
            mortar.items.get(3).m_41769_(planned.m_41613_());
        }
        // Only table recipes clear the stabilized flag, matching the only case where the bonus was
        // applied.
        if (recipe != null) {
            mortar.stabilized = false;
        }
        mortar.progress = 0;
        mortar.m_6596_();
    }

    private static boolean isLitCampfireBelow(Level level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        return below.m_204336_(BlockTags.f_13087_)
                && below.m_61138_(CampfireBlock.f_51227_)
                && below.m_61143_(CampfireBlock.f_51227_);
    }

    /**
     * Returns false without changes when already stabilized, which MortarBlock uses to refuse a
     * second oil.
     */
    public boolean stabilizeNextBatch() {
        if (stabilized) {
            return false;
        }
        stabilized = true;
        m_6596_();
        return true;
    }

    @Override
    public Component m_5446_() {
        return Component.m_264568_("container.an_apothecarys_dairy.mortar", "Apothecary Mortar");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new MortarMenu(id, inv, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Progress and Stabilized are saved next to the items, and m_142466_ reads the same keys
        // back.
        ContainerHelper.m_18973_(tag, items);
        tag.m_128405_("Progress", progress);
        tag.m_128379_("Stabilized", stabilized);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        ContainerHelper.m_18980_(tag, items);
        progress = tag.m_128451_("Progress");
        stabilized = tag.m_128471_("Stabilized");
    }

    @Override
    public int m_6643_() {
        return 4;
    }

    @Override
    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // m_6596_ is called only when something was actually removed.
        ItemStack s = ContainerHelper.m_18969_(items, slot, amount);
        if (!s.m_41619_()) {
            m_6596_();
        }
        return s;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The placed stack is cut down to m_6893_ after it is stored.
        if (stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Usable only while this entity is still the one at its position and the player's m_20275_
        // value to the block centre is at most 64.
        return f_58857_ != null && f_58857_.m_7702_(f_58858_) == this
                && player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64;
    }

    @Override
    public void m_6211_() {
        items.clear();
    }
}
