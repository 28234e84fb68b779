// Stand-in for Minecraft 1.19.4: a compound tag, kept as a JSON object.
package net.minecraft.nbt;

import com.google.gson.JsonObject;

/**
 * Stores only longs and compounds, in a Gson JsonObject rather than Minecraft's map of tags.
 */
public class CompoundTag implements Tag {
    private final JsonObject json;

    public CompoundTag() { this(new JsonObject()); }
    public CompoundTag(JsonObject json) { this.json = json; }

    public JsonObject json() { return json; }

    public void m_128356_(String key, long value) { json.addProperty(key, value); }

    public long m_128454_(String key) { return json.has(key) ? json.get(key).getAsLong() : 0L; }

    public void put(String key, CompoundTag tag) { json.add(key, tag.json); }

    public CompoundTag getCompound(String key) {
        return json.has(key) ? new CompoundTag(json.getAsJsonObject(key)) : new CompoundTag();
    }

    public boolean contains(String key) { return json.has(key); }
}
