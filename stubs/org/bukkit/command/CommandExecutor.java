// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandExecutor: runs a plugin command.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);

}
