// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * Stand-in for Bukkit's PlayerChangedWorldEvent: a player already stands in a new world and has
 * left the one getFrom names.
 */
public class PlayerChangedWorldEvent extends PlayerEvent {

    private static final HandlerList HANDLERS = new HandlerList();

    private final World from;

    public PlayerChangedWorldEvent(Player player, World from) {
        super(player);
        this.from = from;
    }

    public World getFrom() {
        return from;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

}
