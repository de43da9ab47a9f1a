/*
 * Keeps the rest of a stack of suspicious stews when one is eaten: after the normal finish-eating
 * logic has shrunk the stack and produced a bowl as its result, the bowl goes into the player's
 * inventory and the remaining stack is returned instead, so the rest stays in hand.
 */
package net.mcreator.anapothecarysdairy.mixins;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SuspiciousStewItem.class)
public abstract class SuspiciousStewConsumeMixin {
    @Inject(method = "finishUsingItem", at = @At("RETURN"), cancellable = true)
    private void apothecarys$preserveStewStack(ItemStack stack, Level level, LivingEntity entity,
                                             CallbackInfoReturnable<ItemStack> cir) {
        // When the last stew was eaten (count 0), or the eater is not a player, the normal result
        // stands; creative players are skipped too.
        if (stack.m_41613_() <= 0 || !(entity instanceof Player player)) return;
        if (player.m_150110_().f_35937_) return;
        if (!cir.getReturnValue().m_150930_(Items.f_42399_)) return;

        ItemStack bowl = new ItemStack(Items.f_42399_);

        // A full inventory drops the bowl at the player's feet instead.
        if (!player.m_150109_().m_36054_(bowl)) player.m_36176_(bowl, false);
        cir.setReturnValue(stack);
    }
}
