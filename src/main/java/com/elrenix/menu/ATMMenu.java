/*
 * Slotless menu behind the ATM screen, typed by ModMenuTypes.ATM_MENU; the inventory argument is
 * unused, m_7648_ returns ItemStack.f_41583_ for every index and m_6875_ returns true for every
 * player.
 */
package com.elrenix.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ATMMenu extends AbstractContainerMenu {
    public ATMMenu(int id, Inventory inv) { super(ModMenuTypes.ATM_MENU.get(), id); }
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
    @Override public boolean m_6875_(Player player) { return true; }
}
