// Stand-in for Minecraft's MinecraftServer: the three levels and the player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
   public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
   public static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether"));
   public static final ResourceKey<Level> END = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_end"));

   private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
   private final List<ServerPlayer> players = new ArrayList<>();
   private int tickCount;

   public MinecraftServer() {
      for (ResourceKey<Level> k : List.of(OVERWORLD, NETHER, END)) levels.put(k, new ServerLevel(this, k));
   }

   public ServerLevel m_129783_() { return levels.get(OVERWORLD); }
   public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
   public Iterable<ServerLevel> m_129785_() { return levels.values(); }
   public List<ServerPlayer> players() { return players; }
   public int m_129921_() { return tickCount; }
   /**
    * The tick count moves only when this is called.
    */
   public void countTick() { tickCount++; }

   public ServerPlayer getPlayerByName(String name) {
      // Case-sensitive match, unlike the game's player list, which ignores case.
      for (ServerPlayer p : players) if (p.getScoreboardName().equals(name)) return p;
      return null;
   }
}
