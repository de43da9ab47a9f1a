// Stand-in for Minecraft's Entity: position, level, persistent data and capabilities.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
   private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
   private int id = NEXT_ID.getAndIncrement();
   private UUID uuid = UUID.randomUUID();
   private Level level;
   private double x, y, z;
   private float yRot, xRot;
   private Vec3 deltaMovement = Vec3.ZERO;
   private CompoundTag persistentData;
   private boolean shiftKeyDown, inWater, removed;
   private int airSupply = 300;
   /**
    * Seeded from the entity id, so runs repeat; the game's entity random is unseeded.
    */
   protected final RandomSource random = RandomSource.m_216335_(id);
   public int f_19797_;
   public float f_19789_;
   public boolean f_19864_;

   protected Entity(Level level) {
      super(Entity.class);
      this.level = level;
      gatherCapabilities();
   }

   public int m_19879_() { return id; }
   public UUID m_20148_() { return uuid; }
   public void setUUID(UUID uuid) { this.uuid = uuid; }
   public Level m_9236_() { return level; }
   public void setLevel(Level level) { this.level = level; }
   public double m_20185_() { return x; }
   public double m_20186_() { return y; }
   public double m_20189_() { return z; }
   public double m_20188_() { return y + m_20206_() * 0.85; }
   public float m_146908_() { return yRot; }
   public float m_146909_() { return xRot; }
   public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }
   /**
    * Height and width are fixed for every entity here; the game takes them from the entity type's
    * dimensions.
    */
   public float m_20206_() { return 1.8F; }
   public float getBbWidth() { return 0.6F; }
   public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
   public Vec3 m_20182_() { return new Vec3(x, y, z); }
   public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
   public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
   public RandomSource m_217043_() { return random; }
   public MinecraftServer m_20194_() { return level == null ? null : level.getServer(); }
   public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; }
   public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }

   public AABB m_20191_() {
      double w = getBbWidth() / 2;
      return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
   }

   public Vec3 m_20184_() { return deltaMovement; }
   public void m_20256_(Vec3 v) { deltaMovement = v; }
   public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
   public boolean m_6144_() { return shiftKeyDown; }
   public void m_20260_(boolean down) { shiftKeyDown = down; }
   /**
    * A plain flag set through setInWater; the game recomputes it from touching water each tick.
    */
   public boolean m_20069_() { return inWater; }
   public void setInWater(boolean water) { inWater = water; }
   public boolean m_20071_() { return inWater || level.m_46758_(m_20183_()) || level.m_46758_(BlockPos.containing(x, y + m_20206_(), z)); }
   public int m_6062_() { return 300; }
   public int m_20146_() { return airSupply; }
   public void m_20301_(int air) { airSupply = air; }
   public Iterable<ItemStack> m_6168_() { return java.util.List.of(); }
   public boolean m_6469_(DamageSource source, float amount) { return false; }
   public boolean m_6084_() { return !removed; }
   public boolean m_213877_() { return removed; }
   public void m_146870_() { removed = true; }
   /**
    * Uses the class name; the game gives the custom name or the entity type's name.
    */
   public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }
   public Component m_5446_() { return m_7755_(); }

   public CompoundTag getPersistentData() {
      if (persistentData == null) persistentData = new CompoundTag();
      return persistentData;
   }

   /** One game tick; subclasses add their own work. */
   public void m_8119_() { f_19797_++; }

   /**
    * The game writes Pos as a list, UUID as an int array, plus motion and rotation.
    */
   public CompoundTag saveWithoutId(CompoundTag tag) {
      tag.m_128347_("X", x); tag.m_128347_("Y", y); tag.m_128347_("Z", z);
      tag.m_128356_("UUIDMost", uuid.getMostSignificantBits());
      tag.m_128356_("UUIDLeast", uuid.getLeastSignificantBits());
      if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
      tag.m_128365_("ForgeCaps", serializeCaps());
      addAdditionalSaveData(tag);
      return tag;
   }

   public void load(CompoundTag tag) {
      m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
      uuid = new UUID(tag.m_128454_("UUIDMost"), tag.m_128454_("UUIDLeast"));
      if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
      deserializeCaps(tag.m_128469_("ForgeCaps"));
      readAdditionalSaveData(tag);
   }

   protected void addAdditionalSaveData(CompoundTag tag) {}
   protected void readAdditionalSaveData(CompoundTag tag) {}
}
