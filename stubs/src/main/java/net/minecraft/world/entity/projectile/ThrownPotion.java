// Stand-in for Minecraft's ThrownPotion: on a hit its potion's effects reach living entities within 4 blocks, weaker with distance.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownPotion extends ThrowableItemProjectile {
   public ThrownPotion(Level level, LivingEntity thrower) {
      super(level);
      m_5602_(thrower);
      m_6034_(thrower.m_20185_(), thrower.m_20188_() - 0.1, thrower.m_20189_());
   }

   @Override
   protected void m_6532_(HitResult hit) {
      if (m_9236_().f_46443_) return;
      // Unlike the game, the entity hit directly gets no full strength (scale 1), and entities
      // unaffected by potions are not skipped.
      for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(4.0, 2.0, 4.0))) {
         double d = m_20280_(e);
         if (d >= 16.0) continue;
         double scale = 1.0 - Math.sqrt(d) / 4.0;
         for (MobEffectInstance inst : PotionUtils.m_43547_(m_7846_())) {
            int ticks = (int) (scale * inst.m_19557_() + 0.5);
            if (inst.m_19544_().m_8093_()) inst.m_19544_().m_19461_(this, m_19749_(), e, inst.m_19564_(), scale);
            else if (ticks > 20) e.m_147207_(new MobEffectInstance(inst.m_19544_(), ticks, inst.m_19564_(), inst.m_19571_(), inst.m_19572_()), m_19749_());
         }
      }
      m_146870_();
   }
}
