// Stand-in for Minecraft's Model: drawing it records it into the buffer.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class Model {
   /**
    * Records the class name; draws nothing.
    */
   public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
      buffer.drawn.add(getClass().getSimpleName());
   }
}
