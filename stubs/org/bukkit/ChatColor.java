// Stand-in for Paper's API, not served here.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    // Turns altChar into '§' wherever a colour or format code follows it.
    public static String translateAlternateColorCodes(char altChar, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
