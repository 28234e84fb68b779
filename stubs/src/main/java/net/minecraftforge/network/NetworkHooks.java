// Stand-in for Forge 45: opens a menu on the server and its screen on the player's client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        player.containerMenu = menu;
        if (player.hasClient()) MenuScreens.create(menu.getType(), Minecraft.m_91087_(), id, provider.getDisplayName());
    }
}
