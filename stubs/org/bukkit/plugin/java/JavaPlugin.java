// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin: the base of a plugin class, given its server and description
 * by the server, with its data folder under plugins/.
 */
public abstract class JavaPlugin implements Plugin {

    /*  --------------------------------------------------------------------------------------------  */

    private Server server;
    private PluginDescriptionFile description;
    private Logger logger;
    private boolean enabled;

    /*  --------------------------------------------------------------------------------------------  */

    public void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
        logger = Logger.getLogger(description.getName());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void setEnabled(boolean enabled) {
        if(this.enabled == enabled) return;

        this.enabled = enabled;
        if(enabled) onEnable();
        else onDisable();
    }

    /*  --------------------------------------------------------------------------------------------  */

    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        // Relative to the working directory; Bukkit uses the folder holding the plugin jar.
        return new File("plugins", description.getName());
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public boolean isEnabled() {
        return enabled;
    }

}
