// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event: each event class names the HandlerList that its handlers are kept in.
 */
public abstract class Event {

    public abstract HandlerList getHandlers();

}
