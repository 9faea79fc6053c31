// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command: a command's name and its usage text from plugin.yml.
 */
public class Command {

    private final String name, usage;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }

}
