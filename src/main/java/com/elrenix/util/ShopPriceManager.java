/*
 * Holds the shop price table in a static insertion-ordered map and keeps it in a JSON file in the
 * config directory. init must run first because it sets configFile, which loadPrices and
 * savePrices depend on. init loads the file and seeds defaults if nothing was loaded. Every change
 * made through setPrice or removeEntry is written back at once by rewriting the whole file.
 */
package com.elrenix.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ShopPriceManager {

    /**
     * A mutable record per item that the map, the JSON file and ShopListPacket.fromManager all
     * share. Changing a field directly is not saved until savePrices runs.
     */
    public static class ShopEntry {
        public String itemId;
        public String displayName;
        public long buyPrice;
        public long sellPrice;
        public boolean enabled;

        public ShopEntry(String id, String name, long buy, long sell, boolean en) {
            itemId = id; displayName = name; buyPrice = buy; sellPrice = sell; enabled = en;
        }
    }

    /**
     * Keyed by item id. LinkedHashMap keeps insertion order, so the shop list and the saved file
     * list items in the order they were added or loaded.
     */
    private static final Map<String, ShopEntry> prices = new LinkedHashMap<>();
    private static Path configFile;

    public static void init(Path configDir) {
        configFile = configDir.resolve("elrenix_prices.json");
        loadPrices();
        // If the file is missing, or reading it fails before any entry is added, the map stays
        // empty and the defaults overwrite the file.
        if (prices.isEmpty()) { addDefaults(); savePrices(); }
    }

    private static void addDefaults() {
        add("minecraft:diamond",         "Diamante",              500_000,  400_000);
        add("minecraft:emerald",         "Esmeralda",             200_000,  150_000);
        add("minecraft:netherite_ingot", "Lingote Netherita",   2_000_000, 1_800_000);
        add("minecraft:gold_ingot",      "Lingote de Oro",         50_000,   35_000);
        add("minecraft:iron_ingot",      "Lingote de Hierro",       5_000,    3_500);
        add("minecraft:coal",            "Carbón",                   1_000,      700);
        add("minecraft:oak_log",         "Tronco de Roble",           500,      300);
        add("minecraft:wheat",           "Trigo",                    200,      100);
        add("minecraft:bread",           "Pan",                      500,      250);
        add("minecraft:apple",           "Manzana",                  300,      150);
        add("minecraft:arrow",           "Flecha",                   100,       50);
        add("minecraft:string",          "Cuerda",                   300,      150);
        add("minecraft:leather",         "Cuero",                  1_500,      800);
        add("minecraft:bone",            "Hueso",                    300,      150);
        add("minecraft:gunpowder",       "Pólvora",                1_000,      600);
        add("minecraft:blaze_rod",       "Vara de Blaze",          5_000,    3_500);
        add("minecraft:ender_pearl",     "Perla Ender",            8_000,    5_000);
        add("minecraft:nether_star",     "Estrella del Nether", 500_000,  400_000);
        add("minecraft:stick",           "Palo",                      50,       20);
        add("minecraft:glass",           "Vidrio",                   200,      100);
    }

    private static void add(String id, String name, long buy, long sell) {
        prices.put(id, new ShopEntry(id, name, buy, sell, true));
    }

    /**
     * An existing entry keeps its displayName and enabled flag, and only its prices change. For
     * example, setPrice("minecraft:diamond", 600000, 450000) keeps "Diamante".
     */
    public static void setPrice(String itemId, long buy, long sell) {
        ShopEntry e = prices.get(itemId);
        if (e != null) { e.buyPrice = buy; e.sellPrice = sell; }
        else {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
            // A new entry takes its name from the registry item. If the item is null or equals
            // Items.f_41852_, the raw id string is used as the name.
            String name = item != null && item != Items.f_41852_ ? item.m_41466_().getString() : itemId;
            prices.put(itemId, new ShopEntry(itemId, name, buy, sell, true));
        }
        savePrices();
    }

    /**
     * Removing an unknown id changes nothing but still rewrites the file.
     */
    public static void removeEntry(String id) { prices.remove(id); savePrices(); }

    public static ShopEntry getEntry(String id) { return prices.get(id); }

    /**
     * This is a read-only view of the live map, not a copy. The ShopEntry objects in it can still
     * be mutated.
     */
    public static Map<String, ShopEntry> getAllEntries() { return Collections.unmodifiableMap(prices); }

    public static String getItemId(ItemStack stack) {
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Returns the registry key as a string such as "minecraft:diamond", or null when the item
        // has no registered key.
        return rl != null ? rl.toString() : null;
    }

    private static void loadPrices() {
        if (!Files.exists(configFile)) return;
        try (Reader r = Files.newBufferedReader(configFile)) {
            JsonObject json = new Gson().fromJson(r, JsonObject.class);
            // The map is cleared only after the file has parsed. An exception on any entry stops
            // the loop and leaves only the entries read so far, and the error is just printed.
            prices.clear();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonObject o = entry.getValue().getAsJsonObject();
                prices.put(entry.getKey(), new ShopEntry(entry.getKey(),
                    o.get("displayName").getAsString(),
                    o.get("buyPrice").getAsLong(),
                    o.get("sellPrice").getAsLong(),
                    o.get("enabled").getAsBoolean()));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void savePrices() {
        try {
            // Creates the config directory if it is absent so the write below can succeed.
            Files.createDirectories(configFile.getParent());
            JsonObject json = new JsonObject();
            prices.forEach((id, entry) -> {
                JsonObject o = new JsonObject();
                o.addProperty("displayName", entry.displayName);
                o.addProperty("buyPrice", entry.buyPrice);
                o.addProperty("sellPrice", entry.sellPrice);
                o.addProperty("enabled", entry.enabled);
                json.add(id, o);
            });
            // The whole file is replaced with the current map in pretty-printed form. Errors are
            // printed and the in-memory map is left unchanged.
            Files.writeString(configFile, new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (Exception e) { e.printStackTrace(); }
    }
}
