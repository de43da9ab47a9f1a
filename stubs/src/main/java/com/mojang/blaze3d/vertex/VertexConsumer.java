// Stand-in for Mojang's VertexConsumer: here it records what was drawn into it, by name.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
   public final String renderType;
   public final List<String> drawn = new ArrayList<>();

   public VertexConsumer(String renderType) { this.renderType = renderType; }
}
