// Stand-in for Minecraft 1.19.4: the game's main; it loads the mod, starts the integrated server and takes a player's actions from the console.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    /** The vanilla items the game registers before any mod's (only those the mod's default prices name). */
    private static final String[] VANILLA_ITEMS = {"diamond", "emerald", "netherite_ingot", "gold_ingot", "iron_ingot",
        "coal", "oak_log", "wheat", "bread", "apple", "arrow", "string", "leather", "bone", "gunpowder", "blaze_rod",
        "ender_pearl", "nether_star", "stick", "glass"};

    private final Minecraft minecraft = Minecraft.m_91087_();
    private final Level clientLevel = new Level(true);
    private final String username;
    private final MinecraftServer server;
    private final List<CreativeModeTab> tabs;
    private final Map<Block, BlockState> placed = new HashMap<>();
    private int permissionLevel = 4;
    private boolean inNether;

    public static void main(String[] args) throws Exception {
        String gameDir = "run";
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = args[i + 1];
                case "--username" -> username = args[i + 1];
                // Unknown options throw here, while Minecraft's main ignores options it does not
                // know and only reports them.
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        new Main(new File(gameDir), username).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    private Main(File gameDir, String username) throws Exception {
        this.username = username;
        for (String id : VANILLA_ITEMS)
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties().m_41487_(id.equals("ender_pearl") ? 16 : 64)));
        IEventBus modBus = ModLoader.loadMod();
        // Only these three registries get a RegisterEvent here, while Forge posts one for every
        // registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
        CreativeModeTabEvent.Register tabEvent = new CreativeModeTabEvent.Register();
        modBus.post(tabEvent);
        tabs = tabEvent.getTabs();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        server = new MinecraftServer(gameDir, username);
        minecraft.setSingleplayerServer(server);
        server.start();
        ServerPlayer player = new ServerPlayer(server, username);
        minecraft.f_91074_ = new LocalPlayer(player);
        join(player);
    }

    private ServerPlayer player() { return server.m_6846_().m_11255_(username); }

    private void join(ServerPlayer player) {
        server.m_6846_().placeNewPlayer(player);
        Minecraft.show(player.m_7755_().getString() + " joined the game");
    }

    private void run(BufferedReader console) throws IOException {
        for (String line; (line = console.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                act(line.trim());
            } catch (RuntimeException e) {
                Minecraft.show("Error: " + e);
            }
        }
        server.stop();
        Minecraft.show("Saved and stopped");
    }

    private void act(String line) {
        if (line.startsWith("/")) {
            server.getCommands().performCommand(new CommandSourceStack(player(), server, permissionLevel), line.substring(1));
            return;
        }
        String[] words = line.split("\\s+");
        Screen screen = minecraft.screen;
        switch (words[0]) {
            case "join" -> join(new ServerPlayer(server, words[1]));
            case "leave" -> leave(words[1]);
            case "op" -> {
                permissionLevel = Integer.parseInt(words[1]);
                Minecraft.show("Permission level " + permissionLevel);
            }
            case "give" -> give(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "inv" -> inventory();
            case "place" -> place(words[1], Direction.valueOf(words[2].toUpperCase(Locale.ROOT)));
            case "use" -> use(new ResourceLocation(words[1]));
            case "creative" -> creative();
            case "screen", "click", "type", "key", "scroll" -> {
                if (screen == null) Minecraft.show("No screen is open");
                else onScreen(screen, words, line);
            }
            case "respawn" -> {
                minecraft.m_91152_(null);
                ServerPlayer fresh = server.m_6846_().respawn(player());
                minecraft.f_91074_ = new LocalPlayer(fresh);
                Minecraft.show(username + " died and respawned");
            }
            case "dimension" -> {
                // Only this flag flips here, and the player stays in the same level at the same
                // place, unlike Minecraft, which moves the player to the other dimension.
                inNether = !inNether;
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player()));
                Minecraft.show(username + " is now in " + (inNether ? "minecraft:the_nether" : "minecraft:overworld"));
            }
            default -> Minecraft.show("Unknown action: " + words[0]);
        }
    }

    private void leave(String name) {
        ServerPlayer other = server.m_6846_().m_11255_(name);
        if (other == null || other.hasClient()) {
            Minecraft.show(other == null ? "No player named " + name : "The local player leaves with quit");
            return;
        }
        server.m_6846_().remove(other);
        Minecraft.show(other.m_7755_().getString() + " left the game");
    }

    private void give(String id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == Items.f_41852_) {
            Minecraft.show("Unknown item: " + id);
            return;
        }
        ItemStack stack = new ItemStack(item, count);
        boolean all = player().m_36356_(stack);
        Minecraft.show("Gave " + (count - stack.m_41613_()) + " [" + id + "] to " + username + (all ? "" : "; the rest did not fit"));
    }

    private void inventory() {
        Inventory inventory = player().m_150109_();
        boolean empty = true;
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            ItemStack stack = inventory.f_35974_.get(slot);
            if (stack.isEmpty()) continue;
            empty = false;
            Item item = stack.m_41720_();
            Minecraft.show("slot " + slot + ": " + stack.m_41613_() + " x " + ForgeRegistries.ITEMS.getKey(item) + (item.m_5812_(stack) ? " (glint)" : ""));
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(stack, clientLevel, tooltip, TooltipFlag.NORMAL);
            tooltip.forEach(c -> Minecraft.show("    " + c.getString()));
        }
        if (empty) Minecraft.show("The inventory is empty");
    }

    private void place(String id, Direction facing) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) {
            Minecraft.show("Unknown block: " + id);
            return;
        }
        BlockState state = block.m_5573_(new BlockPlaceContext(facing));
        // One state per block is kept, with no position, and the world does not change, so placing
        // the same block again replaces the state.
        placed.put(block, state);
        Minecraft.show("Placed " + state);
    }

    /** Right-clicks the block, or uses the item from the inventory, first on the client, then on the server. */
    private void use(ResourceLocation id) {
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block != null) {
            BlockState state = placed.getOrDefault(block, block.m_49966_());
            // Every use hits 0, 64, 0 on its top face, while in Minecraft the hit comes from where
            // the player looks.
            BlockHitResult hit = new BlockHitResult(new BlockPos(0, 64, 0), Direction.UP);
            block.m_6227_(state, clientLevel, hit.pos(), minecraft.f_91074_, InteractionHand.MAIN_HAND, hit);
            block.m_6227_(state, server.overworld, hit.pos(), player(), InteractionHand.MAIN_HAND, hit);
            return;
        }
        Item item = ForgeRegistries.ITEMS.getValue(id);
        Inventory inventory = player().m_150109_();
        int slot = 0;
        while (slot < inventory.f_35974_.size() && (item == Items.f_41852_ || inventory.f_35974_.get(slot).m_41720_() != item)) slot++;
        if (slot == inventory.f_35974_.size()) {
            Minecraft.show(item == Items.f_41852_ ? "Unknown block or item: " + id : "No " + id + " in the inventory");
            return;
        }
        inventory.selected = slot;
        item.m_7203_(clientLevel, minecraft.f_91074_, InteractionHand.MAIN_HAND);
        item.m_7203_(server.overworld, player(), InteractionHand.MAIN_HAND);
    }

    private void creative() {
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(permissionLevel >= 2);
        for (CreativeModeTab tab : tabs) {
            Minecraft.show("Tab: " + tab.getDisplayName().getString() + " (icon " + ForgeRegistries.ITEMS.getKey(tab.getIconItem().m_41720_()) + ")");
            Minecraft.show("    " + tab.getDisplayItems(parameters).stream()
                .map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey(item))).collect(Collectors.joining(", ")));
        }
    }

    private void onScreen(Screen screen, String[] words, String line) {
        switch (words[0]) {
            case "screen" -> {
                PoseStack frame = new PoseStack();
                screen.m_86412_(frame, 0, 0, 0f);
                Minecraft.show("Screen: " + screen.getTitle().getString());
                frame.drawn.forEach(text -> Minecraft.show("    " + text));
            }
            case "click" -> screen.m_6375_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "type" -> line.substring("type ".length()).chars().forEach(c -> screen.m_5534_((char) c, 0));
            case "key" -> screen.m_7933_(Integer.parseInt(words[1]), 0, 0);
            default -> screen.m_6050_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        }
    }
}
