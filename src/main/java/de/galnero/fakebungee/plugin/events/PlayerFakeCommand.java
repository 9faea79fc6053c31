/*
 * Intercepts each typed command before it runs. A name beginning with "bungee" gets the configured
 * fake proxy reply, and any name in the configured list gets the "other" reply. Both kinds of
 * command are cancelled. The list and both replies are read once, in the constructor.
 */
package de.galnero.fakebungee.plugin.events;

import de.galnero.fakebungee.configurator.FileConfigurator;
import de.galnero.fakebungee.configurator.SettingOption;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerFakeCommand implements Listener {

    /*  --------------------------------------------------------------------------------------------  */

    private final String fakeBungeeCommand;
    private final String fakeOtherCommand;
    private final FileConfigurator settings, messages;

    /**
     * Stays empty if reading the setting throws, in which case only the bungee check applies.
     */
    private List<String> commands;

    /*  --------------------------------------------------------------------------------------------  */

    public PlayerFakeCommand(FileConfigurator settings, FileConfigurator messages) {
        this.settings = settings;
        this.messages = messages;

        commands = new ArrayList<>();

        try {
            commands = (List<String>) settings.get(SettingOption.SETTING_COMMANDS);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        fakeBungeeCommand = (String) messages.get(SettingOption.MESSAGE_COMMAND_BUNGEE);
        fakeOtherCommand = (String) messages.get(SettingOption.MESSAGE_COMMAND_OTHER);
    }

    /*  --------------------------------------------------------------------------------------------  */

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        // "/Glist all" splits into "" and "Glist all", then into "Glist", which is lowercased to
        // "glist". A namespaced "/minecraft:glist" yields "minecraft:glist", which an entry
        // "glist" does not match.
        String command = event.getMessage().split("/", -1)[1].split(" ")[0].toLowerCase();

        // A prefix match, so "bungee" and "bungeecord" both hit. It runs before the list check and
        // returns, so one command never gets both replies.
        if(command.startsWith("bungee")) {
            player.sendMessage(fakeBungeeCommand);
            event.setCancelled(true);
            return;
        }

        if(commands.contains(command)) {
            player.sendMessage(fakeOtherCommand);
            event.setCancelled(true);
        }
    }

    /*  --------------------------------------------------------------------------------------------  */

}
