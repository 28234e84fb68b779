// Stand-in for Forge 45: a channel that encodes each message to bytes and decodes it on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    /** From the local client to its player on the integrated server. */
    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        deliver(message, mc.getSingleplayerServer().m_6846_().m_11255_(mc.f_91074_.m_7755_().getString()));
    }

    /** Only the local player has a client here; a packet for anyone else reaches no one. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.player().hasClient()) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(sent.index());
        sent.encoder().accept(message, buf);
        // The bytes are decoded and handled at once on the calling thread; Forge sends them over
        // the connection and handles them on the receiving side.
        decodeAndHandle(buf, sender);
    }

    @SuppressWarnings("unchecked")
    private <M> void decodeAndHandle(FriendlyByteBuf buf, ServerPlayer sender) {
        Message<M> received = (Message<M>) byIndex.get(buf.readInt());
        M message = received.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(message, () -> context);
    }
}
