// Host part: the client-only mod-bus events posted after setup (key mappings).
package host;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.Event;

final class ClientEvents {
   private ClientEvents() {}

   static List<Event> keyMappingEvents() { return List.of(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_)); }
}
