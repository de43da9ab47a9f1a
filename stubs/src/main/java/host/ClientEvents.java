// Host part: the client-only mod-bus events posted after setup (key mappings), empty until a client part needs them.
package host;

import java.util.List;
import net.minecraftforge.eventbus.api.Event;

final class ClientEvents {
   private ClientEvents() {}

   static List<Event> keyMappingEvents() { return List.of(); }
}
