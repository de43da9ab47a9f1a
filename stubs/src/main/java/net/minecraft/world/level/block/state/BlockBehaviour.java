// Stand-in for Minecraft's BlockBehaviour: the overridable block rules, Properties and BlockStateBase.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;

public abstract class BlockBehaviour {
   protected final Properties properties;
   protected final boolean hasCollision;

   protected BlockBehaviour(Properties p) {
      properties = p;
      hasCollision = p.hasCollision;
   }

   public Properties properties() { return properties; }

   public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
   public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); }
   public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return hasCollision ? state.m_60808_(level, pos) : Shapes.m_83040_(); }
   public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
   public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
   public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
   /**
    * This is empty here; Minecraft's base removes the block entity at the position when the block
    * changes or the new state carries none.
    */
   public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState next, boolean moving) {}
   public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
   public boolean m_6724_(BlockState state) { return properties.isRandomlyTicking; }
   public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
   public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

   /** Forge's hook for what an axe, shovel or hoe turns this block into. */
   public BlockState getToolModifiedState(BlockState state, UseOnContext ctx, ToolAction action, boolean simulate) { return null; }

   public enum OffsetType { NONE, XZ, XYZ }

   public static class Properties {
      boolean hasCollision = true;
      boolean isRandomlyTicking;
      boolean canOcclude = true;
      float destroyTime, explosionResistance;
      SoundType soundType = SoundType.f_56742_;
      OffsetType offsetType = OffsetType.NONE;

      public static Properties m_284310_() { return new Properties(); }

      public static Properties m_60926_(BlockBehaviour other) {
         Properties o = other.properties, p = new Properties();
         p.hasCollision = o.hasCollision;
         p.isRandomlyTicking = o.isRandomlyTicking;
         p.canOcclude = o.canOcclude;
         p.destroyTime = o.destroyTime;
         p.explosionResistance = o.explosionResistance;
         p.soundType = o.soundType;
         p.offsetType = o.offsetType;
         return p;
      }

      public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
      public Properties m_60955_() { canOcclude = false; return this; }
      public Properties m_60966_() { return m_60978_(0.0F); }
      public Properties m_60977_() { isRandomlyTicking = true; return this; }
      public Properties m_60978_(float s) { destroyTime = s; explosionResistance = s; return this; }
      public Properties m_60913_(float time, float resistance) { destroyTime = time; explosionResistance = resistance; return this; }
      public Properties m_60918_(SoundType s) { soundType = s; return this; }
      public Properties m_222979_(OffsetType t) { offsetType = t; return this; }

      public float destroyTime() { return destroyTime; }
      public boolean hasCollision() { return hasCollision; }
      public boolean canOcclude() { return canOcclude; }
      public SoundType soundType() { return soundType; }
      public OffsetType offsetType() { return offsetType; }
   }

   public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
      private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

      protected BlockStateBase(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
         super(block, values, table);
         this.table = table;
      }

      protected Map<Map<Property<?>, Comparable<?>>, BlockState> table() { return table; }
      private BlockState self() { return (BlockState) this; }

      public Block m_60734_() { return owner; }
      public boolean m_60713_(Block b) { return owner == b; }
      /**
       * This reads the static tag table that Blocks fills at class load; Minecraft resolves block
       * tags from data packs bound to the registry.
       */
      public boolean m_204336_(TagKey<Block> tag) { return net.minecraft.tags.Tags.has(tag, owner); }
      public boolean m_60795_() { return owner.isAirBlock(); }
      public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return owner.isFaceSturdy(self(), level, pos, face); }
      /** A whole opaque block (one that can be stood on and hides its neighbours). */
      public boolean m_60804_(BlockGetter level, BlockPos pos) { return owner.properties().hasCollision() && owner.properties().canOcclude() && !m_60795_(); }
      public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(self(), level, pos); }
      public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(self(), level, pos, CollisionContext.m_82749_()); }
      public RenderShape m_60799_() { return owner.m_7514_(self()); }
      public boolean m_60823_() { return owner.m_6724_(self()); }
      public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.m_6227_(self(), level, hit.m_82425_(), player, hand, hit); }
      public BlockState m_60728_(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return owner.m_7417_(self(), dir, neighbor, level, pos, neighborPos); }
      public void m_60753_(Level level, BlockPos pos, BlockState next, boolean moving) { owner.m_6810_(self(), level, pos, next, moving); }
      public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(self(), level, pos, random); }
      public void m_60682_(Level level, BlockPos pos, Entity entity) { owner.m_7892_(self(), level, pos, entity); }
      public boolean m_155947_() { return owner instanceof net.minecraft.world.level.block.EntityBlock; }
      public BlockState getToolModifiedState(UseOnContext ctx, ToolAction action, boolean simulate) { return owner.getToolModifiedState(self(), ctx, action, simulate); }
      /**
       * This is always empty here; Minecraft returns the block's own fluid state, so water and
       * waterlogged blocks carry a fluid there.
       */
      public net.minecraft.world.level.material.FluidState m_60819_() { return net.minecraft.world.level.material.FluidState.EMPTY; }
   }
}
