// Stand-in for GeckoLib's GeoArmorRenderer: an armour model that animates its item and records its model as drawn.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoAnimatable> extends HumanoidModel<net.minecraft.world.entity.LivingEntity> {
   private final GeoModel<T> model;
   protected Entity currentEntity;
   protected ItemStack currentStack;
   protected EquipmentSlot currentSlot;
   protected HumanoidModel<?> baseModel;

   public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

   public GeoModel<T> getGeoModel() { return model; }
   public Entity getCurrentEntity() { return currentEntity; }
   public ItemStack getCurrentStack() { return currentStack; }
   public EquipmentSlot getCurrentSlot() { return currentSlot; }

   public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
      currentEntity = entity;
      currentStack = stack;
      currentSlot = slot;
      this.baseModel = baseModel;
   }

   public net.minecraft.resources.ResourceLocation getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

   /** The animation state of the stack being drawn. */
   @SuppressWarnings("unchecked")
   public AnimatableManager<?> currentManager() {
      // The manager is keyed on the stack object's identity hash, whereas GeckoLib keys item
      // animations on an id stored in the stack's tag, so state here follows the object, not its
      // data.
      return ((T) currentStack.m_41720_()).getAnimatableInstanceCache().getManagerForId(System.identityHashCode(currentStack));
   }

   /** One frame: every controller of the item picks its animation (moving when the wearer moves), then the model is recorded as drawn. */
   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public void m_7695_(com.mojang.blaze3d.vertex.PoseStack pose, com.mojang.blaze3d.vertex.VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
      boolean moving = currentEntity != null && currentEntity.m_20184_().lengthSqr() > 1.0E-6;
      for (AnimationController c : currentManager().getAnimationControllers().values()) c.process(new AnimationState(currentStack.m_41720_(), moving));
      // Nothing is rendered here: the model's resource name is only appended to the buffer's drawn
      // list, where GeckoLib would draw the baked model.
      buffer.drawn.add(model.getModelResource((T) currentStack.m_41720_()).toString());
   }
}
