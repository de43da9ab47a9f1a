// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
   public BlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
      super(block, values, table);
   }

   /**
    * Made lazily here; the game builds every state up front.
    */
   @Override
   protected BlockState create(Map<Property<?>, Comparable<?>> values) { return new BlockState(owner, values, table()); }
}
