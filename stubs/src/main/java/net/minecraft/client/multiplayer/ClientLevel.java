// Stand-in for Minecraft's ClientLevel: the client's view of a level, reading blocks, block entities and time from the level it shows.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
   private final Level shown;

   /** Host side: a view of the server's level, as the chunk and time packets keep it. */
   public ClientLevel(Level shown) { super(shown.m_46472_(), true); this.shown = shown; }

   @Override public BlockState m_8055_(BlockPos pos) { return shown.m_8055_(pos); }
   @Override public BlockEntity m_7702_(BlockPos pos) { return shown.m_7702_(pos); }
   @Override public long m_46467_() { return shown.m_46467_(); }

   @Override
   public List<AbstractClientPlayer> m_6907_() {
      List<AbstractClientPlayer> out = new ArrayList<>();
      for (Entity e : entities) if (e instanceof AbstractClientPlayer p) out.add(p);
      return out;
   }
}
