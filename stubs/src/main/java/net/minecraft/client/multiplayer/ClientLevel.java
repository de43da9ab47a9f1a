// Stand-in for Minecraft's ClientLevel: the client's view of a level.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
   public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

   @Override
   public List<AbstractClientPlayer> m_6907_() {
      List<AbstractClientPlayer> out = new ArrayList<>();
      for (Entity e : entities) if (e instanceof AbstractClientPlayer p) out.add(p);
      return out;
   }
}
