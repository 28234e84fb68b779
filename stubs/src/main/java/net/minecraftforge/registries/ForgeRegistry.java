// Stand-in for Forge 45: a registry of ids and the values registered under them.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private final V defaultValue;

    public ForgeRegistry() { this(null); }

    public ForgeRegistry(V defaultValue) { this.defaultValue = defaultValue; }

    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }

    /** The default for an unknown id: air for items, as Forge's defaulted registry gives; null for the others. */
    public V getValue(ResourceLocation key) { return values.getOrDefault(key, defaultValue); }

    public ResourceLocation getKey(V value) { return keys.get(value); }
}
