/*
 * Serves the bank card screen on the server, using the same wire layout as ATMActionPacket: an
 * enum action, a long amount and a target of at most 64 characters. It only reads the balance or
 * transfers between online players. handle runs on the server thread, replies with a MessagePacket
 * and finishes with ATMActionPacket.syncBalance for the sender.
 */
package com.elrenix.network.packets;

import com.elrenix.capability.WalletCapability;
import com.elrenix.items.CoinItem;
import com.elrenix.network.NetworkHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Paquete servidor-side de la tarjeta bancaria.
 * Acciones: TRANSFER, GET_BALANCE
 */
public class BankCardActionPacket {

    public enum Action { TRANSFER, GET_BALANCE }

    private final Action action;
    private final long   amount;
    private final String target;

    public BankCardActionPacket(Action action, long amount, String target) {
        this.action = action; this.amount = amount; this.target = target;
    }

    public static void encode(BankCardActionPacket p, FriendlyByteBuf buf) {
        buf.m_130068_(p.action);
        buf.writeLong(p.amount);
        // A null target is sent as an empty string, read back with the same 64 limit.
        buf.m_130072_(p.target != null ? p.target : "", 64);
    }

    public static BankCardActionPacket decode(FriendlyByteBuf buf) {
        return new BankCardActionPacket(buf.m_130066_(Action.class), buf.readLong(), buf.m_130136_(64));
    }

    public static void handle(BankCardActionPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // A packet without a sending player is ignored.
            if (sender == null) return;

            String result;
            // Any action other than GET_BALANCE is treated as TRANSFER; a balance query sends a
            // SyncBalancePacket here and another through syncBalance below.
            if (p.action == Action.GET_BALANCE) {
                long bal = sender.getCapability(WalletCapability.WALLET)
                    .map(WalletCapability.IWallet::getBalance).orElse(0L);
                NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sender),
                    new SyncBalancePacket(bal));
                result = "§aSaldo: " + CoinItem.formatValue(bal);
            } else {
                result = doTransfer(sender, p.target, p.amount);
            }

            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> sender), new MessagePacket(result));
            ATMActionPacket.syncBalance(sender);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Applies the same checks in the same order as ATMActionPacket.transfer: positive amount,
     * server present, target online by name, target not the sender, both wallets present, then
     * sw.transfer.
     */
    private static String doTransfer(ServerPlayer sender, String targetName, long amount) {
        if (amount <= 0) return "§cCantidad inválida.";
        MinecraftServer server = sender.m_20194_();
        if (server == null) return "§cError.";
        ServerPlayer target = server.m_6846_().m_11255_(targetName);
        if (target == null) return "§c" + targetName + " no está en línea.";
        if (target == sender) return "§cNo puedes transferirte a ti mismo.";

        WalletCapability.IWallet sw = sender.getCapability(WalletCapability.WALLET).orElse(null);
        WalletCapability.IWallet tw = target.getCapability(WalletCapability.WALLET).orElse(null);
        if (sw == null || tw == null) return "§cError.";
        if (!sw.transfer(tw, amount)) return "§cSaldo insuficiente: " + CoinItem.formatValue(sw.getBalance());

        // On success the recipient is told who paid and how much, and its balance is synced, since
        // handle only syncs the sender.
        target.m_5661_(Component.m_237113_(
            "§a[Banco] " + sender.m_7755_().getString()
            + " te transfirió " + CoinItem.formatValue(amount)), false);
        ATMActionPacket.syncBalance(target);
        return "§aTransferiste " + CoinItem.formatValue(amount) + " a " + targetName;
    }
}
