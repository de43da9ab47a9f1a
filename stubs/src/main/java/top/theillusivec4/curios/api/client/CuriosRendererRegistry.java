// Stand-in for Curios' CuriosRendererRegistry: curio renderers by item.
package top.theillusivec4.curios.api.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
   private static final Map<Item, Supplier<ICurioRenderer>> RENDERERS = new HashMap<>();
   private static final Map<Item, ICurioRenderer> MADE = new HashMap<>();

   public static void register(Item item, Supplier<ICurioRenderer> renderer) { RENDERERS.put(item, renderer); }

   public static Optional<ICurioRenderer> getRenderer(Item item) {
      Supplier<ICurioRenderer> s = RENDERERS.get(item);
      // A renderer is made on first lookup; Curios builds them all in its load step.
      return s == null ? Optional.empty() : Optional.of(MADE.computeIfAbsent(item, k -> s.get()));
   }
}
