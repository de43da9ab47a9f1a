package net.mcreator.anapothecarysdairy.mixins;

import net.mcreator.anapothecarysdairy.vanilla.ItemKnowledge;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class HeldItemNameMixin {
    /**
     * Applied at return so the usual name, including custom names, is computed before it may be
     * replaced.
     */
    @Inject(method = "getHoverName", at = @At("RETURN"), cancellable = true)
    private void anApothecarysDairy$hideUnknownHeldName(CallbackInfoReturnable<Component> callback) {
        Minecraft minecraft = Minecraft.m_91087_();
        // With no local player, such as on the title screen, names are never hidden.
        if (minecraft.f_91074_ == null) return;
        ItemStack self = (ItemStack) (Object) this;
        // Only the stacks in the local player's own hands are hidden.
        boolean held = self == minecraft.f_91074_.m_21205_() || self == minecraft.f_91074_.m_21206_();
        if (!held) return;

        if (ItemKnowledge.shouldHideName(minecraft.f_91074_, self)) {
            callback.setReturnValue(Component.m_237113_("???").m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
