// Stand-in for Curios' CuriosApi: each living entity's curio slots, here a "back" slot.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
   private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

   private CuriosApi() {}

   public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
      // Every entity gets one back slot, not Curios' configured slots.
      ICuriosItemHandler handler = INVENTORIES.computeIfAbsent(entity, e -> new ICuriosItemHandler(e, "back"));
      return LazyOptional.of(() -> handler);
   }
}
