/*
 * Slotless menu behind the bank card screen, typed by ModMenuTypes.BANK_CARD_MENU; the inventory
 * argument is unused, m_7648_ returns ItemStack.f_41583_ for every index and m_6875_ returns true
 * for every player.
 */
package com.elrenix.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class BankCardMenu extends AbstractContainerMenu {
    public BankCardMenu(int id, Inventory inv) { super(ModMenuTypes.BANK_CARD_MENU.get(), id); }
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
    @Override public boolean m_6875_(Player player) { return true; }
}
