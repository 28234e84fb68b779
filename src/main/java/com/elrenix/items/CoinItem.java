/*
 * Coin item with a fixed cent value, plus the static formatter that the other economy classes use
 * to turn cents into dollar text. The constructor stores the value, getTotalValue scales it by a
 * count in long arithmetic, and the tooltip shows the unit and stack values through formatValue.
 */
package com.elrenix.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Moneda física.
 * El valor en centavos se guarda como constante, no en NBT.
 */
public class CoinItem extends Item {

    private final int centValue;

    public CoinItem(int centValue, Properties props) {
        super(props);
        this.centValue = centValue;
    }

    public int getCentValue() { return centValue; }

    /**
     * For example, a 50-cent coin with a count of 64 gives 3200, which is $32.00.
     */
    public long getTotalValue(int count) { return (long) centValue * count; }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                         List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§6Valor: §f" + formatValue(centValue)));
        tooltip.add(Component.m_237113_("§7Stack: §e" + formatValue((long) centValue * stack.m_41613_())));
        tooltip.add(Component.m_237113_("§8Deposita en el cajero (ATM)"));
    }

    public static String formatValue(long cents) {
        // Integer division splits the cents into dollars and remainder. 123456 gives d = 1234 and
        // r = 56, printed as $1,234.56. 5 prints $0.05 thanks to %02d padding. 300 takes the r ==
        // 0 branch and prints $3.00. The comma flag groups thousands using the default locale.
        long d = cents / 100, r = cents % 100;
        return r == 0 ? String.format("$%,d.00", d) : String.format("$%,d.%02d", d, r);
    }
}
