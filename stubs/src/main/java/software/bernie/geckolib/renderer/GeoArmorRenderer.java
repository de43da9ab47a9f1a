// Stand-in for GeckoLib's GeoArmorRenderer: an armour model that animates its item (no real drawing).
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

   /** One frame of animation for the current wearer: every controller of the item picks its animation. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public AnimatableManager<?> animate(boolean moving) {
      T item = (T) currentStack.m_41720_();
      AnimatableManager<?> manager = item.getAnimatableInstanceCache().getManagerForId(System.identityHashCode(currentStack));
      for (AnimationController c : manager.getAnimationControllers().values()) c.process(new AnimationState(item, moving));
      return manager;
   }
}
