// Stand-in for Curios' ICuriosItemHandler: an entity's curio slot groups by identifier.
package top.theillusivec4.curios.api.type.capability;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class ICuriosItemHandler {
   private final LivingEntity wearer;
   private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

   public ICuriosItemHandler(LivingEntity wearer, String... slotTypes) {
      this.wearer = wearer;
      // There is one slot per type here; Curios sizes each group from its slot configuration.
      for (String id : slotTypes) curios.put(id, new ICurioStacksHandler(1));
   }

   public LivingEntity getWearer() { return wearer; }
   public Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(curios.get(identifier)); }
}
