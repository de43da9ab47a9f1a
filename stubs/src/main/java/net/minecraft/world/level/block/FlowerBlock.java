// Stand-in for Minecraft's FlowerBlock (Forge's constructor with an effect supplier).
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
   private final Supplier<MobEffect> suspiciousStewEffect;
   private final int effectDuration;

   public FlowerBlock(Supplier<MobEffect> effect, int duration, Properties p) {
      super(p);
      suspiciousStewEffect = effect;
      effectDuration = duration;
   }

   public MobEffect m_53521_() { return suspiciousStewEffect.get(); }
   public int m_53522_() { return effectDuration; }
}
