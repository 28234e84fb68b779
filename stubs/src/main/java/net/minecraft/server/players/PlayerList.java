// Stand-in for Minecraft 1.19.4: the players on the server; each one's capability data is saved as JSON.
package net.minecraft.server.players;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer player : players)
            if (player.m_7755_().getString().equalsIgnoreCase(name)) return player;
        return null;
    }

    public List<ServerPlayer> getPlayers() { return players; }

    private Path dataFile(ServerPlayer player) {
        // Data is a JSON file named after the player, where Minecraft writes an NBT file named by
        // UUID.
        return server.m_6237_().toPath().resolve("playerdata").resolve(player.m_7755_().getString() + ".json");
    }

    /** A new player: his saved capability data comes back, then he is logged in. */
    public void placeNewPlayer(ServerPlayer player) {
        Path file = dataFile(player);
        try {
            if (Files.exists(file))
                player.deserializeCaps(new CompoundTag(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void save(ServerPlayer player) {
        Path file = dataFile(player);
        JsonObject data = player.serializeCaps().json();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, data.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void remove(ServerPlayer player) {
        save(player);
        players.remove(player);
    }

    /** The dead player's capabilities are invalidated before the new one is cloned from him. */
    public ServerPlayer respawn(ServerPlayer old) {
        old.invalidateCaps();
        ServerPlayer fresh = new ServerPlayer(server, old.m_7755_().getString());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old));
        players.set(players.indexOf(old), fresh);
        return fresh;
    }
}
