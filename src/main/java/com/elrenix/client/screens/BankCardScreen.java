/*
 * Client screen drawn as a bank card, used to send money to another player by name and to refresh
 * the balance shown. m_7856_ builds an amount box, a name box and three buttons, then calls
 * checkBalance, so each run sends a GET_BALANCE BankCardActionPacket. transfer checks both boxes,
 * uses parse to turn the amount into hundredths and sends one TRANSFER packet over
 * NetworkHandler.CHANNEL. The balance is read from ClientData.balance on each m_86412_ call.
 * setStatus shares status and statusTick with m_86412_, which shows a message for 100 calls.
 */
package com.elrenix.client.screens;

import com.elrenix.client.ClientData;
import com.elrenix.items.CoinItem;
import com.elrenix.menu.BankCardMenu;
import com.elrenix.network.NetworkHandler;
import com.elrenix.network.packets.BankCardActionPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BankCardScreen extends AbstractContainerScreen<BankCardMenu> {
    private EditBox amountBox;
    private EditBox playerBox;
    private String status = "";
    /**
     * Number of m_86412_ calls left to show status; setStatus sets it to 100 and each draw lowers
     * it by one.
     */
    private int statusTick = 0;

    public BankCardScreen(BankCardMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Width 220 and height 180 size the card outline in m_86412_ and set the centre cx used by
        // m_7856_.
        this.f_97726_ = 220;
        this.f_97727_ = 180;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int cx = this.f_97735_ + this.f_97726_ / 2;
        int top = this.f_97736_;

        amountBox = new EditBox(this.f_96547_, cx - 70, top + 85, 140, 18, Component.m_237113_(""));
        amountBox.m_94199_(20);
        amountBox.m_257771_(Component.m_237113_("Cantidad $"));
        // Same filter that parse relies on: digits, an optional dot and up to two decimals, so
        // "5.25" is accepted and "5.255" is refused.
        amountBox.m_94153_(s -> s.isEmpty() || s.matches("[0-9]*\\.?[0-9]{0,2}"));
        amountBox.m_94190_(true);
        m_142416_(amountBox);

        playerBox = new EditBox(this.f_96547_, cx - 70, top + 110, 140, 18, Component.m_237113_(""));
        playerBox.m_94199_(32);
        playerBox.m_257771_(Component.m_237113_("Nombre del jugador"));
        playerBox.m_94190_(true);
        m_142416_(playerBox);

        // Transferir spans cx - 75 to cx - 5 and Ver Saldo spans cx + 5 to cx + 75, which leaves a
        // 10-pixel gap centred on cx.
        m_142416_(Button.m_253074_(Component.m_237113_("Transferir"), b -> transfer())
                .m_252987_(cx - 75, top + 135, 70, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Ver Saldo"), b -> checkBalance())
                .m_252987_(cx + 5, top + 135, 70, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Cerrar"), b -> m_7379_())
                .m_252987_(cx - 25, top + 158, 50, 18).m_253136_());

        // Runs after the widgets are added, so the balance is requested each time m_7856_ builds
        // this layout.
        checkBalance();
    }

    @Override
    public boolean m_7933_(int k, int s, int m) {
        // While either box reports m_93696_, keys go only to the boxes that do and are always
        // reported as handled, so super.m_7933_ never receives them.
        if (amountBox.m_93696_() || playerBox.m_93696_()) {
            if (amountBox.m_93696_()) amountBox.m_7933_(k, s, m);
            if (playerBox.m_93696_()) playerBox.m_7933_(k, s, m);
            return true;
        }
        return super.m_7933_(k, s, m);
    }

    @Override
    public boolean m_5534_(char c, int m) {
        // amountBox wins when both report m_93696_, and the box's own result is returned
        // unchanged.
        if (amountBox.m_93696_()) return amountBox.m_5534_(c, m);
        if (playerBox.m_93696_()) return playerBox.m_5534_(c, m);
        return super.m_5534_(c, m);
    }

    private long parse() {
        // "1.5" gives 150 and "0.07" gives 7. Text that parseDouble rejects, such as "" or ".",
        // gives -1, which transfer treats as invalid.
        try { return Math.round(Double.parseDouble(amountBox.m_94155_().replace(",", ".")) * 100); }
        catch (Exception e) { return -1; }
    }

    private void transfer() {
        long a = parse();
        String t = playerBox.m_94155_().trim();
        // The amount is checked before the name, so when both are bad only the amount message
        // appears.
        if (a <= 0) { setStatus("\u00a7cCantidad invalida"); return; }
        if (t.isEmpty()) { setStatus("\u00a7cIngresa el jugador"); return; }
        // The amount travels in hundredths, with the trimmed name as the target.
        NetworkHandler.CHANNEL.sendToServer(
                new BankCardActionPacket(BankCardActionPacket.Action.TRANSFER, a, t));
        setStatus("\u00a7eTransfiriendo...");
    }

    private void checkBalance() {
        // GET_BALANCE needs neither amount nor target, so zero and an empty string are sent.
        // Unlike transfer, this sets no status message.
        NetworkHandler.CHANNEL.sendToServer(
                new BankCardActionPacket(BankCardActionPacket.Action.GET_BALANCE, 0, ""));
    }

    private void setStatus(String s) { this.status = s; this.statusTick = 100; }

    @Override
    public void m_86412_(PoseStack ps, int mx, int my, float delta) {
        // The order matters. The background comes first and the card shapes and labels next, then
        // super.m_86412_, and last the status, which is drawn on top.
        m_7333_(ps);
        int cx = f_97735_ + f_97726_/2, top = f_97736_;

        // Card background
        m_93172_(ps, f_97735_, top, f_97735_+f_97726_, top+f_97727_, 0xFF0D1680);
        m_93172_(ps, f_97735_+2, top+2, f_97735_+f_97726_-2, top+f_97727_-2, 0xFF1A237E);
        m_93154_(ps, f_97735_, f_97735_+f_97726_, top, 0xFFCFD8DC);
        m_93154_(ps, f_97735_, f_97735_+f_97726_, top+f_97727_, 0xFFCFD8DC);
        m_93222_(ps, f_97735_, top, top+f_97727_, 0xFFCFD8DC);
        m_93222_(ps, f_97735_+f_97726_, top, top+f_97727_, 0xFFCFD8DC);

        // Gold chip
        m_93172_(ps, f_97735_+12, top+14, f_97735_+38, top+36, 0xFFFFD700);
        // The inner fill, inset by 2 pixels, leaves a lighter gold border. The two horizontal
        // lines at top+22 and top+28 and the vertical line at left+25 divide the 26 by 22 chip.
        m_93172_(ps, f_97735_+14, top+16, f_97735_+36, top+34, 0xFFFFC107);
        m_93154_(ps, f_97735_+12, f_97735_+38, top+22, 0xFF8D6E00);
        m_93154_(ps, f_97735_+12, f_97735_+38, top+28, 0xFF8D6E00);
        m_93222_(ps, f_97735_+25, top+14, top+36, 0xFF8D6E00);

        m_93208_(ps, f_96547_, "\u00a7f\u2726 ECONOMY BANK \u2726", cx, top+8, 0xFFD700);
        // A fixed row of masked digits; nothing here reads a card number.
        m_93208_(ps, f_96547_, "\u00a7b**** **** **** ****", cx, top+38, 0xFFFFFF);
        m_93208_(ps, f_96547_, "\u00a77Saldo disponible:", cx, top+56, 0xFFFFFF);
        // Read on every call, so a change to ClientData.balance appears on the next draw without
        // reopening the screen.
        m_93208_(ps, f_96547_, "\u00a7a" + CoinItem.formatValue(ClientData.balance), cx, top+68, 0xFFFFFF);

        m_93236_(ps, f_96547_, "\u00a7eCantidad:", f_97735_+8, top+88, 0xFFFFFF);
        m_93236_(ps, f_96547_, "\u00a7eJugador:", f_97735_+8, top+113, 0xFFFFFF);

        super.m_86412_(ps, mx, my, delta);
        // The status line sits at top + f_97727_ - 8, which is top + 172 for the 180-high card.
        if (statusTick-- > 0)
            m_93208_(ps, f_96547_, status, cx, top+f_97727_-8, 0xFFFFFF);
    }

    /**
     * Both are empty overrides, because all of the card's drawing happens in m_86412_.
     */
    @Override protected void m_7286_(PoseStack ps, float d, int x, int y) {}
    @Override protected void m_7027_(PoseStack ps, int x, int y) {}
}
