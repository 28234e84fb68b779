/*
 * Client shop screen that lists ClientData.shopEntries nine rows at a time, with buy and sell
 * prices, and sends one ShopActionPacket for each confirmed order. The click handler, both scroll
 * paths, the draw loop and confirm all share selectedIdx and scrollOffset. selectedIdx is a
 * visible row from 0 to 8, and the entry it refers to is selectedIdx + scrollOffset. A toggle
 * button flips sellMode, which decides whether confirm sends BUY or SELL. That packet carries the
 * entry's itemId and the quantity from qtyBox. Status messages share status and statusTick with
 * m_86412_ and last 100 draw calls.
 */
package com.elrenix.client.screens;

import com.elrenix.client.ClientData;
import com.elrenix.items.CoinItem;
import com.elrenix.menu.ShopMenu;
import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.ShopActionPacket;
import com.elrenix.network.packets.ShopListPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ShopScreen extends AbstractContainerScreen<ShopMenu> {
    private EditBox qtyBox;
    /**
     * Index of the entry shown in row 0. The scroll buttons and m_6050_ keep it between 0 and
     * max(0, size - ROWS).
     */
    private int scrollOffset = 0;
    /**
     * A screen row, not an entry index, and -1 until the first list click. Scrolling leaves it
     * unchanged, so the highlight stays on the same row while the entry under it changes.
     */
    private int selectedIdx = -1;
    private boolean sellMode = false;
    private String status = "";
    private int statusTick = 0;

    /**
     * Nine rows of 16 pixels start at top+40, and the last row's highlight ends at top+182.
     */
    private static final int ROWS     = 9;
    private static final int ROW_H    = 16;

    public ShopScreen(ShopMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 310;
        this.f_97727_ = 230;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int left = f_97735_, top = f_97736_;

        // qty box at bottom
        qtyBox = new EditBox(this.f_96547_, left + 160, top + 185, 50, 16, Component.m_237113_(""));
        // Starts at "1", so confirming without typing orders one unit.
        qtyBox.m_94199_(5); qtyBox.m_94144_("1");
        // Digits only, so no sign or decimal point reaches Integer.parseInt. The empty string is
        // allowed here and rejected later by confirm.
        qtyBox.m_94153_(s -> s.isEmpty() || s.matches("[0-9]+"));
        qtyBox.m_94190_(true);
        m_142416_(qtyBox);

        // Mode toggle button
        m_142416_(Button.m_253074_(Component.m_237113_(sellMode ? "\u00a7cModo: VENTA" : "\u00a7aModo: COMPRA"),
            b -> { sellMode = !sellMode; b.m_93666_(Component.m_237113_(sellMode ? "\u00a7cModo: VENTA" : "\u00a7aModo: COMPRA")); })
            .m_252987_(left+10, top+183, 100, 18).m_253136_());

        // Confirm button
        m_142416_(Button.m_253074_(Component.m_237113_("Confirmar"), b -> confirm())
            .m_252987_(left+220, top+183, 60, 18).m_253136_());

        // Scroll buttons
        m_142416_(Button.m_253074_(Component.m_237113_("\u25b2"), b -> { if (scrollOffset>0) scrollOffset--; })
            .m_252987_(left+282, top+25, 18, 18).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("\u25bc"), b -> {
            // With 14 entries max is 5, so the last page shows entries 5 to 13. With nine entries
            // or fewer max is 0, and the button does nothing.
            int max = Math.max(0, ClientData.shopEntries.size() - ROWS);
            if (scrollOffset < max) scrollOffset++;
        }).m_252987_(left+282, top+185, 18, 18).m_253136_());

        // Close button
        m_142416_(Button.m_253074_(Component.m_237113_("\u2716"), b -> m_7379_())
            .m_252987_(left+f_97726_-20, top+2, 18, 14).m_253136_());
    }

    /**
     * While qtyBox reports m_93696_, every key goes to it and is reported as handled, so
     * super.m_7933_ gets none.
     */
    @Override public boolean m_7933_(int k,int s,int m){if(qtyBox.m_93696_()){qtyBox.m_7933_(k,s,m);return true;}return super.m_7933_(k,s,m);}
    /**
     * Characters go to qtyBox only while it reports m_93696_, and its own result is returned.
     */
    @Override public boolean m_5534_(char c,int m){if(qtyBox.m_93696_())return qtyBox.m_5534_(c,m);return super.m_5534_(c,m);}

    private void confirm() {
        // The checks run in order: a row is picked, it maps to an existing entry, the quantity
        // parses, and it is positive. The first failure sets its message and stops.
        if (selectedIdx < 0) { setStatus("\u00a7eSelecciona un item"); return; }
        List<ShopListPacket.Entry> list = ClientData.shopEntries;
        int real = selectedIdx + scrollOffset;
        // A row past the end of the list can be selected. With 3 entries and row 5 clicked, real
        // is 5, which fails this test.
        if (real >= list.size()) { setStatus("\u00a7cSeleccion invalida"); return; }
        int qty;
        // Empty text, or digits too large for an int, make parseInt throw and end up in the catch.
        try { qty = Integer.parseInt(qtyBox.m_94155_()); }
        catch (Exception e) { setStatus("\u00a7cCantidad invalida"); return; }
        if (qty <= 0) { setStatus("\u00a7cCantidad debe ser > 0"); return; }
        ShopActionPacket.Action act = sellMode ? ShopActionPacket.Action.SELL : ShopActionPacket.Action.BUY;
        // itemId is read when the order is sent, so the order goes to whatever entry is under the
        // selected row at that moment.
        NetworkHandler.CHANNEL.sendToServer(new ShopActionPacket(act, list.get(real).itemId(), qty));
        setStatus("\u00a7eProcesando...");
    }

    private void setStatus(String s){this.status=s;this.statusTick=100;}

    @Override
    public void m_86412_(PoseStack ps, int mx, int my, float delta) {
        m_7333_(ps);
        int left = f_97735_, top = f_97736_;
        // An outer fill plus a fill inset by 2 pixels gives a two-tone panel, and the four lines
        // then outline it in gold.
        m_93172_(ps, left, top, left+f_97726_, top+f_97727_, 0xCC1A0E00);
        m_93172_(ps, left+2, top+2, left+f_97726_-2, top+f_97727_-2, 0xCC2D1800);
        m_93154_(ps, left, left+f_97726_, top, 0xFFFFD700);
        m_93154_(ps, left, left+f_97726_, top+f_97727_, 0xFFFFD700);
        m_93222_(ps, left, top, top+f_97727_, 0xFFFFD700);
        m_93222_(ps, left+f_97726_, top, top+f_97727_, 0xFFFFD700);

        m_93208_(ps, f_96547_, "\u00a76\u25a3 TIENDA \u25a3", left+f_97726_/2, top+6, 0xFFFFFF);
        m_93236_(ps, f_96547_, "\u00a7eSaldo: \u00a7a" + CoinItem.formatValue(ClientData.balance), left+8, top+16, 0xFFFFFF);

        // Column headers
        int lx = left+8, listY = top+26;
        m_93236_(ps, f_96547_, "\u00a7eItem", lx, listY, 0xAAFFFF);
        m_93236_(ps, f_96547_, "\u00a7eCompra", lx+165, listY, 0xAAFFFF);
        m_93236_(ps, f_96547_, "\u00a7eVenta", lx+225, listY, 0xAAFFFF);
        // The separator spans left+6 to left+278, the same width as the row highlights and the
        // click area in m_6375_.
        m_93154_(ps, left+6, left+278, listY+10, 0x88FFD700);

        List<ShopListPacket.Entry> entries = ClientData.shopEntries;
        for (int i=0; i<ROWS; i++) {
            // Maps screen row i to an entry. The loop stops at the first row past the end, so a
            // short list leaves the rows below it blank.
            int real = i+scrollOffset;
            if (real>=entries.size()) break;
            ShopListPacket.Entry e = entries.get(real);
            // listY+14 is top+40, the same as listY in m_6375_, so row 0 is drawn at top+40 and
            // row 8 at top+168.
            int ry = listY+14+i*ROW_H;
            boolean sel = (i==selectedIdx);
            // Stripes follow the screen row i, not the entry, so they stay in place while
            // scrolling. The selected row's colour replaces its stripe.
            m_93172_(ps, left+6, ry-1, left+278, ry+ROW_H-2, sel?0xAA4CAF50:(i%2==0?0x22FFFFFF:0x11FFFFFF));
            m_93236_(ps, f_96547_, (sel?"\u00a7a":"\u00a7f") + e.displayName(), lx, ry, 0xFFFFFF);
            // The prices sit at lx+165 and lx+225, under the Compra and Venta headers.
            m_93236_(ps, f_96547_, "\u00a72" + CoinItem.formatValue(e.buyPrice()), lx+165, ry, 0xFFFFFF);
            m_93236_(ps, f_96547_, "\u00a7c" + CoinItem.formatValue(e.sellPrice()), lx+225, ry, 0xFFFFFF);
        }

        // Qty label
        m_93236_(ps, f_96547_, "\u00a7eCantidad:", left+160, top+170, 0xFFFFFF);

        super.m_86412_(ps, mx, my, delta);
        // The status is centred at the bottom, at top+222 for the 230-high panel, after
        // super.m_86412_ so it is drawn over the widgets.
        if (statusTick-- > 0)
            m_93208_(ps, f_96547_, status, left+f_97726_/2, top+f_97727_-8, 0xFFFFFF);
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        // Check list clicks
        int lx = f_97735_+6, listY = f_97736_+40;
        // f_97736_+40 equals listY+14 in the draw code. Each row is hit from ry-1 up to ry+14, so
        // the last row ends at top+182, just above the buttons at top+183.
        for (int i=0; i<ROWS; i++) {
            int ry = listY+i*ROW_H;
            // A click inside any of the nine rows selects that row and returns true without
            // reaching super, even when the row has no entry.
            if (mx>=lx && mx<=f_97735_+278 && my>=ry-1 && my<ry+ROW_H-1) {
                selectedIdx = i; return true;
            }
        }
        // Clicks outside the list area are passed to super.m_6375_.
        return super.m_6375_(mx, my, btn);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // A negative delta moves one entry down the list and a positive one moves one entry up,
        // always within 0 to max. True is returned even at either end, so the scroll event is
        // always reported as handled.
        int max = Math.max(0, ClientData.shopEntries.size()-ROWS);
        if (delta<0 && scrollOffset<max) scrollOffset++;
        else if (delta>0 && scrollOffset>0) scrollOffset--;
        return true;
    }

    /**
     * Both are empty overrides, because the panel, list and labels are all drawn in m_86412_.
     */
    @Override protected void m_7286_(PoseStack ps, float d, int x, int y) {}
    @Override protected void m_7027_(PoseStack ps, int x, int y) {}
}
