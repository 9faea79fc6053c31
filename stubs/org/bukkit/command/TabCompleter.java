// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for Bukkit's TabCompleter: offers completions for the last argument of a command.
 */
public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);

}
