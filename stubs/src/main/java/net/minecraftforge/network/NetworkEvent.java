// Stand-in for Forge 45: a packet's context: who sent it, and its work.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The sending player for a packet to the server, null for one to the client. */
        public ServerPlayer getSender() { return sender; }

        /** One thread runs the client and the server here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The work ran already, so nothing waits on this mark. */
        public void setPacketHandled(boolean handled) {}
    }
}
