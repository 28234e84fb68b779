/*
 * Client screen for an automated teller panel. m_7856_ lays out an amount box, a recipient box and
 * four buttons, then sends a GET_BALANCE ATMActionPacket right away. Each action button turns the
 * box contents into one ATMActionPacket sent through NetworkHandler.CHANNEL, and parse converts
 * amounts to whole hundredths first. The balance text is read from ClientData.balance on every
 * m_86412_ call, not stored here. setStatus and m_86412_ share status and statusTick, so a message
 * stays visible for the next 100 m_86412_ calls.
 */
package com.elrenix.client.screens;

import com.elrenix.client.ClientData;
import com.elrenix.items.CoinItem;
import com.elrenix.menu.ATMMenu;
import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.ATMActionPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ATMScreen extends AbstractContainerScreen<ATMMenu> {
    private EditBox amountBox;
    private EditBox playerBox;
    private String status = "";
    /**
     * Countdown of m_86412_ calls left in which status is drawn. setStatus sets it to 100, and
     * every m_86412_ call lowers it by one, including after it passes zero.
     */
    private int statusTick = 0;

    public ATMScreen(ATMMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // m_86412_ uses f_97726_ and f_97727_ as the panel's width and height, and m_7856_ reads
        // f_97726_ to find the centre cx for its layout.
        this.f_97726_ = 280;
        this.f_97727_ = 200;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int cx = this.f_97735_ + this.f_97726_ / 2;
        int top = this.f_97736_;

        // Both boxes are 140 wide and start at cx - 70, so they are centred on the panel.
        amountBox = new EditBox(this.f_96547_, cx - 70, top + 60, 140, 18, Component.m_237113_(""));
        amountBox.m_94199_(20);
        amountBox.m_257771_(Component.m_237113_("Cantidad $0.00"));
        // Accepts digits, one optional dot and at most two decimals, so "12.34" and ".5" pass
        // while "12.345" and "1.2.3" are refused. The empty string is allowed so the box can be
        // cleared.
        amountBox.m_94153_(s -> s.isEmpty() || s.matches("[0-9]*\\.?[0-9]{0,2}"));
        amountBox.m_94190_(true);
        m_142416_(amountBox);

        playerBox = new EditBox(this.f_96547_, cx - 70, top + 90, 140, 18, Component.m_237113_(""));
        playerBox.m_94199_(32);
        playerBox.m_257771_(Component.m_237113_("Jugador (transferir)"));
        playerBox.m_94190_(true);
        m_142416_(playerBox);

        // The button row spans cx - 130 to cx + 120 inside a 280-wide panel whose left edge is cx
        // - 140. DEPOSIT_ALL carries no amount or target, so it skips parse and is sent even when
        // both boxes are empty.
        m_142416_(Button.m_253074_(Component.m_237113_("Depositar Todo"), b -> {
            send(ATMActionPacket.Action.DEPOSIT_ALL, 0, "");
        }).m_252987_(cx - 130, top + 120, 80, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Retirar"), b -> {
            long a = parse();
            // Zero and the -1 error value from parse both fail this test and show the
            // invalid-amount message instead of sending.
            if (a > 0) send(ATMActionPacket.Action.WITHDRAW, a, "");
            else setStatus("\u00a7cCantidad invalida");
        }).m_252987_(cx - 40, top + 120, 70, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Transferir"), b -> {
            long a = parse();
            String t = playerBox.m_94155_().trim();
            // Needs both a positive amount and a non-blank name. The name is trimmed, so " name "
            // goes out as "name".
            if (a > 0 && !t.isEmpty()) send(ATMActionPacket.Action.TRANSFER, a, t);
            else setStatus("\u00a7cCompleta los campos");
        }).m_252987_(cx + 40, top + 120, 80, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Cerrar"), b -> m_7379_())
                .m_252987_(cx - 25, top + 150, 50, 20).m_253136_());

        // Asks for the balance as soon as the widgets exist. The figure drawn by m_86412_ comes
        // from ClientData.balance, not from this screen.
        NetworkHandler.CHANNEL.sendToServer(
                new ATMActionPacket(ATMActionPacket.Action.GET_BALANCE, 0, ""));
    }

    @Override
    public boolean m_7933_(int k, int s, int m) {
        // A key forwarded to a box that reports m_93696_ counts as handled even if the box ignores
        // it. So super.m_7933_ sees no keys while either box is in that state.
        if (amountBox.m_93696_() || playerBox.m_93696_()) {
            if (amountBox.m_93696_()) amountBox.m_7933_(k, s, m);
            if (playerBox.m_93696_()) playerBox.m_7933_(k, s, m);
            return true;
        }
        return super.m_7933_(k, s, m);
    }

    @Override
    public boolean m_5534_(char c, int m) {
        // amountBox is checked first, so if both boxes report m_93696_, only amountBox gets the
        // character.
        if (amountBox.m_93696_()) return amountBox.m_5534_(c, m);
        if (playerBox.m_93696_()) return playerBox.m_5534_(c, m);
        return super.m_5534_(c, m);
    }

    private long parse() {
        // Converts the text to hundredths and rounds away binary error. "0.29" times 100 is
        // 28.999999999999996, which rounds to 29, and "3,75" becomes "3.75", then 375. Empty text
        // or a lone "." makes parseDouble throw, which gives -1.
        try { return Math.round(Double.parseDouble(amountBox.m_94155_().replace(",", ".")) * 100); }
        catch (Exception e) { return -1; }
    }

    private void send(ATMActionPacket.Action action, long amount, String target) {
        NetworkHandler.CHANNEL.sendToServer(new ATMActionPacket(action, amount, target));
        // This is the only feedback for a sent request; the message stays until another setStatus
        // call or until the 100-call countdown runs out.
        setStatus("\u00a7eProcesando...");
    }

    private void setStatus(String s) { this.status = s; this.statusTick = 100; }

    @Override
    public void m_86412_(PoseStack ps, int mx, int my, float delta) {
        // The m_7333_ call and the panel come first, then the labels, then super.m_86412_. The
        // status text comes last, so it is painted over everything drawn before it.
        m_7333_(ps);
        int cx = f_97735_ + f_97726_/2, top = f_97736_;
        // An outer rectangle and one inset by 2 pixels per side form a two-tone panel, and the
        // four line calls then outline its edges.
        m_93172_(ps, f_97735_, f_97736_, f_97735_+f_97726_, f_97736_+f_97727_, 0xCC0D1B2A);
        m_93172_(ps, f_97735_+2, f_97736_+2, f_97735_+f_97726_-2, f_97736_+f_97727_-2, 0xCC16213E);
        m_93154_(ps, f_97735_, f_97735_+f_97726_, f_97736_, 0xFF4CAF50);
        m_93154_(ps, f_97735_, f_97735_+f_97726_, f_97736_+f_97727_, 0xFF4CAF50);
        m_93222_(ps, f_97735_, f_97736_, f_97736_+f_97727_, 0xFF4CAF50);
        m_93222_(ps, f_97735_+f_97726_, f_97736_, f_97736_+f_97727_, 0xFF4CAF50);

        m_93208_(ps, f_96547_, "\u00a7a=== CAJERO AUTOMATICO ===", cx, top+10, 0xFFFFFF);
        m_93208_(ps, f_96547_, "\u00a77Saldo en cuenta:", cx, top+28, 0xFFFFFF);
        m_93208_(ps, f_96547_, "\u00a7a" + CoinItem.formatValue(ClientData.balance), cx, top+40, 0xFFFFFF);

        m_93236_(ps, f_96547_, "\u00a7eCantidad ($):", f_97735_+10, top+62, 0xFFFFFF);
        m_93236_(ps, f_96547_, "\u00a7eJugador destino:", f_97735_+10, top+92, 0xFFFFFF);

        super.m_86412_(ps, mx, my, delta);
        // Because the decrement comes after the test, a status set to 100 is drawn on exactly 100
        // calls, as the tick runs from 100 down to 1.
        if (statusTick-- > 0)
            m_93208_(ps, f_96547_, status, cx, top+f_97727_-15, 0xFFFFFF);
    }

    /**
     * Left empty, because every panel and label of this screen is drawn in m_86412_.
     */
    @Override protected void m_7286_(PoseStack ps, float d, int x, int y) {}
    @Override protected void m_7027_(PoseStack ps, int x, int y) {}
}
