/*
 * Handles the plugin's admin command. The first argument picks about, reload or reset,
 * case-insensitively; anything else, or no argument, prints the usage line. Reload and reset both
 * end in FakeBungee.update, which re-reads the files and rebuilds the listeners.
 */
package de.galnero.fakebungee.plugin.commands;

import de.galnero.fakebungee.plugin.FakeBungee;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AdminCommand implements CommandExecutor {

    /*  --------------------------------------------------------------------------------------------  */

    private final FakeBungee instance;

    /*  --------------------------------------------------------------------------------------------  */

    public AdminCommand(FakeBungee instance) {
        this.instance = instance;
    }

    /*  --------------------------------------------------------------------------------------------  */

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Set for a missing or unrecognized first argument; extra arguments after a known one are
        // ignored.
        boolean unknown = false;

        if(args.length < 1) unknown = true;
        else {
            switch (args[0].toLowerCase()) {
                default -> unknown = true;

                case "about" -> {
                    // The version comes from the plugin description; the "\n" puts the website on
                    // a second line.
                    sender.sendMessage(ChatColor.GRAY + "FakeBungee " + ChatColor.DARK_GRAY + "[" + ChatColor.GREEN + "v" + instance.getDescription().getVersion() + ChatColor.DARK_GRAY + "]" + ChatColor.GRAY + " developed by " + ChatColor.BLUE + "ExampleDev" + "\n" + ChatColor.GRAY + "Website" + ChatColor.DARK_GRAY + ": " + ChatColor.YELLOW + ChatColor.UNDERLINE + ChatColor.ITALIC + "https://www.plugin-author.example/");
                }

                case "reload" -> {
                    sender.sendMessage(ChatColor.YELLOW + "Reloading all files...");
                    // Listeners built before this call keep their old values, so the reload takes
                    // effect only through update.
                    instance.update();
                    sender.sendMessage(ChatColor.GREEN + "Successfully reloaded all files!");
                }

                case "reset" -> {
                    sender.sendMessage(ChatColor.YELLOW + "Loading files back to default...");
                    // Defaults go into the current configurators and are saved before update, so
                    // the configurators that update creates load the default values from disk.
                    instance.loadDefaultMessages();
                    instance.loadDefaultSettings();

                    instance.update();
                    sender.sendMessage(ChatColor.GREEN + "Successfully loaded default files!");
                }
            }
        }

        if(unknown)
            sender.sendMessage(ChatColor.GRAY + "Usage" + ChatColor.DARK_GRAY + ": " + ChatColor.YELLOW + "/" + command.getName() + " " + command.getUsage());

        // Returning true even on bad input keeps Bukkit from also sending its own usage message.
        return true;
    }

    /*  --------------------------------------------------------------------------------------------  */

}
