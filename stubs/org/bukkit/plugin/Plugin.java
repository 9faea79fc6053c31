// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.plugin;

import java.util.logging.Logger;

/**
 * Stand-in for Bukkit's Plugin: what the server and bStats ask of any plugin.
 */
public interface Plugin {

    Logger getLogger();

    PluginDescriptionFile getDescription();

}
