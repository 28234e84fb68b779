/*
 * Checks the limits and refusals behind the jobs in the same way as the job tests: a game process
 * per play, console actions in, and the full printed output searched for exact messages. Several
 * tests also count a message, so a refusal that appears too often or not at all fails. Balances
 * are checked afterwards to show that a refused action moved no money.
 */
package com.elrenix;

import static com.elrenix.Game.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules and error paths the jobs rest on, each typed into the game's console. */
class RulesTest {
    @TempDir Path dir;

    /**
     * Splitting with limit -1 keeps the trailing empty piece, so the number of pieces minus one
     * equals the number of occurrences even when the text ends with one. For example, "a$b$" split
     * on "$" gives three pieces, which counts as 2. Pattern.quote makes $ and . literal.
     */
    private static int count(String out, String text) { return out.split(java.util.regex.Pattern.quote(text), -1).length - 1; }

    @Test
    void walletRefusesEmptyWithdrawalsAndShortFundsAndARefusedTransferMovesNothing() throws Exception {
        // Bob starts at zero, so the take moves $0.00. The amount field keeps 20 for the transfer,
        // so both the withdrawal and the transfer ask $20 of a $10 wallet and are refused.
        String out = play(dir, "join Bob", "/economy take Bob 5", "/economy balanceof Bob", "/economy give Player 10",
            "use elrenix:atm_block", ATM_AMOUNT, "type 20", ATM_WITHDRAW, "inv", ATM_PLAYER, "type Bob", ATM_TRANSFER,
            "/economy balanceof Bob", "/economy balance");
        assertTrue(out.contains("Quitaste $0.00 a Bob\nSaldo de Bob: $0.00"), out);
        assertTrue(out.contains("Saldo insuficiente: $10.00\nThe inventory is empty"), out);
        assertEquals(2, count(out, "Saldo insuficiente: $10.00"), out);
        assertTrue(out.contains("Saldo de Bob: $0.00\nTu saldo: $10.00"), out);
    }

    @Test
    void valuesAreFormattedInCentsWithThousands() throws Exception {
        // 0.05 + 7 + 1,234,567.29 = 1,234,574.34, grouped in thousands with two decimals.
        String out = play(dir, "/economy give Player 0.05", "/economy give Player 7", "/economy give Player 1234567.29", "/economy balance");
        assertTrue(out.contains("Recibiste $0.05"), out);
        assertTrue(out.contains("Recibiste $7.00"), out);
        assertTrue(out.contains("Recibiste $1,234,567.29"), "0.29 * 100 rounds to 29 cents: " + out);
        assertTrue(out.contains("Tu saldo: $1,234,574.34"), out);
    }

    @Test
    void withdrawalPaysLargestFirstSixtyFourAStack() throws Exception {
        // 6688.91 = 66 x 100 + 50 + 20 + 10 + 5 + 3 x 1 + 0.50 + 0.25 + 0.10 + 0.05 + 0.01. The 66
        // hundreds split into a stack of 64 and a stack of 2, which gives twelve slots in
        // descending value with none extra.
        String out = play(dir, "/economy give Player 6688.91", "use elrenix:atm_block", ATM_AMOUNT, "type 6688.91", ATM_WITHDRAW, "inv");
        String inventory = out.substring(out.indexOf("Retiraste $6,688.91"));
        String[] expected = {"64 x elrenix:bill_100", "2 x elrenix:bill_100", "1 x elrenix:bill_50", "1 x elrenix:bill_20",
            "1 x elrenix:bill_10", "1 x elrenix:bill_5", "3 x elrenix:bill_1", "1 x elrenix:coin_50", "1 x elrenix:coin_25",
            "1 x elrenix:coin_10", "1 x elrenix:coin_5", "1 x elrenix:coin_1"};
        for (int slot = 0; slot < expected.length; slot++)
            assertTrue(inventory.contains("slot " + slot + ": " + expected[slot] + "\n"), inventory);
        assertEquals(expected.length, count(inventory, "slot "), inventory);
    }

    @Test
    void depositAllWithNoMoneyDepositsNothing() throws Exception {
        // Diamonds carry no money value, so deposit all refuses and leaves them in slot 0.
        String out = play(dir, "give minecraft:diamond 2", "use elrenix:atm_block", ATM_DEPOSIT_ALL, "inv", "/economy balance");
        assertTrue(out.contains("No tienes dinero físico para depositar.\nslot 0: 2 x minecraft:diamond"), out);
        assertTrue(out.contains("Tu saldo: $0.00"), out);
    }

    @Test
    void permissionLevelsHideTheAdminCommands() throws Exception {
        // At level 0, balance and listprices work while the six admin commands fail as unknown. At
        // level 2, give works but reset is still unknown until level 4. Slicing between the
        // Permission level lines keeps each level's output apart.
        String out = play(dir, "op 0", "/economy balance", "/economy listprices", "/economy balanceof Player",
            "/economy give Player 1", "/economy take Player 1", "/economy setprice minecraft:stick 1 1",
            "/economy removeprice minecraft:stick", "/economy reset Player",
            "op 2", "/economy give Player 1", "/economy reset Player", "op 4", "/economy reset Player");
        String level0 = out.substring(out.indexOf("Permission level 0"), out.indexOf("Permission level 2"));
        assertTrue(level0.contains("Tu saldo: $0.00") && level0.contains("=== Precios de la Tienda ==="), level0);
        assertEquals(6, count(level0, "Unknown or incomplete command"), level0);
        String level2 = out.substring(out.indexOf("Permission level 2"), out.indexOf("Permission level 4"));
        assertTrue(level2.contains("Diste $1.00 a Player"), level2);
        assertEquals(1, count(level2, "Unknown or incomplete command"), level2);
        assertTrue(out.contains("Permission level 4\nSaldo de Player reseteado."), out);
    }

    @Test
    void commandArgumentsAreBoundedAndPlayersMustBeOnline() throws Exception {
        // give and take reject amounts under 0.01 and setprice rejects prices under 0, while 0 is
        // a valid price. 1.5x leaves trailing data after the number. A bare economy has no command
        // of its own, so the error points at position 7, the end of that word. Each of the four
        // Nobody commands fails the online check.
        String out = play(dir, "/economy give Player 0", "/economy take Player 0.001", "/economy setprice minecraft:stick -1 0",
            "/economy setprice minecraft:stick 0 0", "/economy give Player 1.5x", "/economy",
            "/economy balanceof Nobody", "/economy give Nobody 1", "/economy take Nobody 1", "/economy reset Nobody");
        assertTrue(out.contains("Double must not be less than 0.01, found 0.0"), out);
        assertTrue(out.contains("Double must not be less than 0.01, found 0.001"), out);
        assertTrue(out.contains("Double must not be less than 0.0, found -1.0"), out);
        assertTrue(out.contains("Precio de minecraft:stick → Compra: $0.00 | Venta: $0.00"), out);
        assertTrue(out.contains("Expected whitespace to end one argument"), out);
        assertTrue(out.contains("Unknown or incomplete command at position 7"), out);
        assertEquals(4, count(out, "Jugador no encontrado."), out);
    }

    @Test
    void atmTransferRefusesSelfAndOfflinePlayers() throws Exception {
        // Bob joins and then leaves, so he is known but offline. Six backspaces clear "Player"
        // before Bob is typed, and the unchanged $10.00 shows that neither refusal took money.
        String out = play(dir, "/economy give Player 10", "join Bob", "leave Bob", "use elrenix:atm_block",
            ATM_AMOUNT, "type 1", ATM_PLAYER, "type Player", ATM_TRANSFER,
            ATM_PLAYER, "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "type Bob", ATM_TRANSFER,
            "/economy balance");
        assertTrue(out.contains("No puedes transferirte a ti mismo."), out);
        assertTrue(out.contains("Bob left the game"), out);
        assertTrue(out.contains("Bob no está en línea."), out);
        assertTrue(out.contains("Tu saldo: $10.00"), out);
    }

    @Test
    void cardTransferRefusesSelfOfflineAndShortFunds() throws Exception {
        // With $2, the card first refuses a transfer to self, then one to Ann, who never joined.
        // Three backspaces clear "Ann", and the $5 to Bob then fails on funds, so Bob stays at
        // zero.
        String out = play(dir, "give elrenix:bank_card", "/economy give Player 2", "join Bob", "use elrenix:bank_card",
            CARD_AMOUNT, "type 5", CARD_PLAYER, "type Player", CARD_TRANSFER,
            CARD_PLAYER, "key 259", "key 259", "key 259", "key 259", "key 259", "key 259", "type Ann", CARD_TRANSFER,
            CARD_PLAYER, "key 259", "key 259", "key 259", "type Bob", CARD_TRANSFER, "/economy balanceof Bob");
        assertTrue(out.contains("No puedes transferirte a ti mismo."), out);
        assertTrue(out.contains("Ann no está en línea."), out);
        assertTrue(out.contains("Saldo insuficiente: $2.00"), out);
        assertTrue(out.contains("Saldo de Bob: $0.00"), out);
    }

    @Test
    void shopRefusesUnknownItemsShortFundsTooFewItemsAndRemovedEntries() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // The file is written before the first start, so the mod reads these three entries.
        Files.writeString(dir.resolve("config/elrenix_prices.json"), """
            {"elrenix:nothing": {"displayName": "Nada", "buyPrice": 0, "sellPrice": 0, "enabled": true},
             "minecraft:diamond": {"displayName": "Diamante", "buyPrice": 500000, "sellPrice": 400000, "enabled": true},
             "minecraft:apple": {"displayName": "Manzana", "buyPrice": 300, "sellPrice": 150, "enabled": true}}""");
        // The balance staying at $10.00 shows the rows follow the file's order. Row 0,
        // elrenix:nothing, is refused as unknown both to buy and to sell. Row 1, the $5,000
        // diamond, cannot be afforded and is not held to sell. Row 2, the apple, is removed while
        // the screen still lists it, so both its sale and its purchase are refused.
        String out = play(dir, "/economy give Player 10", "use elrenix:shop_block",
            shopRow(0), SHOP_CONFIRM, shopRow(1), SHOP_CONFIRM, SHOP_MODE, SHOP_CONFIRM,
            shopRow(0), SHOP_CONFIRM, "/economy removeprice minecraft:apple", shopRow(2), SHOP_CONFIRM, SHOP_MODE, SHOP_CONFIRM,
            "/economy balance", "/economy setprice elrenix:other 1 1", "/economy listprices");
        assertEquals(2, count(out, "Item no encontrado."), "neither bought nor sold: " + out);
        assertTrue(out.contains("elrenix:other (elrenix:other)"), "an unknown item keeps its id as its name: " + out);
        assertTrue(out.contains("Saldo insuficiente. Necesitas $5,000.00 | Tienes $10.00"), out);
        assertTrue(out.contains("No tienes suficientes. Tienes: 0"), out);
        assertTrue(out.contains("Este item no se puede vender."), out);
        assertTrue(out.contains("Este item no está disponible."), out);
        assertTrue(out.contains("Tu saldo: $10.00"), out);
    }

    @Test
    void screensCheckTheirOwnFields() throws Exception {
        // An empty amount and 0 both fail the amount check on the screen. After one backspace
        // clears the 0, typing 1a2 leaves "12", so the field drops the letter.
        String atm = play(dir, "use elrenix:atm_block", ATM_WITHDRAW, "screen", ATM_AMOUNT, "type 0", ATM_WITHDRAW, "screen",
            ATM_AMOUNT, "key 259", "type 1a2", ATM_TRANSFER, "screen");
        // Splitting on "Screen: " makes frames[n] the text of the n-th screen dump, while
        // frames[0] is everything before the first.
        String[] frames = atm.split("Screen: ");
        assertTrue(frames[1].contains("Cantidad invalida") && frames[2].contains("Cantidad invalida"), atm);
        assertTrue(frames[3].contains("\"12\"") && frames[3].contains("Completa los campos"), atm);

        // An empty amount is caught first; with 5 typed, the empty player field is what stops the
        // transfer.
        String card = play(dir, "give elrenix:bank_card", "use elrenix:bank_card", CARD_TRANSFER, "screen",
            CARD_AMOUNT, "type 5", CARD_TRANSFER, "screen");
        frames = card.split("Screen: ");
        assertTrue(frames[1].contains("Cantidad invalida") && frames[2].contains("Ingresa el jugador"), card);

        // writeString needs the config folder, which the earlier plays created. The file now holds
        // one item, so only row 0 is filled.
        Files.writeString(dir.resolve("config/elrenix_prices.json"),
            "{\"minecraft:apple\": {\"displayName\": \"Manzana\", \"buyPrice\": 300, \"sellPrice\": 150, \"enabled\": true}}");
        // The checks are, in turn: confirm with no row chosen, a click on empty row 8, an emptied
        // quantity, then 0.
        String shop = play(dir, "use elrenix:shop_block", SHOP_CONFIRM, "screen", shopRow(8), SHOP_CONFIRM, "screen",
            shopRow(0), SHOP_QTY, "key 259", SHOP_CONFIRM, "screen", SHOP_QTY, "type 0", SHOP_CONFIRM, "screen");
        frames = shop.split("Screen: ");
        assertTrue(frames[1].contains("Selecciona un item"), shop);
        assertTrue(frames[2].contains("Seleccion invalida"), shop);
        assertTrue(frames[3].contains("Cantidad invalida"), shop);
        assertTrue(frames[4].contains("Cantidad debe ser > 0"), shop);
    }
}
