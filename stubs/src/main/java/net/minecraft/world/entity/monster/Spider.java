// Stand-in for Minecraft's Spider: an arthropod monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public class Spider extends Monster {
   public Spider(Level level) { super(level); }
   @Override public MobType m_6336_() { return MobType.f_21642_; }
}
