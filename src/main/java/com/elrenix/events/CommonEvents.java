/*
 * Forge event handlers that give players a wallet capability and keep its balance both across
 * respawn and in step with the client. The wallet attached here is what the other handlers read. A
 * respawn copies the old entity's balance into the new one. Login and dimension changes send the
 * full current balance to that player alone in a SyncBalancePacket.
 */
package com.elrenix.events;

import com.elrenix.capability.WalletCapability;
import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.SyncBalancePacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class CommonEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Every Player entity gets the provider, not only ServerPlayer, so the capability exists
        // for any player this event fires on.
        if (event.getObject() instanceof Player) {
            event.addCapability(WalletCapability.KEY, new WalletCapability.WalletProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Respawning builds a new player entity with its own wallet. Copying the old balance
        // across keeps money from being lost on death. Forge has already invalidated the dead
        // player's capabilities, so they are revived for the copy and invalidated again after.
        event.getOriginal().reviveCaps();
        // The nested ifPresent calls copy nothing unless both the old and the new entity carry a
        // wallet.
        event.getOriginal().getCapability(WalletCapability.WALLET).ifPresent(oldW ->
            event.getEntity().getCapability(WalletCapability.WALLET).ifPresent(newW ->
                newW.setBalance(oldW.getBalance())));
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match is needed because PacketDistributor.PLAYER takes a ServerPlayer
        // supplier. Any other player type sends nothing.
        if (event.getEntity() instanceof ServerPlayer sp) {
            sp.getCapability(WalletCapability.WALLET).ifPresent(wallet ->
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                    new SyncBalancePacket(wallet.getBalance())));
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            // The packet holds the whole balance, not a change, so resending it after a dimension
            // switch simply overwrites the client's value.
            sp.getCapability(WalletCapability.WALLET).ifPresent(wallet ->
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp),
                    new SyncBalancePacket(wallet.getBalance())));
        }
    }
}
