/*
 * Shows the client a chat message built on the server, which may carry § colour codes. At most 512
 * characters travel, and the client shows them to the local player on its main thread.
 */
package com.elrenix.network.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public class MessagePacket {
    private final String msg;
    public MessagePacket(String msg) { this.msg = msg; }
    public static void encode(MessagePacket p, FriendlyByteBuf buf) { buf.m_130072_(p.msg, 512); }
    public static MessagePacket decode(FriendlyByteBuf buf) { return new MessagePacket(buf.m_130136_(512)); }
    public static void handle(MessagePacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // If there is no local player, the text is dropped.
            if (player != null)
                player.m_5661_(Component.m_237113_(p.msg), false);
        });
        ctx.get().setPacketHandled(true);
    }
}
