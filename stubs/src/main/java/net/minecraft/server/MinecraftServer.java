// Stand-in for Minecraft 1.19.4: the integrated server on the game directory.
package net.minecraft.server;

import java.io.File;

import net.minecraft.commands.Commands;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final File directory;
    private final String singleplayerName;
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    public final Level overworld = new Level(false);

    public MinecraftServer(File directory, String singleplayerName) {
        this.directory = directory;
        this.singleplayerName = singleplayerName;
    }

    public void start() {
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    /** Every player still on the server is saved. */
    public void stop() {
        // Only player data is saved here; Minecraft's shutdown also saves the levels and posts the
        // stopping events.
        playerList.getPlayers().forEach(playerList::save);
    }

    public PlayerList m_6846_() { return playerList; }

    public File m_6237_() { return directory; }

    public Commands getCommands() { return commands; }

    public String getSingleplayerName() { return singleplayerName; }
}
