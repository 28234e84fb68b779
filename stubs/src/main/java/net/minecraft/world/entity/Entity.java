// Stand-in for Minecraft 1.19.4: an entity; the only entities here are players.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private final String name;

    protected Entity(String name) {
        this.name = name;
        gatherCapabilities(this);
    }

    public MinecraftServer m_20194_() { return null; }

    public Component m_7755_() { return Component.m_237113_(name); }
}
