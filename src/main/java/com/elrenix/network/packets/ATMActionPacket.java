/*
 * Serves the ATM screen's requests on the server. Each packet carries an action, an amount and a
 * target name, written and read in that fixed order. handle runs on the server thread and
 * dispatches to depositAll, withdraw or transfer, or reads the balance itself. It then sends the
 * player the resulting text as a MessagePacket and the fresh balance as a SyncBalancePacket. Money
 * lives in the player's WalletCapability wallet in integer units, where COIN_1 is worth 1 and
 * BILL_100 is worth 10000. syncBalance is public and is reused by the bank card and shop packets.
 */
package com.elrenix.network.packets;

import com.elrenix.capability.WalletCapability;
import com.elrenix.items.BillItem;
import com.elrenix.items.CoinItem;
import com.elrenix.items.ModItems;
import com.elrenix.network.NetworkHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Paquete servidor-side del ATM.
 * Acciones: DEPOSIT_ALL, WITHDRAW, TRANSFER, GET_BALANCE
 */
public class ATMActionPacket {

    /**
     * Written with m_130068_ and read back with m_130066_(Action.class), so client and server need
     * the same constant list.
     */
    public enum Action { DEPOSIT_ALL, WITHDRAW, TRANSFER, GET_BALANCE }

    private final Action action;
    /**
     * Only WITHDRAW and TRANSFER read amount; only TRANSFER reads target.
     */
    private final long   amount;
    private final String target;

    public ATMActionPacket(Action action, long amount, String target) {
        this.action = action; this.amount = amount; this.target = target;
    }

    // ── Encode / Decode ───────────────────────────────────────────────────────
    public static void encode(ATMActionPacket p, FriendlyByteBuf buf) {
        buf.m_130068_(p.action);
        buf.writeLong(p.amount);
        // A null target travels as an empty string; the 64 here must match the limit decode reads
        // with.
        buf.m_130072_(p.target != null ? p.target : "", 64);
    }

    public static ATMActionPacket decode(FriendlyByteBuf buf) {
        // Reads in the order encode wrote: action, amount, target.
        return new ATMActionPacket(buf.m_130066_(Action.class), buf.readLong(), buf.m_130136_(64));
    }

    // ── Handle (servidor) ─────────────────────────────────────────────────────
    public static void handle(ATMActionPacket p, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the body to the main server thread, so inventory and wallet changes do
        // not run on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending player there is no one to act for or reply to, so nothing happens.
            if (player == null) return;

            String result = switch (p.action) {
                case DEPOSIT_ALL  -> depositAll(player);
                case WITHDRAW     -> withdraw(player, p.amount);
                case TRANSFER     -> transfer(player, p.target, p.amount);
                case GET_BALANCE  -> {
                    long bal = getBalance(player);
                    NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                        new SyncBalancePacket(bal));
                    yield "§aSaldo: " + CoinItem.formatValue(bal);
                }
            };

            // Every outcome, failures included, ends with a chat message and a balance sync, so
            // the client's balance display refreshes even when nothing changed.
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new MessagePacket(result));
            syncBalance(player);
        });
        ctx.get().setPacketHandled(true);
    }

    // ── Depositar todas las monedas y billetes del inventario ─────────────────
    private static String depositAll(ServerPlayer player) {
        Inventory inv = player.m_150109_();
        long total = 0;
        // Each CoinItem or BillItem stack in inv.f_35974_ adds its value for its whole count and
        // is emptied by setting the count to 0; other items are left untouched.
        for (ItemStack s : inv.f_35974_) {
            if (s.m_41720_() instanceof CoinItem c) {
                total += c.getTotalValue(s.m_41613_());
                s.m_41764_(0);
            } else if (s.m_41720_() instanceof BillItem b) {
                total += b.getTotalValue(s.m_41613_());
                s.m_41764_(0);
            }
        }
        // With nothing found, the wallet is not touched.
        if (total == 0) return "§eNo tienes dinero físico para depositar.";
        final long t = total;
        player.getCapability(WalletCapability.WALLET).ifPresent(w -> w.deposit(t));
        return "§aDepositaste " + CoinItem.formatValue(total);
    }

    // ── Retirar cierta cantidad en billetes y monedas ─────────────────────────
    private static String withdraw(ServerPlayer player, long amount) {
        // All checks run before any change: a positive amount, a wallet present and enough
        // balance.
        if (amount <= 0) return "§cCantidad inválida.";
        WalletCapability.IWallet w = player.getCapability(WalletCapability.WALLET).orElse(null);
        if (w == null) return "§cError de billetera.";
        if (w.getBalance() < amount) return "§cSaldo insuficiente: " + CoinItem.formatValue(w.getBalance());

        // The full amount is debited first; whatever give cannot hand out is deposited back below,
        // so the net debit equals what the player received.
        w.withdraw(amount);
        long rem = amount;

        // Payout is greedy from the largest denomination down, with rem passed along. For example,
        // 12345 gives one BILL_100 (2345 left), one BILL_20 (345), three BILL_1 (45), one COIN_25
        // (20) and two COIN_10 (0).
        rem = give(player, ModItems.BILL_100.get(), 10000, rem);
        rem = give(player, ModItems.BILL_50.get(), 5000,  rem);
        rem = give(player, ModItems.BILL_20.get(), 2000,  rem);
        rem = give(player, ModItems.BILL_10.get(), 1000,  rem);
        rem = give(player, ModItems.BILL_5.get(),  500,   rem);
        rem = give(player, ModItems.BILL_1.get(),  100,   rem);
        rem = give(player, ModItems.COIN_50.get(), 50,    rem);
        rem = give(player, ModItems.COIN_25.get(), 25,    rem);
        rem = give(player, ModItems.COIN_10.get(), 10,    rem);
        rem = give(player, ModItems.COIN_5.get(),  5,     rem);
        rem = give(player, ModItems.COIN_1.get(),  1,     rem);
        // What found no room in the inventory stays in the account.
        w.deposit(rem);

        // Only the value that reached the inventory, amount - rem, is reported.
        return "§aRetiraste " + CoinItem.formatValue(amount - rem);
    }

    /**
     * Hands out items worth val each for as much of rem as they cover, and returns the value still
     * unpaid. Items go in chunks of at most 64 through m_36356_, which returns whether all fit and
     * leaves the unplaced part as the stack's count. The first chunk that doesn't fully fit stops
     * the loop.
     */
    private static long give(ServerPlayer player, Item item, long val, long rem) {
        // When rem is below val, this denomination gives nothing and rem passes through unchanged.
        if (rem < val) return rem;
        // For example, with rem 25000 and val 10000, count is 2; if only one bill fits, count ends
        // at 1 and 5000 + 1 * 10000 = 15000 is returned.
        long count = rem / val;
        while (count > 0) {
            int stackSize = (int) Math.min(count, 64);
            ItemStack stack = new ItemStack(item, stackSize);
            boolean all = player.m_36356_(stack);
            // count drops by what was actually placed: stackSize minus the leftover count.
            count -= stackSize - stack.m_41613_();
            if (!all) break;
        }
        // The value that did not fit goes on to the smaller bills and coins.
        return rem % val + count * val;
    }

    // ── Transferir a otro jugador ─────────────────────────────────────────────
    private static String transfer(ServerPlayer sender, String targetName, long amount) {
        if (amount <= 0) return "§cCantidad inválida.";
        MinecraftServer server = sender.m_20194_();
        if (server == null) return "§cError del servidor.";
        // The target is looked up by name through m_6846_().m_11255_; a null result is reported as
        // not online.
        ServerPlayer target = server.m_6846_().m_11255_(targetName);
        if (target == null) return "§c" + targetName + " no está en línea.";
        // A reference comparison, so naming yourself is refused before any wallet is touched.
        if (target == sender) return "§cNo puedes transferirte a ti mismo.";

        WalletCapability.IWallet sw = sender.getCapability(WalletCapability.WALLET).orElse(null);
        WalletCapability.IWallet tw = target.getCapability(WalletCapability.WALLET).orElse(null);
        if (sw == null || tw == null) return "§cError de billetera.";
        // sw.transfer decides whether the sender can pay; on false the reply shows the sender's
        // current balance.
        if (!sw.transfer(tw, amount)) return "§cSaldo insuficiente: " + CoinItem.formatValue(sw.getBalance());

        // The recipient gets a chat notice and its own balance sync here, because handle only
        // syncs the sender.
        target.m_5661_(Component.m_237113_(
            "§a[Banco] " + sender.m_7755_().getString()
            + " te transfirió " + CoinItem.formatValue(amount)), false);
        syncBalance(target);
        return "§aTransferiste " + CoinItem.formatValue(amount) + " a " + targetName;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────
    private static long getBalance(ServerPlayer player) {
        // A player without the wallet capability reads as 0.
        return player.getCapability(WalletCapability.WALLET)
            .map(WalletCapability.IWallet::getBalance).orElse(0L);
    }

    /**
     * Sends nothing if the player has no wallet.
     */
    public static void syncBalance(ServerPlayer player) {
        player.getCapability(WalletCapability.WALLET).ifPresent(w ->
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncBalancePacket(w.getBalance())));
    }
}
