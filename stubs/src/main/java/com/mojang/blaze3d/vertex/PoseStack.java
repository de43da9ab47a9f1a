// Stand-in for Mojang's PoseStack: a stack of 2D offsets and scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
   private final Deque<float[]> stack = new ArrayDeque<>();

   public PoseStack() { stack.push(new float[] {0, 0, 1}); }

   public void m_85836_() { stack.push(stack.peek().clone()); }
   public void m_85849_() { if (stack.size() > 1) stack.pop(); }
   public void m_252880_(float x, float y, float z) { float[] t = stack.peek(); t[0] += x * t[2]; t[1] += y * t[2]; }
   /**
    * Ignores sy and sz, unlike Mojang's.
    */
   public void m_85841_(float sx, float sy, float sz) { stack.peek()[2] *= sx; }
   /** The current transform as {dx, dy, scale}. */
   public float[] current() { return stack.peek(); }
}
