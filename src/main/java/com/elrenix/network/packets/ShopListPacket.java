/*
 * Sends the shop's enabled entries to the client in one packet. fromManager takes a snapshot from
 * ShopPriceManager, encode writes a count and then each entry's fields, decode reads them back in
 * the same order, and handle queues the replacement of ClientData.shopEntries.
 */
package com.elrenix.network.packets;

import com.elrenix.client.ClientData;
import com.elrenix.util.ShopPriceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ShopListPacket {

    public record Entry(String itemId, String displayName, long buyPrice, long sellPrice) {}

    public final List<Entry> entries;
    public ShopListPacket(List<Entry> entries) { this.entries = entries; }

    /**
     * Entries with enabled false are left out, and the list follows the manager's insertion order.
     */
    public static ShopListPacket fromManager() {
        List<Entry> list = new ArrayList<>();
        ShopPriceManager.getAllEntries().forEach((id, e) -> {
            if (e.enabled) list.add(new Entry(id, e.displayName, e.buyPrice, e.sellPrice));
        });
        return new ShopListPacket(list);
    }

    public static void encode(ShopListPacket p, FriendlyByteBuf buf) {
        buf.writeInt(p.entries.size());
        for (Entry e : p.entries) {
            buf.m_130072_(e.itemId, 256);
            buf.m_130072_(e.displayName, 256);
            buf.writeLong(e.buyPrice);
            buf.writeLong(e.sellPrice);
        }
    }

    /**
     * The read order must match encode exactly: count, two strings with the 256 limit, buy, then
     * sell.
     */
    public static ShopListPacket decode(FriendlyByteBuf buf) {
        int n = buf.readInt();
        List<Entry> list = new ArrayList<>();
        for (int i = 0; i < n; i++)
            list.add(new Entry(buf.m_130136_(256), buf.m_130136_(256), buf.readLong(), buf.readLong()));
        return new ShopListPacket(list);
    }

    public static void handle(ShopListPacket p, Supplier<NetworkEvent.Context> ctx) {
        // The whole list reference is replaced, so an entry missing from this packet vanishes on
        // the client.
        ctx.get().enqueueWork(() -> ClientData.shopEntries = p.entries);
        ctx.get().setPacketHandled(true);
    }
}
