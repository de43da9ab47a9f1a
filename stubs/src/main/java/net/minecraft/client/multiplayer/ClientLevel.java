// Stand-in for Minecraft's ClientLevel: the client's view of a level.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
   private final Map<BlockPos, BlockEntity> copies = new HashMap<>();
   private Level server;

   public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

   /** Host side: the client sees the blocks of the server's level of the same dimension, as chunk updates would show them. */
   public void mirror(Level serverLevel) { server = serverLevel; copies.clear(); }

   @Override public BlockState m_8055_(BlockPos pos) { return server == null ? super.m_8055_(pos) : server.m_8055_(pos); }

   /** The client's own copy of a block entity, loaded from the server's update tag. */
   @Override
   public BlockEntity m_7702_(BlockPos pos) {
      if (server == null) return super.m_7702_(pos);
      BlockEntity source = server.m_7702_(pos);
      if (source == null) { copies.remove(pos); return null; }
      BlockEntity copy = copies.get(pos);
      if (copy == null || copy.m_58903_() != source.m_58903_()) {
         copy = ((EntityBlock) source.m_58900_().m_60734_()).m_142194_(pos, source.m_58900_());
         copy.m_142339_(this);
         copy.m_142466_(source.m_5995_());
         copies.put(pos, copy);
      }
      return copy;
   }

   @Override
   public List<AbstractClientPlayer> m_6907_() {
      List<AbstractClientPlayer> out = new ArrayList<>();
      for (Entity e : entities) if (e instanceof AbstractClientPlayer p) out.add(p);
      return out;
   }
}
