// Stand-in for Minecraft's NarratableEntry.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
