// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.event;

/**
 * Stand-in for Bukkit's Listener: marks a class whose @EventHandler methods are registered.
 */
public interface Listener {
}
