// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
   private final MinecraftServer server;
   private final DimensionDataStorage dataStorage = new DimensionDataStorage();

   public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
      super(dimension, false);
      this.server = server;
   }

   @Override public MinecraftServer getServer() { return server; }
   public DimensionDataStorage m_8895_() { return dataStorage; }

   @Override
   public List<ServerPlayer> m_6907_() {
      List<ServerPlayer> out = new ArrayList<>();
      for (Entity e : entities) if (e instanceof ServerPlayer p) out.add(p);
      return out;
   }

   public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) { return m_6907_().stream().filter(filter).map(p -> (ServerPlayer) p).toList(); }

   /**
    * Returns count as given and ignores speed; the game sends to each nearby player and returns
    * how many were sent.
    */
   public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
      m_7106_(type, x, y, z, dx, dy, dz);
      return count;
   }
}
