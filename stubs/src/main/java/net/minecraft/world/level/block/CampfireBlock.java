// Stand-in for Minecraft's CampfireBlock: LIT, and a block entity that cooks four items.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends BaseEntityBlock {
   public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;
   private final boolean spawnParticles;

   /**
    * fireDamage is dropped, while Minecraft's campfire uses it to hurt entities standing in the
    * fire.
    */
   public CampfireBlock(boolean spawnParticles, int fireDamage, Properties p) {
      super(p);
      this.spawnParticles = spawnParticles;
      m_49959_(m_49966_().m_61124_(f_51227_, true));
   }

   @Override protected void m_7926_(StateDefinition.Builder b) { b.m_61104_(f_51227_); }
   @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new CampfireBlockEntity(pos, state); }

   @Override
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
      // An unlit fire gets no ticker here; Minecraft's server ticker lets cooking progress cool
      // down.
      return level.f_46443_ || !state.m_61143_(f_51227_) ? null : m_152132_(type, CampfireBlockEntity.TYPE, CampfireBlockEntity::cookTick);
   }

   /** A cookable item in hand goes onto the fire. */
   @Override
   public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
      ItemStack held = player.m_21120_(hand);
      var recipe = RecipeManager.campfire(held);
      if (!(level.m_7702_(pos) instanceof CampfireBlockEntity fire) || recipe.isEmpty()) return InteractionResult.PASS;
      if (level.f_46443_) return InteractionResult.CONSUME;
      // Success awards no interaction statistic here, unlike Minecraft.
      return fire.m_238284_(player, player.m_150110_().f_35937_ ? held.m_41777_() : held, recipe.get().cookingTime()) ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
   }
}
