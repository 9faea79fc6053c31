package de.galnero.fakebungee.plugin.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument of /fakebungee and /fb with the subcommands of AdminCommand.
 */
public class AdminTabCompleter implements TabCompleter {

    /*  --------------------------------------------------------------------------------------------  */

    private final List<String> subcommands = List.of("about", "reload", "reset");

    /*  --------------------------------------------------------------------------------------------  */

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();

        // Only the first argument is completed. It is lowercased, as AdminCommand reads it.
        if(args.length == 1) {
            // Matches keep the list's order, so "R" gives reload then reset, and an empty first
            // argument offers all three.
            subcommands.stream().filter(subcommand -> subcommand.startsWith(args[0].toLowerCase())).forEach(completions::add);
        }

        // Never null: any other argument count gets an empty list.
        return completions;
    }

    /*  --------------------------------------------------------------------------------------------  */

}
