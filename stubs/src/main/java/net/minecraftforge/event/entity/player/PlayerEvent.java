// Stand-in for Forge's PlayerEvent and its login, clone, respawn, dimension and crafting events.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
   private final Player player;

   public PlayerEvent(Player player) { super(player); this.player = player; }
   @Override public Player getEntity() { return player; }

   public static class PlayerLoggedInEvent extends PlayerEvent {
      public PlayerLoggedInEvent(Player p) { super(p); }
   }

   public static class PlayerLoggedOutEvent extends PlayerEvent {
      public PlayerLoggedOutEvent(Player p) { super(p); }
   }

   public static class PlayerRespawnEvent extends PlayerEvent {
      private final boolean endConquered;

      public PlayerRespawnEvent(Player p, boolean endConquered) { super(p); this.endConquered = endConquered; }
      public boolean isEndConquered() { return endConquered; }
   }

   public static class Clone extends PlayerEvent {
      private final Player original;
      private final boolean wasDeath;

      public Clone(Player newPlayer, Player oldPlayer, boolean wasDeath) { super(newPlayer); original = oldPlayer; this.wasDeath = wasDeath; }
      public Player getOriginal() { return original; }
      public boolean isWasDeath() { return wasDeath; }
   }

   public static class PlayerChangedDimensionEvent extends PlayerEvent {
      private final ResourceKey<Level> from, to;

      public PlayerChangedDimensionEvent(Player p, ResourceKey<Level> from, ResourceKey<Level> to) { super(p); this.from = from; this.to = to; }
      public ResourceKey<Level> getFrom() { return from; }
      public ResourceKey<Level> getTo() { return to; }
   }

   public static class ItemCraftedEvent extends PlayerEvent {
      private final ItemStack crafting;
      private final Container inventory;

      public ItemCraftedEvent(Player p, ItemStack crafting, Container inv) { super(p); this.crafting = crafting; this.inventory = inv; }
      public ItemStack getCrafting() { return crafting; }
      public Container getInventory() { return inventory; }
   }
}
