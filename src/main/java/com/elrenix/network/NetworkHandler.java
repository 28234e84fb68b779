/*
 * Sets up one Forge SimpleChannel, named main under the mod id, and binds eight packet classes to
 * it through their encode, decode and handle methods. A connection needs both sides to report the
 * identical protocol string. Each packet's numeric id comes from its place in register, so the
 * order of that list is part of what goes over the wire.
 */
package com.elrenix.network;

import com.elrenix.ElreNix;
import com.elrenix.network.packets.ATMActionPacket;
import com.elrenix.network.packets.BankCardActionPacket;
import com.elrenix.network.packets.MessagePacket;
import com.elrenix.network.packets.OpenBankGuiPacket;
import com.elrenix.network.packets.OpenShopDataPacket;
import com.elrenix.network.packets.ShopActionPacket;
import com.elrenix.network.packets.ShopListPacket;
import com.elrenix.network.packets.SyncBalancePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. Client and server must both run the same protocol version.
 */
public class NetworkHandler {
    /**
     * Both acceptance tests are plain string equality, so builds with different values refuse each
     * other.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * The two predicates decide which remote versions a client and a server accept.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(ElreNix.MOD_ID, "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Called once from common setup. Each packet gets the next id, so both sides must register
     * them in this same order.
     */
    public static void register() {
        // Ids run from 0 (ATMActionPacket) to 7 (SyncBalancePacket), so inserting a packet in the
        // middle shifts every id after it.
        int id = 0;
        CHANNEL.registerMessage(id++, ATMActionPacket.class, ATMActionPacket::encode, ATMActionPacket::decode, ATMActionPacket::handle);
        CHANNEL.registerMessage(id++, BankCardActionPacket.class, BankCardActionPacket::encode, BankCardActionPacket::decode, BankCardActionPacket::handle);
        CHANNEL.registerMessage(id++, MessagePacket.class, MessagePacket::encode, MessagePacket::decode, MessagePacket::handle);
        CHANNEL.registerMessage(id++, OpenBankGuiPacket.class, OpenBankGuiPacket::encode, OpenBankGuiPacket::decode, OpenBankGuiPacket::handle);
        CHANNEL.registerMessage(id++, OpenShopDataPacket.class, OpenShopDataPacket::encode, OpenShopDataPacket::decode, OpenShopDataPacket::handle);
        CHANNEL.registerMessage(id++, ShopActionPacket.class, ShopActionPacket::encode, ShopActionPacket::decode, ShopActionPacket::handle);
        CHANNEL.registerMessage(id++, ShopListPacket.class, ShopListPacket::encode, ShopListPacket::decode, ShopListPacket::handle);
        CHANNEL.registerMessage(id++, SyncBalancePacket.class, SyncBalancePacket::encode, SyncBalancePacket::decode, SyncBalancePacket::handle);
    }
}
