/*
 * Paper money item whose value is a fixed number of cents set at construction. That value is used
 * for stack totals and in the tooltip.
 */
package com.elrenix.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BillItem extends Item {
    private final int centValue;
    public BillItem(int centValue, Properties props) {
        super(props);
        this.centValue = centValue;
    }
    public int  getCentValue()        { return centValue; }
    /**
     * The cast to long happens before the multiply, so the product is computed in long. For
     * example, 64 of a 10000-cent bill gives 640000, shown as $6,400.00.
     */
    public long getTotalValue(int n)  { return (long) centValue * n; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                         List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§aBillete de: §f" + CoinItem.formatValue(centValue)));
        // The stack line uses the live count, so it grows as the stack grows.
        tooltip.add(Component.m_237113_("§7Stack: §e" + CoinItem.formatValue((long) centValue * stack.m_41613_())));
        tooltip.add(Component.m_237113_("§8Deposita en el cajero (ATM)"));
    }
}
