// Stand-in for Minecraft 1.19.4: the client, with its player, open screen and integrated server.
package net.minecraft.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen screen;
    public final Font font = new Font();
    private MinecraftServer server;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public MinecraftServer getSingleplayerServer() { return server; }

    public void setSingleplayerServer(MinecraftServer server) { this.server = server; }

    /** What the game shows the person at the console: chat lines, feedback, screens. */
    public static void show(String line) { System.out.println(ChatFormatting.stripFormatting(line)); }
}
