/*
 * Client-only mod-bus subscriber that, during client setup, binds each of the three menu types to
 * the screen class that renders it.
 */
package com.elrenix.client;

import com.elrenix.ElreNix;
import com.elrenix.client.screens.ATMScreen;
import com.elrenix.client.screens.BankCardScreen;
import com.elrenix.client.screens.ShopScreen;
import com.elrenix.menu.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ElreNix.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the screen registration to the main thread, because setup events may
        // run in parallel and MenuScreens registration is not thread-safe.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.ATM_MENU.get(), (menu, inv, title) -> new ATMScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.SHOP_MENU.get(), (menu, inv, title) -> new ShopScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.BANK_CARD_MENU.get(), (menu, inv, title) -> new BankCardScreen(menu, inv, title));
        });
    }
}
