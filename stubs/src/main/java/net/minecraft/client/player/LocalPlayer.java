// Stand-in for Minecraft 1.19.4: the player on this client; it shares its server player's inventory.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.m_7755_().getString(), serverPlayer.m_150109_());
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { Minecraft.show(message.getString()); }
}
