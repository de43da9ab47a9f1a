// Stand-in for GeckoLib's AnimationController: runs its handler and keeps the chosen animation.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
   @FunctionalInterface
   public interface AnimationStateHandler<A> { PlayState handle(AnimationState<A> state); }

   private final T animatable;
   private final String name;
   private final int transitionLength;
   private final AnimationStateHandler<T> handler;
   private RawAnimation current;

   public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
      this.animatable = animatable;
      this.name = name;
      // The transition length is kept only for transitionLength(); nothing blends between
      // animations here, as GeckoLib does over these ticks.
      this.transitionLength = transitionTicks;
      this.handler = handler;
   }

   public String getName() { return name; }
   public int transitionLength() { return transitionLength; }
   public RawAnimation getCurrentRawAnimation() { return current; }
   public void setAnimation(RawAnimation animation) { current = animation; }

   /** One frame: asks the handler which animation to play; STOP clears it. */
   public PlayState process(AnimationState<T> state) {
      state.withController(this);
      PlayState result = handler.handle(state);
      if (result == PlayState.STOP) current = null;
      return result;
   }
}
