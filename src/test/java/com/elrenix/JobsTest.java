/*
 * Drives the mod end to end: each test hands console actions to Game.play, which starts a fresh
 * game process on the test's directory, and then searches the whole printed output for exact chat,
 * screen and inventory lines. Calling play twice on one directory is a restart that keeps the
 * saved wallet and price file, while dir.resolve("full") starts a separate game directory. Clicks
 * use the fixed panel coordinates from Game, and key 259 is the GLFW code for backspace.
 */
package com.elrenix;

import static com.elrenix.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job, each typed into the game's console. */
class JobsTest {
    /**
     * JUnit makes a new directory for every test method, so no test sees another's balances or
     * price file.
     */
    @TempDir Path dir;

    @Test
    void loadingFillsTheCreativeTabInOrder() throws Exception {
        String out = play(dir, "creative");
        assertTrue(out.contains("Tab: Economy Mod (icon elrenix:bill_100)"), out);
        // One contains over the whole joined list fails if any item is missing or out of this
        // order.
        assertTrue(out.contains("elrenix:coin_1, elrenix:coin_5, elrenix:coin_10, elrenix:coin_25, elrenix:coin_50, "
            + "elrenix:bill_1, elrenix:bill_5, elrenix:bill_10, elrenix:bill_20, elrenix:bill_50, elrenix:bill_100, "
            + "elrenix:bank_card, elrenix:atm_block, elrenix:shop_block"), out);
    }

    @Test
    void walletSurvivesRespawnDimensionAndRestart() throws Exception {
        String out = play(dir, "/economy give Player 100", "respawn", "/economy balance", "dimension", "/economy balance");
        assertTrue(out.contains("died and respawned\nTu saldo: $100.00"), out);
        assertTrue(out.contains("now in minecraft:the_nether\nTu saldo: $100.00"), out);

        // A second play on the same directory is a restart, and the shop screen is dumped before
        // any balance command runs.
        out = play(dir, "use elrenix:shop_block", "screen", "/economy balance");
        assertTrue(out.contains("Saldo: $100.00"), "the balance reached the client at join: " + out);
        assertTrue(out.contains("Tu saldo: $100.00"), out);
    }

    @Test
    void economyCommands() throws Exception {
        // Bob ends at 10.50 - 3 = 7.50, and the take of 100 then removes only those 7.50, leaving
        // 0.00 rather than a negative balance.
        String out = play(dir, "join Bob",
            "/economy give Bob 10.5", "/economy take Bob 3", "/economy balanceof Bob",
            "/economy take Bob 100", "/economy balanceof Bob",
            "/economy give Player 5", "/economy balance", "/economy reset Player", "/economy balance",
            "/economy setprice minecraft:diamond 1 2", "/economy removeprice minecraft:glass", "/economy listprices");
        assertTrue(out.contains("[to Bob] [Admin] Recibiste $10.50\nDiste $10.50 a Bob"), out);
        assertTrue(out.contains("Quitaste $3.00 a Bob\nSaldo de Bob: $7.50"), out);
        assertTrue(out.contains("Quitaste $7.50 a Bob\nSaldo de Bob: $0.00"), out);
        assertTrue(out.contains("Tu saldo: $5.00\nSaldo de Player reseteado.\nTu saldo: $0.00"), out);
        // setprice takes the buy price and then the sell price, so 1 and 2 print as $1.00 and
        // $2.00.
        assertTrue(out.contains("Precio de minecraft:diamond → Compra: $1.00 | Venta: $2.00"), out);
        assertTrue(out.contains("Eliminado: minecraft:glass"), out);
        assertTrue(out.contains("Diamante (minecraft:diamond) C:$1.00 V:$2.00"), out);
        assertFalse(out.contains("(minecraft:glass)"), out);
    }

    @Test
    void priceFileIsWrittenThenRead() throws Exception {
        // Starting with no actions is enough to write the default price file.
        play(dir);
        Path file = dir.resolve("config/elrenix_prices.json");
        JsonObject prices = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(20, prices.size());
        // Prices are stored in hundredths of a dollar: 500000 is $5,000.00, and the 123 written
        // below shows as $1.23.
        assertEquals(500_000, prices.getAsJsonObject("minecraft:diamond").get("buyPrice").getAsLong());

        prices.getAsJsonObject("minecraft:diamond").addProperty("buyPrice", 123);
        // The slice from the shop screen keeps the earlier listprices text out of the Esmeralda
        // check.
        prices.getAsJsonObject("minecraft:emerald").addProperty("enabled", false);
        Files.writeString(file, prices.toString());
        String out = play(dir, "/economy listprices", "use elrenix:shop_block", "screen");
        assertTrue(out.contains("Diamante (minecraft:diamond) C:$1.23 V:$4,000.00"), out);
        String shop = out.substring(out.indexOf("Screen: Tienda"));
        assertTrue(shop.contains("Diamante") && !shop.contains("Esmeralda"), shop);
    }

    @Test
    void atmDepositsWithdrawsAndTransfers() throws Exception {
        // Deposit all takes 5 x $0.25 + 3 x $100 = $301.25. After $1.50 is withdrawn and another
        // $1.50 is sent to Bob, the screen shows 301.25 - 3.00 = $298.25.
        String out = play(dir, "give elrenix:coin_25 5", "give elrenix:bill_100 3", "join Bob",
            "place elrenix:atm_block north", "use elrenix:atm_block", ATM_DEPOSIT_ALL,
            ATM_AMOUNT, "type 1.5", ATM_WITHDRAW, "inv",
            ATM_PLAYER, "type Bob", ATM_TRANSFER, "screen");
        // The north argument gives facing=south, the opposite side.
        assertTrue(out.contains("Placed elrenix:atm_block[facing=south]"), out);
        assertTrue(out.contains("Depositaste $301.25"), out);
        // $1.50 is paid as one bill_1 and one coin_50.
        assertTrue(out.contains("Retiraste $1.50\nslot 0: 1 x elrenix:bill_1"), out);
        assertTrue(out.contains("1 x elrenix:coin_50"), out);
        assertTrue(out.contains("[to Bob] [Banco] Player te transfirió $1.50\nTransferiste $1.50 a Bob"), out);
        assertEquals("$298.25", drawnAfter(out, "Saldo en cuenta:"), out);

        // 2240 sticks are 35 stacks of 64, which leaves one of the 36 main slots free. $250 needs
        // two bill_100 and a bill_50, but only the hundreds fit, so $200 is paid and $300 stays in
        // the account.
        out = play(dir.resolve("full"), "/economy give Player 500", "give minecraft:stick 2240",
            "use elrenix:atm_block", ATM_AMOUNT, "type 250", ATM_WITHDRAW, "/economy balance");
        assertTrue(out.contains("Retiraste $200.00\nTu saldo: $300.00"), "one slot was free: " + out);
    }

    @Test
    void bankCardShowsBalanceAndTransfers() throws Exception {
        String out = play(dir, "/economy give Player 20", "give elrenix:bank_card", "join Bob", "inv",
            "use elrenix:bank_card", "screen", CARD_BALANCE,
            CARD_AMOUNT, "type 5", CARD_PLAYER, "type Bob", CARD_TRANSFER, CARD_BALANCE);
        assertTrue(out.contains("1 x elrenix:bank_card (glint)\n    ✦ Tarjeta Bancaria ✦"), out);
        assertTrue(out.contains("ECONOMY BANK"), out);
        assertTrue(out.contains("Saldo: $20.00\nScreen: Tarjeta"), out);
        assertEquals("$20.00", drawnAfter(out, "Saldo disponible:"), out);
        assertTrue(out.contains("Transferiste $5.00 a Bob\nSaldo: $15.00"), out);
    }

    @Test
    void shopScrollsBuysAndSells() throws Exception {
        // One scroll down puts wheat on row 6, and one backspace empties the quantity field before
        // 30 is typed. Buying costs 30 x $2 = $60 and selling 5 returns 5 x $1, so the balance is
        // 100 - 60 + 5 = $45. The two backspaces on the sell side clear the 30 left from the
        // purchase.
        String out = play(dir, "/economy give Player 100", "use elrenix:shop_block", SHOP_DOWN, "screen",
            shopRow(6), SHOP_QTY, "key 259", "type 30", SHOP_CONFIRM, "inv",
            SHOP_MODE, SHOP_QTY, "key 259", "key 259", "type 5", SHOP_CONFIRM, "inv", "/economy balance");
        assertEquals("Esmeralda", drawnAfter(out, "Venta"), "the first row after one step down: " + out);
        assertTrue(out.contains("Compraste 30x Trigo por $60.00\nslot 0: 30 x minecraft:wheat"), out);
        assertTrue(out.contains("Vendiste 5x Trigo por $5.00\nslot 0: 25 x minecraft:wheat"), out);
        assertTrue(out.contains("Tu saldo: $45.00"), out);

        // With one free slot, only 64 of the 100 wheat are bought and charged: 64 x $2 = $128,
        // leaving $372.
        out = play(dir.resolve("full"), "/economy give Player 500", "give minecraft:stick 2240", "use elrenix:shop_block",
            SHOP_DOWN, shopRow(6), SHOP_QTY, "key 259", "type 100", SHOP_CONFIRM, "/economy balance");
        assertTrue(out.contains("Compraste 64x Trigo por $128.00\nTu saldo: $372.00"), "one slot was free: " + out);
    }

    @Test
    void coinAndBillTooltipsShowTheirValue() throws Exception {
        // coin_5 is worth $0.05, so 3 make $0.15, and two bill_20 make $40.00.
        String out = play(dir, "give elrenix:coin_5 3", "give elrenix:bill_20 2", "inv");
        assertTrue(out.contains("3 x elrenix:coin_5\n    Valor: $0.05\n    Stack: $0.15"), out);
        assertTrue(out.contains("2 x elrenix:bill_20\n    Billete de: $20.00\n    Stack: $40.00"), out);
    }
}
