/*
 * Creates the mod's creative tab when Forge fires the tab registration event on the mod bus, and
 * keeps it in ECONOMY_TAB. The tab is titled Economy Mod, uses BILL_100 as its icon, and lists the
 * coins, bills, bank card, ATM and shop block items in a fixed order. The registry objects are
 * read inside lambdas, so .get() runs only when the tab builds its icon and contents, not when the
 * event handler starts.
 */
package com.elrenix.items;

import com.elrenix.ElreNix;
import com.elrenix.blocks.ModBlocks;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ElreNix.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTab {

    /**
     * This field is null until the registration event has run, so any code reading it earlier gets
     * null.
     */
    public static CreativeModeTab ECONOMY_TAB;

    @SubscribeEvent
    public static void onCreativeModeTabRegister(CreativeModeTabEvent.Register event) {
        ECONOMY_TAB = event.registerCreativeModeTab(
            new ResourceLocation(ElreNix.MOD_ID, "economy_tab"),
            builder -> builder
                .m_257941_(Component.m_237113_("Economy Mod"))
                .m_257737_(() -> new ItemStack(ModItems.BILL_100.get()))
                .m_257501_((params, output) -> {
                    // Display order follows these calls: coins by rising value, then bills by
                    // rising value, then the card, then the two block items.
                    output.m_246326_(ModItems.COIN_1.get());
                    output.m_246326_(ModItems.COIN_5.get());
                    output.m_246326_(ModItems.COIN_10.get());
                    output.m_246326_(ModItems.COIN_25.get());
                    output.m_246326_(ModItems.COIN_50.get());

                    output.m_246326_(ModItems.BILL_1.get());
                    output.m_246326_(ModItems.BILL_5.get());
                    output.m_246326_(ModItems.BILL_10.get());
                    output.m_246326_(ModItems.BILL_20.get());
                    output.m_246326_(ModItems.BILL_50.get());
                    output.m_246326_(ModItems.BILL_100.get());

                    output.m_246326_(ModItems.BANK_CARD.get());

                    output.m_246326_(ModBlocks.ATM_ITEM.get());
                    // The block items come from ModBlocks, so that class's registrations must have
                    // run before the tab lists its contents.
                    output.m_246326_(ModBlocks.SHOP_ITEM.get());
                })
                .m_257652_()
        );
    }

    public static void register(IEventBus bus) {
        // Registro definido por @Mod.EventBusSubscriber
    }
}
