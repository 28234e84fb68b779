// Stand-in for Minecraft 1.19.4: the GUI font, six pixels a character.
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;

public class Font {
    public int width(String text) { return ChatFormatting.stripFormatting(text).length() * 6; }
}
