// Stand-in for Forge's SimpleChannel: a loopback that encodes, decodes and handles each packet.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
   /** Host side: the server player whose client this JVM plays, or null with no client. */
   public static Supplier<ServerPlayer> localClientPlayer = () -> null;

   private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

   private final ResourceLocation name;
   private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();
   private final Map<Integer, Message<?>> byId = new LinkedHashMap<>();

   public SimpleChannel(ResourceLocation name) { this.name = name; }

   public ResourceLocation name() { return name; }
   /** Registered packet classes by id, in registration order. */
   public Map<Integer, Class<?>> packets() { Map<Integer, Class<?>> m = new LinkedHashMap<>(); byId.forEach((k, v) -> m.put(k, v.type)); return m; }

   public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
      if (byId.containsKey(id) || byType.containsKey(type)) throw new IllegalArgumentException("Packet registered twice: " + id + " " + type.getName());
      Message<M> m = new Message<>(id, type, encoder, decoder, handler);
      byId.put(id, m);
      byType.put(type, m);
   }

   @SuppressWarnings("unchecked")
   private <M> void deliver(M msg, NetworkDirection dir, ServerPlayer sender) {
      Message<M> m = (Message<M>) byType.get(msg.getClass());
      if (m == null) throw new IllegalArgumentException("Unregistered packet " + msg.getClass().getName());
      FriendlyByteBuf buf = new FriendlyByteBuf();
      buf.m_130130_(m.id);
      m.encoder.accept(msg, buf);
      // The packet is decoded from the same buffer on the calling thread, so the handler runs
      // inside the send call, unlike Forge, which handles packets on its network thread.
      Message<M> received = (Message<M>) byId.get(buf.m_130242_());
      M decoded = received.decoder.apply(buf);
      NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
      received.handler.accept(decoded, () -> ctx);
   }

   /** Server to client: only the client this host plays receives it; other players have no client here. */
   public <M> void send(PacketDistributor.PacketTarget target, M msg) {
      for (ServerPlayer p : target.players()) if (p == localClientPlayer.get()) deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null);
   }

   public <M> void sendToServer(M msg) {
      ServerPlayer sender = localClientPlayer.get();
      // With no local client player, the packet is dropped without error.
      if (sender != null) deliver(msg, NetworkDirection.PLAY_TO_SERVER, sender);
   }
}
