// Stand-in for Forge's PlayerWakeUpEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerWakeUpEvent extends PlayerEvent {
   private final boolean wakeImmediately, updateLevel;

   public PlayerWakeUpEvent(Player p, boolean wakeImmediately, boolean updateLevel) { super(p); this.wakeImmediately = wakeImmediately; this.updateLevel = updateLevel; }
   public boolean wakeImmediately() { return wakeImmediately; }
   public boolean updateLevel() { return updateLevel; }
}
