// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the colour and format codes that the plugin uses, each printed as
 * '§' and its code character.
 */
public enum ChatColor {

    /**
     * Far fewer constants than Bukkit's ChatColor.
     */
    BLUE('9'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), YELLOW('e'), ITALIC('o'), UNDERLINE('n');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

}
