// Stand-in for Minecraft 1.19.4: a player on the server.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int containerCounter;
    public AbstractContainerMenu containerMenu;

    public ServerPlayer(MinecraftServer server, String name) {
        super(name, new Inventory());
        this.server = server;
    }

    @Override
    public MinecraftServer m_20194_() { return server; }

    /** Only the local player has a client in this process; the others joined from the console. */
    public boolean hasClient() { return m_7755_().getString().equals(server.getSingleplayerName()); }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    /** The local player's client shows the message; another player's is printed with his name. */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        if (hasClient()) Minecraft.m_91087_().f_91074_.m_5661_(message, actionBar);
        else Minecraft.show("[to " + m_7755_().getString() + "] " + message.getString());
    }
}
