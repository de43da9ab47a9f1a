/*
 * Draws the bamboo basket when it is worn in a Curios slot by reusing the GeckoLib armour
 * renderer. register ties ModItems.BAMBOO_BASKET to BasketRenderer. Each render call first checks
 * that the stack is a BambooBasketItem and that the parent model is humanoid. It then prepares the
 * armour renderer as chest armour, copies the wearer's pose onto it and draws it with the item's
 * texture. BambooBasketCuriosCompat calls register only when Curios is loaded.
 */
package net.mcreator.anapothecarysdairy.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.anapothecarysdairy.items.BambooBasketItem;
import net.mcreator.anapothecarysdairy.items.ModItems;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.client.ICurioRenderer;

final class BambooBasketCuriosBridge {
    /**
     * Registers the bamboo basket's Curios renderer; Curios makes one BasketRenderer from the
     * supplier and draws every worn basket with it.
     */
    static void register() {
        CuriosRendererRegistry.register(ModItems.BAMBOO_BASKET, BasketRenderer::new);
    }

    private static final class BasketRenderer implements ICurioRenderer {
        /**
         * One armour renderer per BasketRenderer, reused for every draw; prepForRender sets it up
         * for the current entity and stack each time.
         */
        private final BambooBasketArmorRenderer renderer = new BambooBasketArmorRenderer();

        @Override
        public <T extends LivingEntity, M extends EntityModel<T>> void render(
                ItemStack stack, SlotContext slotContext, PoseStack poseStack,
                RenderLayerParent<T, M> parent, MultiBufferSource buffer, int light,
                float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                float netHeadYaw, float headPitch) {
            // Any other stack, or a parent model that isn't a HumanoidModel, draws nothing, since
            // the pose copy below needs a HumanoidModel.
            if (!(stack.m_41720_() instanceof BambooBasketItem) || !(parent.m_7200_() instanceof HumanoidModel<?>)) {
                return;
            }
            HumanoidModel<T> humanoid = (HumanoidModel<T>) parent.m_7200_();
            // Matched by m_85849_ at the end; any early return added between the two must still
            // reach it.
            poseStack.m_85836_();
            // EquipmentSlot.CHEST makes the armour renderer treat the basket as chest armour.
            renderer.prepForRender(slotContext.entity(), stack, EquipmentSlot.CHEST, humanoid);
            // Copy the wearer's current pose onto the armour renderer.
            ((HumanoidModel) humanoid).m_102872_(renderer);
            // The render type is built from the texture that the armour renderer reports for this
            // item; light and OverlayTexture.f_118083_ are passed through unchanged.
            renderer.m_7695_(poseStack,
                    buffer.m_6299_(RenderType.m_110458_(renderer.getTextureLocation((BambooBasketItem) stack.m_41720_()))),
                    light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.m_85849_();
        }
    }
}
