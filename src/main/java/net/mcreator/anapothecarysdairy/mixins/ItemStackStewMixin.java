/*
 * Raises the stack limit of suspicious stews carrying MasteredStewStackingHandler's flag to 16, by
 * answering the stack-size query at its start so the normal value is never computed for them;
 * unflagged stews and every other item fall through unchanged.
 */
package net.mcreator.anapothecarysdairy.mixins;

import net.mcreator.anapothecarysdairy.vanilla.MasteredStewStackingHandler;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SuspiciousStewItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackStewMixin {
    @Inject(method = "getMaxStackSize", at = @At("HEAD"), cancellable = true)
    private void apothecarys$masteredStewStackSize(CallbackInfoReturnable<Integer> cir) {
        ItemStack self = (ItemStack) (Object) this;
        if (self.m_41720_() instanceof SuspiciousStewItem && self.m_41782_()
                && self.m_41783_().m_128471_(MasteredStewStackingHandler.STACKABLE_TAG)) {
            cir.setReturnValue(16);
        }
    }
}
