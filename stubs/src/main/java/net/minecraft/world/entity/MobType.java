// Stand-in for Minecraft's MobType (a constant per kind of mob, not a registry).
package net.minecraft.world.entity;

public class MobType {
   public static final MobType f_21640_ = new MobType();
   public static final MobType f_21641_ = new MobType();
   public static final MobType f_21642_ = new MobType();
   public static final MobType UNDEFINED = f_21640_;
   public static final MobType UNDEAD = f_21641_;
   public static final MobType ARTHROPOD = f_21642_;
}
