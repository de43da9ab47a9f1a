// Stand-in for Forge's NamedGuiOverlay: one layer of the in-game GUI, compared by identity.
package net.minecraftforge.client.gui.overlay;

public final class NamedGuiOverlay {}
