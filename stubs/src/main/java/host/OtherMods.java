// Host part: plays the other mods that load beside this one, for the runs that need them.
package host;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.fml.ModList;

public final class OtherMods {
   private OtherMods() {}

   /** Brewery: registers its drunk and blackout effects (once) and reports the mod loaded or not. */
   public static void brewery(boolean loaded) {
      // Registry entries stay for the JVM, so later calls change only the loaded flag.
      ResourceLocation drunk = new ResourceLocation("brewery", "drunk");
      if (!BuiltInRegistries.f_256974_.containsKey(drunk)) {
         BuiltInRegistries.f_256974_.register(drunk, new MobEffect(MobEffectCategory.HARMFUL, 0xC2A25B) {});
         BuiltInRegistries.f_256974_.register(new ResourceLocation("brewery", "blackout"), new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23) {});
      }
      ModList.get().setLoaded("brewery", loaded);
   }
}
