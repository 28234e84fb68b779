/*
 * Declares every economy item through one Forge DeferredRegister, which creates each item from its
 * supplier once the register is attached to a mod event bus. The numbers passed to the
 * constructors are cents. Coins are 1 to 50 cents, and bills are 100 to 10000 cents, that is $1 to
 * $100. The money items share the properties from props(), while the bank card builds its own with
 * 1 passed to m_41487_.
 */
package com.elrenix.items;

import com.elrenix.ElreNix;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Entries are created under ElreNix.MOD_ID, so each item's id is that namespace followed by
     * the name given here, such as coin_1.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, ElreNix.MOD_ID);

    // ── Monedas ───────────────────────────────────────────────────
    public static final RegistryObject<Item> COIN_1  = ITEMS.register("coin_1",  () -> new CoinItem(1,  props()));
    public static final RegistryObject<Item> COIN_5  = ITEMS.register("coin_5",  () -> new CoinItem(5,  props()));
    public static final RegistryObject<Item> COIN_10 = ITEMS.register("coin_10", () -> new CoinItem(10, props()));
    public static final RegistryObject<Item> COIN_25 = ITEMS.register("coin_25", () -> new CoinItem(25, props()));
    public static final RegistryObject<Item> COIN_50 = ITEMS.register("coin_50", () -> new CoinItem(50, props()));

    // ── Billetes ──────────────────────────────────────────────────
    public static final RegistryObject<Item> BILL_1   = ITEMS.register("bill_1",   () -> new BillItem(100,   props()));
    public static final RegistryObject<Item> BILL_5   = ITEMS.register("bill_5",   () -> new BillItem(500,   props()));
    public static final RegistryObject<Item> BILL_10  = ITEMS.register("bill_10",  () -> new BillItem(1000,  props()));
    public static final RegistryObject<Item> BILL_20  = ITEMS.register("bill_20",  () -> new BillItem(2000,  props()));
    public static final RegistryObject<Item> BILL_50  = ITEMS.register("bill_50",  () -> new BillItem(5000,  props()));
    public static final RegistryObject<Item> BILL_100 = ITEMS.register("bill_100", () -> new BillItem(10000, props()));

    // ── Tarjeta bancaria ──────────────────────────────────────────
    public static final RegistryObject<Item> BANK_CARD = ITEMS.register("bank_card",
        () -> new BankCardItem(new Item.Properties().m_41487_(1)));

    /**
     * Each call builds a new Properties object, so no two items share one instance.
     */
    private static Item.Properties props() {
        return new Item.Properties().m_41487_(64);
    }
}
