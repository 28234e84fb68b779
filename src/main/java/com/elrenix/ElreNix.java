/*
 * Mod entry point: the constructor attaches the deferred registers and creative tab to the mod
 * event bus, adds the common-setup listener, and puts this instance and CommonEvents on the Forge
 * game bus. Setup then registers networking and the wallet capability. Server start hands
 * ShopPriceManager a config path, and each command-registration event adds the economy commands.
 */
package com.elrenix;

import com.elrenix.blocks.ModBlocks;
import com.elrenix.capability.WalletCapability;
import com.elrenix.commands.EconomyCommands;
import com.elrenix.events.CommonEvents;
import com.elrenix.items.ModCreativeTab;
import com.elrenix.items.ModItems;
import com.elrenix.menu.ModMenuTypes;
import com.elrenix.network.NetworkHandler;
import com.elrenix.util.ShopPriceManager;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("elrenix")
public class ElreNix {
    public static final String MOD_ID = "elrenix";
    public static final Logger LOGGER = LogManager.getLogger();

    public ElreNix() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registrar items, bloques, menus y pestaña creativa
        ModItems.ITEMS.register(modBus);
        // The block-item register needs the bus too; its suppliers call the block RegistryObjects,
        // which works because Forge registers blocks before items.
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.BLOCK_ITEMS.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        ModCreativeTab.register(modBus);

        modBus.addListener(this::setup);
        // Registering the instance picks up the non-static handlers below, while registering
        // CommonEvents by class picks up only its static handlers.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(CommonEvents.class);
    }

    // Setup de red y capabilities
    private void setup(final FMLCommonSetupEvent event) {
        NetworkHandler.register();
        WalletCapability.register();
    }

    // Evento: inicializar ShopPriceManager con path de config
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // The File from m_6237_ becomes a Path with "config" resolved beneath it, and that
        // directory is what ShopPriceManager receives.
        ShopPriceManager.init(event.getServer().m_6237_().toPath().resolve("config"));
    }

    // Evento: registrar comandos
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        EconomyCommands.register(event.getDispatcher());
    }
}
