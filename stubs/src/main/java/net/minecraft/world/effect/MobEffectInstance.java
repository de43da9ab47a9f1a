// Stand-in for Minecraft's MobEffectInstance: an effect with duration and amplifier on an entity.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
   private final MobEffect effect;
   private int duration;
   private int amplifier;
   private boolean ambient, visible, showIcon;
   /** A weaker application that outlasts this one; it takes over when this one runs out. */
   private MobEffectInstance hidden;

   public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
   public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
   public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
   public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }

   public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
      this.effect = effect;
      this.duration = duration;
      this.amplifier = amplifier;
      this.ambient = ambient;
      this.visible = visible;
      this.showIcon = showIcon;
   }

   public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

   public MobEffect m_19544_() { return effect; }
   public int m_19557_() { return duration; }
   public int m_19564_() { return amplifier; }
   public boolean m_19571_() { return ambient; }
   public boolean m_19572_() { return visible; }
   public boolean m_19575_() { return showIcon; }
   public String m_19576_() { return effect.m_19481_(); }

   /** Merges a new application into this one, as the game does: a stronger one replaces (what it cuts short is kept hidden), a longer equal one extends, a longer weaker one is kept hidden. */
   public boolean m_19558_(MobEffectInstance other) {
      boolean changed = false;
      if (other.amplifier > amplifier) {
         if (duration > other.duration) {
            MobEffectInstance old = new MobEffectInstance(this);
            old.hidden = hidden;
            hidden = old;
         }
         amplifier = other.amplifier;
         duration = other.duration;
         changed = true;
      } else if (other.amplifier == amplifier && other.duration > duration) {
         duration = other.duration;
         changed = true;
      } else if (other.duration > duration) {
         if (hidden == null) hidden = new MobEffectInstance(other);
         else hidden.m_19558_(other);
      }
      // Any ambient difference is copied and counts as a change; the game only switches ambient
      // off, or follows the new value when something else changed.
      if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
      if (other.visible != visible) { visible = other.visible; changed = true; }
      // showIcon is never merged, unlike the game.
      return changed;
   }

   /** One game tick on the entity; false once the effect has run out. */
   public boolean m_19552_(LivingEntity entity) {
      if (duration > 0) {
         if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
         duration--;
         for (MobEffectInstance h = hidden; h != null; h = h.hidden) h.duration--;
         // The game notifies the entity when the hidden one takes over; this stub does not.
         if (duration == 0 && hidden != null) {
            amplifier = hidden.amplifier;
            duration = hidden.duration;
            ambient = hidden.ambient;
            visible = hidden.visible;
            showIcon = hidden.showIcon;
            hidden = hidden.hidden;
         }
      }
      return duration > 0;
   }

   /**
    * The hidden application is not saved, unlike the game, so it is lost on reload.
    */
   public CompoundTag m_19555_(CompoundTag tag) {
      tag.m_128405_("Id", MobEffect.m_19459_(effect));
      tag.putByte("Amplifier", (byte) amplifier);
      tag.m_128405_("Duration", duration);
      tag.m_128379_("Ambient", ambient);
      tag.m_128379_("ShowParticles", visible);
      tag.m_128379_("ShowIcon", showIcon);
      return tag;
   }

   public static MobEffectInstance m_19560_(CompoundTag tag) {
      MobEffect effect = MobEffect.m_19453_(tag.m_128451_("Id"));
      if (effect == null) return null;
      return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.getByte("Amplifier"), tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
   }

   @Override public int compareTo(MobEffectInstance o) { return Integer.compare(o.duration, duration); }
   @Override public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
   /**
    * Ignores ambient, which the game's equals also compares.
    */
   @Override public boolean equals(Object o) { return o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration && m.amplifier == amplifier; }
   @Override public int hashCode() { return effect.hashCode() * 31 + duration * 7 + amplifier; }
}
