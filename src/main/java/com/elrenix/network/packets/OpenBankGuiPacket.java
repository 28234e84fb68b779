/*
 * Tells the client to open a bank screen. Only the GuiType enum travels; the client builds the
 * matching menu and screen itself. The menu gets window id 0 and the player's inventory, which the
 * menu constructors ignore, so no container state comes from the server.
 */
package com.elrenix.network.packets;

import com.elrenix.client.screens.ATMScreen;
import com.elrenix.client.screens.BankCardScreen;
import com.elrenix.menu.ATMMenu;
import com.elrenix.menu.BankCardMenu;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

/**
 * Paquete S→C: el servidor le indica al cliente que abra la GUI correspondiente.
 */
public class OpenBankGuiPacket {
    public enum GuiType { ATM, BANK_CARD }

    private final GuiType type;

    public OpenBankGuiPacket(GuiType type) { this.type = type; }

    public static void encode(OpenBankGuiPacket p, FriendlyByteBuf buf) {
        buf.m_130068_(p.type);
    }

    public static OpenBankGuiPacket decode(FriendlyByteBuf buf) {
        return new OpenBankGuiPacket(buf.m_130066_(GuiType.class));
    }

    public static void handle(OpenBankGuiPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // Any type other than ATM opens the bank card screen, titled Tarjeta.
            if (p.type == GuiType.ATM) {
                mc.m_91152_(new ATMScreen(new ATMMenu(0, mc.f_91074_.m_150109_()),
                    mc.f_91074_.m_150109_(), Component.m_237113_("ATM")));
            } else {
                mc.m_91152_(new BankCardScreen(new BankCardMenu(0, mc.f_91074_.m_150109_()),
                    mc.f_91074_.m_150109_(), Component.m_237113_("Tarjeta")));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
