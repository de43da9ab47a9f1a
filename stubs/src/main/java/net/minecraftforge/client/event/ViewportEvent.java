// Stand-in for Forge's ViewportEvent: the fog colour and camera angles computed for a frame.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
   private final double partialTick;

   protected ViewportEvent(double partialTick) { this.partialTick = partialTick; }

   public double getPartialTick() { return partialTick; }

   public static class ComputeFogColor extends ViewportEvent {
      private float red, green, blue;

      public ComputeFogColor(double partialTick, float red, float green, float blue) { super(partialTick); this.red = red; this.green = green; this.blue = blue; }
      public float getRed() { return red; }
      public float getGreen() { return green; }
      public float getBlue() { return blue; }
      public void setRed(float v) { red = v; }
      public void setGreen(float v) { green = v; }
      public void setBlue(float v) { blue = v; }
   }

   public static class ComputeCameraAngles extends ViewportEvent {
      private float yaw, pitch, roll;

      public ComputeCameraAngles(double partialTick, float yaw, float pitch, float roll) { super(partialTick); this.yaw = yaw; this.pitch = pitch; this.roll = roll; }
      public float getYaw() { return yaw; }
      public float getPitch() { return pitch; }
      public float getRoll() { return roll; }
      public void setYaw(float v) { yaw = v; }
      public void setPitch(float v) { pitch = v; }
      public void setRoll(float v) { roll = v; }
   }
}
