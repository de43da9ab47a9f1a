// Stand-in for Minecraft's SoundEvents the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
   public static final Holder<SoundEvent> f_11689_ = Holder.direct(null, of("ambient.cave"));
   public static final SoundEvent f_12178_ = of("entity.panda.sneeze");
   public static final SoundEvent f_12436_ = of("entity.splash_potion.break");
   public static final SoundEvent f_12457_ = of("block.sweet_berry_bush.pick_berries");
   public static final SoundEvent f_215762_ = of("entity.warden.heartbeat");
   public static final SoundEvent GENERIC_DRINK = of("entity.generic.drink");
   public static final SoundEvent GENERIC_EAT = of("entity.generic.eat");
   public static final SoundEvent AXE_STRIP = of("item.axe.strip");
   public static final SoundEvent SHEEP_SHEAR = of("entity.sheep.shear");
   public static final SoundEvent BONE_MEAL_USE = of("item.bone_meal.use");

   private static SoundEvent of(String path) { return new SoundEvent(new ResourceLocation("minecraft", path)); }
}
