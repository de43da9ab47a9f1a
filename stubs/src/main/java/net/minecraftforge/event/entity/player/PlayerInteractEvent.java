// Stand-in for Forge's PlayerInteractEvent: item, block and entity use.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
   private final InteractionHand hand;
   private final BlockPos pos;
   private final Direction face;
   private InteractionResult cancellationResult = InteractionResult.PASS;

   protected PlayerInteractEvent(Player p, InteractionHand hand, BlockPos pos, Direction face) { super(p); this.hand = hand; this.pos = pos; this.face = face; }

   public InteractionHand getHand() { return hand; }
   public ItemStack getItemStack() { return getEntity().m_21120_(hand); }
   public BlockPos getPos() { return pos; }
   public Direction getFace() { return face; }
   public Level getLevel() { return getEntity().m_9236_(); }
   public InteractionResult getCancellationResult() { return cancellationResult; }
   public void setCancellationResult(InteractionResult r) { cancellationResult = r; }

   @Cancelable
   public static class RightClickItem extends PlayerInteractEvent {
      public RightClickItem(Player p, InteractionHand hand) { super(p, hand, p.m_20183_(), null); }
   }

   @Cancelable
   public static class RightClickBlock extends PlayerInteractEvent {
      private final BlockHitResult hit;

      public RightClickBlock(Player p, InteractionHand hand, BlockPos pos, BlockHitResult hit) { super(p, hand, pos, hit.m_82434_()); this.hit = hit; }
      public BlockHitResult getHitVec() { return hit; }
   }

   @Cancelable
   public static class EntityInteract extends PlayerInteractEvent {
      private final Entity target;

      public EntityInteract(Player p, InteractionHand hand, Entity target) { super(p, hand, target.m_20183_(), null); this.target = target; }
      public Entity getTarget() { return target; }
   }
}
