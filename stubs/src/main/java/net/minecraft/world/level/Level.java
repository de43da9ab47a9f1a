// Stand-in for Minecraft's Level: blocks, block entities, entities, time, weather and biomes in plain maps.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
   /** A sound, particle or level event, recorded instead of played. */
   public record Effect(String kind, String name, BlockPos pos) {}

   /**
    * It is seeded with 0, so every run rolls the same numbers. Minecraft's level random is
    * unseeded.
    */
   public final RandomSource f_46441_ = RandomSource.m_216335_(0);
   public final boolean f_46443_;
   private final ResourceKey<Level> dimension;
   private final Map<BlockPos, BlockState> blocks = new HashMap<>();
   private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
   private final Map<BlockPos, ResourceKey<Biome>> biomes = new HashMap<>();
   private final Map<BlockPos, Boolean> water = new HashMap<>();
   protected final List<Entity> entities = new ArrayList<>();
   private final WorldBorder border = new WorldBorder();
   private final DamageSources damageSources = new DamageSources();
   public final List<Effect> effects = new ArrayList<>();
   private ResourceKey<Biome> defaultBiome = Biomes.PLAINS;
   private BlockPos spawn = BlockPos.ZERO;
   private long gameTime;
   private boolean raining;

   protected Level(ResourceKey<Level> dimension, boolean clientSide) {
      this.dimension = dimension;
      this.f_46443_ = clientSide;
   }

   public ResourceKey<Level> m_46472_() { return dimension; }
   public MinecraftServer getServer() { return null; }
   public long m_46467_() { return gameTime; }
   public void setGameTime(long t) { gameTime = t; }
   public DamageSources m_269111_() { return damageSources; }
   public WorldBorder m_6857_() { return border; }
   public BlockPos m_220360_() { return spawn; }
   public void setSpawn(BlockPos pos) { spawn = pos; }
   @Override public boolean m_5776_() { return f_46443_; }

   // ---- weather and biomes ----
   public void setRaining(boolean r) { raining = r; }
   public boolean m_46471_() { return raining; }

   public boolean m_46758_(BlockPos pos) {
      if (!raining || pos.m_123342_() < m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_())) return false;
      Biome b = m_204166_(pos).m_203334_();
      // This compares only the biome's base temperature. Minecraft lowers the temperature with
      // height, adds noise and also needs the sky to be visible.
      return b.m_264473_() && b.m_47554_() >= 0.15F;
   }

   public void setBiome(BlockPos pos, ResourceKey<Biome> biome) { biomes.put(new BlockPos(pos.m_123341_(), 0, pos.m_123343_()), biome); }
   public void setDefaultBiome(ResourceKey<Biome> biome) { defaultBiome = biome; }
   @Override public Holder<Biome> m_204166_(BlockPos pos) { return Biomes.holder(biomes.getOrDefault(new BlockPos(pos.m_123341_(), 0, pos.m_123343_()), defaultBiome)); }

   // ---- blocks ----
   @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
   @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
   @Override public FluidState m_6425_(BlockPos pos) { return water.getOrDefault(pos, false) ? FluidState.WATER : FluidState.EMPTY; }
   public void setWater(BlockPos pos, boolean w) { water.put(pos, w); }
   public boolean m_46749_(BlockPos pos) { return true; }

   @Override
   public int m_6924_(Heightmap.Types type, int x, int z) {
      // Any non-air block counts for every heightmap type, and water set through setWater is
      // ignored. In Minecraft each type tests its own blocks.
      int top = m_141937_();
      for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet())
         if (e.getKey().m_123341_() == x && e.getKey().m_123343_() == z && !e.getValue().m_60795_()) top = Math.max(top, e.getKey().m_123342_() + 1);
      return top;
   }

   public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

   /** Sets a block as the game does: removal hook, block entity, placement hook, then neighbour shape updates. */
   @Override
   public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
      BlockState old = m_8055_(pos);
      if (old == state) return false;
      if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
      if (!f_46443_) old.m_60753_(this, pos, state, false);
      if (old.m_60734_() != state.m_60734_()) {
         BlockEntity be = blockEntities.remove(pos);
         if (be != null) be.m_7651_();
         if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity nbe = eb.m_142194_(pos, state);
            if (nbe != null) { nbe.m_142339_(this); blockEntities.put(pos, nbe); }
         }
         // This runs only when the block changes. Minecraft calls the placement hook on every
         // state change.
         if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
      } else if (blockEntities.get(pos) != null) blockEntities.get(pos).m_155250_(state);
      // Only shape updates run here. Unlike Minecraft, there are no neighbour-changed calls for
      // flag 1 and no 512-deep limit on the chain.
      if ((flags & 16) == 0) {
         for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            if (ns.m_60795_()) continue;
            BlockState updated = ns.m_60728_(d.getOpposite(), state, this, np, pos);
            if (updated != ns) {
               if (updated.m_60795_()) m_46953_(np, true, null);
               else m_7731_(np, updated, flags);
            }
         }
      }
      return true;
   }

   /**
    * It always sets air and ignores moving. Minecraft puts back the fluid's block, so a
    * waterlogged block leaves water behind.
    */
   @Override public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

   public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
      BlockState state = m_8055_(pos);
      if (state.m_60795_()) return false;
      effects.add(new Effect("level_event", "2001", pos));
      if (drop) Block.m_49950_(state, this, pos);
      return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
   }

   public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {}

   // ---- entities ----
   @Override public boolean m_7967_(Entity e) { if (!entities.contains(e)) { entities.add(e); e.setLevel(this); } return true; }
   public void removeEntity(Entity e) { entities.remove(e); }
   public List<Entity> entities() { return entities; }
   public Entity m_6815_(int id) { for (Entity e : entities) if (e.m_19879_() == id) return e; return null; }
   public abstract List<? extends Player> m_6907_();

   @Override
   @SuppressWarnings("unchecked")
   public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
      List<T> out = new ArrayList<>();
      // This drops entities that are not alive and keeps spectators. Minecraft skips spectators
      // but returns dying entities still in the level.
      for (Entity e : new ArrayList<>(entities)) if (type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(box)) out.add((T) e);
      return out;
   }

   // ---- recorded effects ----
   @Override public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { effects.add(new Effect("sound", sound.toString(), pos)); }
   @Override public void m_46796_(int eventId, BlockPos pos, int data) { effects.add(new Effect("level_event", Integer.toString(eventId), pos)); }
   public void m_7106_(net.minecraft.core.particles.ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { effects.add(new Effect("particle", p.name(), BlockPos.containing(x, y, z))); }

   /** One game tick: time, then every block entity ticker, as the game does. */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public void tickBlockEntities() {
      for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
         if (be.m_58901_()) continue;
         BlockState state = m_8055_(be.m_58899_());
         if (state.m_60734_() instanceof EntityBlock eb && be.m_58903_() != null) {
            // The ticker is asked for anew each tick. Minecraft fetches it when the block entity
            // is placed or its state changes.
            BlockEntityTicker t = eb.m_142354_(this, state, be.m_58903_());
            if (t != null) t.m_155252_(this, be.m_58899_(), state, be);
         }
      }
   }

   public void advanceTime() { gameTime++; }
   public Map<BlockPos, BlockState> blocks() { return blocks; }
}
