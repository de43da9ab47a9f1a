// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter, EntityGetter {
   Holder<Biome> m_204166_(BlockPos pos);
   int m_6924_(Heightmap.Types type, int x, int z);
   boolean m_5776_();
}
