// Stand-in for Forge's CapabilityProvider base: objects that carry attached capability providers.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
   private Map<ResourceLocation, ICapabilityProvider> caps;
   private boolean valid = true;
   private final Class<B> baseClass;

   protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

   @SuppressWarnings("unchecked")
   protected final void gatherCapabilities() {
      AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
      MinecraftForge.EVENT_BUS.post(event);
      caps = new LinkedHashMap<>(event.getCapabilities());
   }

   @Override
   public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
      if (!valid || caps == null) return LazyOptional.empty();
      for (ICapabilityProvider p : caps.values()) {
         LazyOptional<T> r = p.getCapability(cap, side);
         if (r.isPresent()) return r;
      }
      return LazyOptional.empty();
   }

   /** As Forge saves them: each serializable provider's NBT under its id. */
   @SuppressWarnings("unchecked")
   public CompoundTag serializeCaps() {
      CompoundTag tag = new CompoundTag();
      if (caps != null) caps.forEach((id, p) -> {
         if (p instanceof INBTSerializable<?> s) tag.m_128365_(id.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
      });
      return tag;
   }

   @SuppressWarnings("unchecked")
   public void deserializeCaps(CompoundTag tag) {
      if (caps != null) caps.forEach((id, p) -> {
         if (p instanceof INBTSerializable<?> s && tag.m_128441_(id.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(tag.get(id.toString()));
      });
   }

   /**
    * Only clears the flag, so LazyOptionals already handed out keep resolving; Forge also runs the
    * invalidation listeners attached during the capability event.
    */
   public void invalidateCaps() { valid = false; }
   public void reviveCaps() { valid = true; }
}
