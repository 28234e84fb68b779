/*
 * Registers the mod's three menu types under its mod id, each built by IForgeMenuType.create from
 * a factory lambda that ignores the extra buffer. Every menu constructor calls get() on its entry
 * here, so a menu can only be created once MENUS has run its registration.
 */
package com.elrenix.menu;

import com.elrenix.ElreNix;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, ElreNix.MOD_ID);

    public static final RegistryObject<MenuType<ATMMenu>> ATM_MENU =
            register("atm_menu", (id, inv, buf) -> new ATMMenu(id, inv));

    public static final RegistryObject<MenuType<ShopMenu>> SHOP_MENU =
            register("shop_menu", (id, inv, buf) -> new ShopMenu(id, inv));

    public static final RegistryObject<MenuType<BankCardMenu>> BANK_CARD_MENU =
            register("bank_card_menu", (id, inv, buf) -> new BankCardMenu(id, inv));

    /**
     * The MenuType is wrapped in a supplier, so it is only constructed when the deferred register
     * fires, not when this class loads.
     */
    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> register(String name,
            IContainerFactory<T> factory) {
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }
}
