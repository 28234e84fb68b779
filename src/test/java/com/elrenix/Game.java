package com.elrenix;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game with the mod, as the README does, on a game directory, types the console
 * actions and returns what the game printed. Each start is its own process, so the mod loads once
 * in it, as in the game.
 */
final class Game {
    // The ATM panel (280 x 200) is centred in the 480 x 270 window: its top left is (100, 35).
    static final String ATM_AMOUNT = "click 180 100", ATM_PLAYER = "click 180 130", ATM_DEPOSIT_ALL = "click 150 165",
        ATM_WITHDRAW = "click 230 165", ATM_TRANSFER = "click 300 165";
    // The card panel (220 x 180): top left (130, 45).
    static final String CARD_AMOUNT = "click 180 135", CARD_PLAYER = "click 180 160", CARD_TRANSFER = "click 200 190",
        CARD_BALANCE = "click 280 190";
    // The shop panel (310 x 230): top left (85, 20); list rows are 16 high from y 60.
    static final String SHOP_QTY = "click 250 210", SHOP_MODE = "click 150 210", SHOP_CONFIRM = "click 320 210",
        SHOP_DOWN = "click 376 214";

    private Game() {}

    static String shopRow(int row) { return "click 100 " + (61 + 16 * row); }

    /** The text drawn on the screen line after the one that holds the label, without its position. */
    static String drawnAfter(String out, String label) {
        String rest = out.substring(out.lastIndexOf(label));
        String line = rest.split("\n")[1];
        return line.substring(line.indexOf(") ") + 2);
    }

    static String play(Path gameDir, String... actions) throws IOException, InterruptedException {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
            .redirectErrorStream(true).start();
        try (Writer console = new OutputStreamWriter(game.getOutputStream(), StandardCharsets.UTF_8)) {
            console.write(String.join("\n", actions) + "\nquit\n");
        }
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!game.waitFor(60, TimeUnit.SECONDS)) game.destroyForcibly();
        return out;
    }
}
