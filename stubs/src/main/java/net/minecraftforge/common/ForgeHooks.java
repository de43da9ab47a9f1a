// Stand-in for Forge's ForgeHooks: the crop growth events.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeHooks {
   public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
      BlockEvent.CropGrowEvent.Pre ev = new BlockEvent.CropGrowEvent.Pre(level, pos, state);
      MinecraftForge.EVENT_BUS.post(ev);
      return ev.getResult() == Event.Result.ALLOW || ev.getResult() == Event.Result.DEFAULT && def;
   }

   public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
      MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(level, pos, state, level.m_8055_(pos)));
   }
}
