/*
 * Static client-side fields holding a balance and a list of shop entries.
 */
package com.elrenix.client;

import com.elrenix.network.packets.ShopListPacket;

import java.util.ArrayList;
import java.util.List;

public class ClientData {
    public static long balance = 0;
    public static List<ShopListPacket.Entry> shopEntries = new ArrayList<>();
}
