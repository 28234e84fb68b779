/*
 * Pushes one balance value to the client. The long is written and read as a single field, and
 * handle stores it in ClientData.balance.
 */
package com.elrenix.network.packets;

import com.elrenix.client.ClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncBalancePacket {
    private final long balance;

    public SyncBalancePacket(long balance) {
        this.balance = balance;
    }

    public static void encode(SyncBalancePacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.balance);
    }

    public static SyncBalancePacket decode(FriendlyByteBuf buf) {
        return new SyncBalancePacket(buf.readLong());
    }

    public static void handle(SyncBalancePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The value overwrites the previous balance outright, and the update runs as queued work.
        ctx.get().enqueueWork(() -> ClientData.balance = msg.balance);
        ctx.get().setPacketHandled(true);
    }
}
