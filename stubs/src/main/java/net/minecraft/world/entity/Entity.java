// Stand-in for Minecraft 1.19.4: an entity; the only entities here are players.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    public final Level level;
    private final String name;

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
        gatherCapabilities(this);
    }

    public MinecraftServer m_20194_() { return null; }

    public Component m_7755_() { return Component.m_237113_(name); }
}
