// Stand-in for Minecraft 1.19.4: who runs a command, with his permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server, int permissionLevel) {
        this.player = player;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer m_81377_() { return server; }

    public void m_81354_(Component message, boolean allowLogging) {
        // allowLogging is ignored here, while Minecraft with it set also tells other operators and
        // the server log.
        if (player != null) player.m_5661_(message, false);
    }

    public void m_81352_(Component message) {
        if (player != null) player.m_5661_(Component.m_237113_("\u00a7c" + message.getString()), false);
    }
}
