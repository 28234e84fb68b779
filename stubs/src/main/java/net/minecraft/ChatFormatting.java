// Stand-in for Minecraft 1.19.4: the section-sign formatting codes in texts.
package net.minecraft;

public enum ChatFormatting {
    ;

    public static String stripFormatting(String text) { return text.replaceAll("\u00a7.", ""); }
}
