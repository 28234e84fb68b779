/*
 * Handles shop purchases and sales on the server. The packet names an item by registry id and
 * gives a count; prices come from ShopPriceManager entries. handle runs on the server thread,
 * sends the result of buy or sell as a MessagePacket and syncs the balance. A purchase debits the
 * wallet and adds items, and a sale removes items and credits the wallet.
 */
package com.elrenix.network.packets;

import com.elrenix.capability.WalletCapability;
import com.elrenix.items.CoinItem;
import com.elrenix.network.NetworkHandler;
import com.elrenix.util.ShopPriceManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/** Paquete servidor-side: BUY y SELL de la tienda. */
public class ShopActionPacket {

    public enum Action { BUY, SELL }

    private final Action action;
    private final String itemId;
    private final int    amount;

    public ShopActionPacket(Action action, String itemId, int amount) {
        this.action = action; this.itemId = itemId; this.amount = amount;
    }

    public static void encode(ShopActionPacket p, FriendlyByteBuf buf) {
        buf.m_130068_(p.action);
        // itemId is limited to 256 characters on both encode and decode.
        buf.m_130072_(p.itemId, 256);
        buf.writeInt(p.amount);
    }

    public static ShopActionPacket decode(FriendlyByteBuf buf) {
        return new ShopActionPacket(buf.m_130066_(Action.class), buf.m_130136_(256), buf.readInt());
    }

    public static void handle(ShopActionPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Anything other than BUY is handled as a sale.
            String result = (p.action == Action.BUY)
                ? buy(player, p.itemId, p.amount)
                : sell(player, p.itemId, p.amount);

            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new MessagePacket(result));
            ATMActionPacket.syncBalance(player);
        });
        ctx.get().setPacketHandled(true);
    }

    private static String buy(ServerPlayer player, String itemId, int amount) {
        ShopPriceManager.ShopEntry e = ShopPriceManager.getEntry(itemId);
        // Unknown or disabled entries are refused before the amount is checked.
        if (e == null || !e.enabled) return "§cEste item no está disponible.";
        if (amount <= 0) return "§cCantidad inválida.";

        // The balance check uses the full requested cost, although only delivered items are
        // charged below.
        long cost = e.buyPrice * amount;
        WalletCapability.IWallet wallet = player.getCapability(WalletCapability.WALLET).orElse(null);
        if (wallet == null) return "§cError de billetera.";
        if (wallet.getBalance() < cost)
            return "§cSaldo insuficiente. Necesitas " + CoinItem.formatValue(cost)
                + " | Tienes " + CoinItem.formatValue(wallet.getBalance());

        // Buscar el item en el registro
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        // An id missing from the registry, or resolving to Items.f_41852_, stops the purchase
        // before any item or money moves.
        if (item == null || item == Items.f_41852_) return "§cItem no encontrado.";

        int rem = amount;
        // Items go in stacks sized by item.m_41459_(); after m_36356_ the stack's count is what
        // didn't fit, and the first partial fit ends the loop. For example, 100 items with size 64
        // and room for 70 place 64, then 6 of 36, leaving rem 30.
        while (rem > 0) {
            int stack = Math.min(rem, item.m_41459_());
            ItemStack given = new ItemStack(item, stack);
            boolean all = player.m_36356_(given);
            rem -= stack - given.m_41613_();
            if (!all) break;
        }
        // Only the items that found room in the inventory are paid for.
        cost = e.buyPrice * (amount - rem);
        // With 70 of 100 delivered and buyPrice 5, 350 is withdrawn; a full inventory yields a
        // purchase of 0 items at cost 0.
        wallet.withdraw(cost);
        return "§aCompraste " + (amount - rem) + "x " + e.displayName
            + " por " + CoinItem.formatValue(cost);
    }

    private static String sell(ServerPlayer player, String itemId, int amount) {
        ShopPriceManager.ShopEntry e = ShopPriceManager.getEntry(itemId);
        if (e == null || !e.enabled) return "§cEste item no se puede vender.";
        if (amount <= 0) return "§cCantidad inválida.";

        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        if (item == null || item == Items.f_41852_) return "§cItem no encontrado.";

        // Contar en inventario y quitar
        int inInv = 0;
        // Matching compares the stack's item by identity across f_35974_.
        for (ItemStack s : player.m_150109_().f_35974_)
            if (s.m_41720_() == item) inInv += s.m_41613_();
        // Nothing is removed unless the full amount is present.
        if (inInv < amount) return "§cNo tienes suficientes. Tienes: " + inInv;

        int rem = amount;
        // Stacks are shrunk in inventory order until rem reaches 0. For example, stacks of 10 and
        // 40 with amount 30 lose 10 and then 20.
        for (ItemStack s : player.m_150109_().f_35974_) {
            if (s.m_41720_() != item || rem <= 0) continue;
            int r = Math.min(rem, s.m_41613_());
            s.m_41774_(r);
            rem -= r;
        }
        // Earnings use the requested amount, which the count check above guarantees was fully
        // removed.
        long earn = e.sellPrice * amount;
        player.getCapability(WalletCapability.WALLET).ifPresent(w -> w.deposit(earn));
        return "§aVendiste " + amount + "x " + e.displayName
            + " por " + CoinItem.formatValue(earn);
    }
}
