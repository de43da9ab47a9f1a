// Stand-in for GeckoLib's AnimationState: what a controller's handler sees each frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T> {
   private final T animatable;
   private final boolean moving;
   private AnimationController<T> controller;

   /**
    * This state carries only movement; GeckoLib's also holds limb swing and partial tick.
    */
   public AnimationState(T animatable, boolean moving) { this.animatable = animatable; this.moving = moving; }

   public T getAnimatable() { return animatable; }
   public boolean isMoving() { return moving; }
   public AnimationController<T> getController() { return controller; }
   void withController(AnimationController<T> c) { controller = c; }

   public PlayState setAndContinue(RawAnimation animation) {
      controller.setAnimation(animation);
      return PlayState.CONTINUE;
   }
}
