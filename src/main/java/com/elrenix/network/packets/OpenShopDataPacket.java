package com.elrenix.network.packets;

import com.elrenix.client.ClientData;
import com.elrenix.client.screens.ShopScreen;
import com.elrenix.menu.ShopMenu;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

/**
 * Paquete S→C que combina los datos de la tienda con la orden de abrir la GUI.
 * Esto garantiza que los datos lleguen ANTES de que se cree la pantalla.
 */
public class OpenShopDataPacket {
    private final ShopListPacket data;

    public OpenShopDataPacket() {
        this.data = ShopListPacket.fromManager();
    }

    private OpenShopDataPacket(ShopListPacket data) {
        this.data = data;
    }

    public static void encode(OpenShopDataPacket p, FriendlyByteBuf buf) {
        ShopListPacket.encode(p.data, buf);
    }

    public static OpenShopDataPacket decode(FriendlyByteBuf buf) {
        return new OpenShopDataPacket(ShopListPacket.decode(buf));
    }

    public static void handle(OpenShopDataPacket p, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Primero carga los datos
            ClientData.shopEntries = p.data.entries;
            // Después abre la GUI con los datos ya disponibles
            Minecraft mc = Minecraft.m_91087_();
            mc.m_91152_(new ShopScreen(new ShopMenu(0, mc.f_91074_.m_150109_()),
                mc.f_91074_.m_150109_(), Component.m_237113_("Tienda")));
        });
        ctx.get().setPacketHandled(true);
    }
}
