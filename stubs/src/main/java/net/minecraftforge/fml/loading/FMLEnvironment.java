// Stand-in for Forge's FMLEnvironment: the physical side; the host runs server and client in one JVM.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
   /**
    * Assignable here; in Forge this field is final and set once at launch.
    */
   public static Dist dist = Dist.CLIENT;
}
