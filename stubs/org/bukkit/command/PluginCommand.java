// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for Bukkit's PluginCommand: a command from plugin.yml that the server runs through the
 * executor and tab completer its plugin sets.
 */
public class PluginCommand extends Command {

    /*  --------------------------------------------------------------------------------------------  */

    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    /*  --------------------------------------------------------------------------------------------  */

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public boolean execute(CommandSender sender, String label, String[] args) {
        // An unset executor throws here; Bukkit falls back to the owning plugin.
        return executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter.onTabComplete(sender, this, alias, args);
    }

}
