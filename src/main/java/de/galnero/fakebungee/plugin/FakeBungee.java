/*
 * The plugin entry point. On enable it loads config.yml and messages.yml from one folder and
 * writes defaults into any file that had to be created. It then binds the fakebungee and fb
 * commands to one executor and tab completer and registers the three listeners. The listeners copy
 * what they need from the two configurators when they are built. For that reason, update replaces
 * both configurators and rebuilds the listeners so that edited files take effect.
 */
package de.galnero.fakebungee.plugin;

import de.galnero.fakebungee.configurator.FileConfigurator;
import de.galnero.fakebungee.configurator.SettingOption;
import de.galnero.fakebungee.plugin.commands.AdminCommand;
import de.galnero.fakebungee.plugin.commands.AdminTabCompleter;
import de.galnero.fakebungee.plugin.events.PlayerFakeCommand;
import de.galnero.fakebungee.plugin.events.PlayerSplitChat;
import de.galnero.fakebungee.plugin.events.PlayerUpdateWorld;

import java.util.Arrays;

import org.bstats.bukkit.Metrics;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FakeBungee extends JavaPlugin {

    /*  --------------------------------------------------------------------------------------------  */

    private final String FILE_PATH = "plugins/FakeBungee";

    /*  --------------------------------------------------------------------------------------------  */

    private Server server;
    /**
     * Replaced on each update; listeners built earlier keep the old instances, which is why update
     * registers new listeners.
     */
    private FileConfigurator settings, messages;
    private PluginManager pluginManager;

    /*  --------------------------------------------------------------------------------------------  */

    @Override
    public void onEnable() {
        // Starts bStats metrics reporting for this plugin under its numeric id.
        new Metrics(this, 15149);

        server = getServer();
        pluginManager = server.getPluginManager();

        settings = new FileConfigurator(this, "config", FILE_PATH);
        messages = new FileConfigurator(this, "messages", FILE_PATH);

        // If files were not found set as default.
        if(settings.useDefaultSettings()) loadDefaultSettings();
        if(messages.useDefaultSettings()) loadDefaultMessages();

        // Register commands and their executors
        PluginCommand[] fakeBungeeCommands = {getCommand("fakebungee"), getCommand("fb")};
        CommandExecutor adminCommandExecutor = new AdminCommand(this);
        TabCompleter adminTabCompleter = new AdminTabCompleter();

        // Both command names share one executor and one completer instance.
        for(PluginCommand fakeBungeeCommand : fakeBungeeCommands) {
            fakeBungeeCommand.setExecutor(adminCommandExecutor);
            fakeBungeeCommand.setTabCompleter(adminTabCompleter);
        }

        registerEvents();
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void disablePlugin() {
        pluginManager.disablePlugin(this);
    }

    public void registerEvents() {
        // Each listener reads its settings and messages in its constructor, so this must run after
        // the configurators hold values.
        pluginManager.registerEvents(new PlayerUpdateWorld(server, pluginManager, settings, messages), this);
        pluginManager.registerEvents(new PlayerSplitChat(server), this);
        pluginManager.registerEvents(new PlayerFakeCommand(settings, messages), this);
    }

    public void update() {
        // Drops every listener this plugin registered, so the rebuilt ones do not run alongside
        // the old ones.
        HandlerList.unregisterAll(this);

        settings = new FileConfigurator(this, "config", FILE_PATH);
        messages = new FileConfigurator(this, "messages", FILE_PATH);

        // A file deleted since the start is created again and gets the defaults.
        if(settings.useDefaultSettings()) loadDefaultSettings();
        if(messages.useDefaultSettings()) loadDefaultMessages();

        registerEvents();
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void loadDefaultSettings() {
        settings.set(SettingOption.SETTING_WORLD_SENDENTERMESSAGE, true);
        settings.set(SettingOption.SETTING_WORLD_SENDLEAVEMESSAGE, true);
        // Entries are matched exactly against the lowercased command name typed without its slash.
        settings.set(SettingOption.SETTING_COMMANDS, Arrays.asList("server", "glist", "send", "alert", "end", "find", "ip"));
        settings.save();
    }

    public void loadDefaultMessages() {
        // Templates use & color codes plus the %player% and %world% placeholders that the world
        // events fill in.
        messages.set(SettingOption.MESSAGE_WORLD_ENTER, "&a%player% entered the world &2%world%!");
        messages.set(SettingOption.MESSAGE_WORLD_LEAVE, "&c%player% left the world &4%world%!");

        messages.set(SettingOption.MESSAGE_COMMAND_BUNGEE, "&9This server is running BungeeCord version git:Waterfall-Bootstrap:1.18-R0.1-SNAPSHOT:ba3bbcc:483 by md_5");
        messages.set(SettingOption.MESSAGE_COMMAND_OTHER, "&cYou do not have permission to execute this command!");
        messages.save();
    }

}
