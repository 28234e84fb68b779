// Stand-in for Brigadier: a cursor over the command text.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.IntPredicate;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }

    /** Reads the longest run of characters that pass the test, from the cursor on. */
    public String readWhile(IntPredicate allowed) {
        int start = cursor;
        while (canRead() && allowed.test(peek())) cursor++;
        return string.substring(start, cursor);
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z'
            || c == '_' || c == '-' || c == '.' || c == '+';
    }

    public String readUnquotedString() { return readWhile(c -> isAllowedInUnquotedString((char) c)); }

    public double readDouble() throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile(c -> c >= '0' && c <= '9' || c == '.' || c == '-');
        if (number.isEmpty()) throw error("Expected double", start);
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw error("Invalid double '" + number + "'", start);
        }
    }

    /**
     * Shows the whole text up to the position, while Brigadier's message shows at most the ten
     * characters before it, after "...".
     */
    public CommandSyntaxException error(String message, int at) {
        return new CommandSyntaxException(message + " at position " + at + ": " + string.substring(0, Math.min(at, string.length())) + "<--[HERE]");
    }
}
