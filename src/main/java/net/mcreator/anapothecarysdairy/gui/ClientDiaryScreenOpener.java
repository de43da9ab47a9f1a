/*
 * Creates a new DiaryScreen on every call and hands it to the running client.
 */
package net.mcreator.anapothecarysdairy.gui;

import net.minecraft.client.Minecraft;

public class ClientDiaryScreenOpener {
    public static void open() {
        Minecraft.m_91087_().m_91152_(new DiaryScreen());
    }
}
