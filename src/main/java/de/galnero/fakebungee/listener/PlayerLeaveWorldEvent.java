/*
 * The mirror of the enter event for leaving a world, fired on quit or on a world change. It holds
 * the leave message template read from the messages file at creation. Listeners may replace the
 * template through the setter, and the getter fills in the player and world names whenever it is
 * called.
 */
package de.galnero.fakebungee.listener;

import de.galnero.fakebungee.configurator.FileConfigurator;
import de.galnero.fakebungee.configurator.SettingOption;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerLeaveWorldEvent extends Event {

    /*  --------------------------------------------------------------------------------------------  */

    public static final HandlerList HANDLERS = new HandlerList();

    /*  --------------------------------------------------------------------------------------------  */

    private FileConfigurator messages;
    private String playerLeaveWorldMessage;
    private Player player;
    private World world;

    /*  --------------------------------------------------------------------------------------------  */

    public PlayerLeaveWorldEvent(FileConfigurator messages, Player player, World world) {
        this.messages = messages;
        this.player = player;
        this.world = world;

        // Already color-translated by FileConfigurator.get; the cast fails if the entry is not a
        // string.
        playerLeaveWorldMessage = (String) messages.get(SettingOption.MESSAGE_WORLD_LEAVE);
    }

    /*  --------------------------------------------------------------------------------------------  */

    public String getPlayerLeaveWorldMessage() {
        // With "%player% left %world%", Steve leaving world gives "Steve left world"; substitution
        // happens on every call.
        return playerLeaveWorldMessage.replace("%player%", player.getName()).replace("%world%", world.getName());
    }

    public Player getPlayer() {
        return player;
    }

    public World getLeftWorld() {
        return world;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void setPlayerLeaveWorldMessage(String playerLeaveWorldMessage) {
        // The new text is used by whoever calls the getter afterwards; placeholders in it are
        // still filled.
        this.playerLeaveWorldMessage = playerLeaveWorldMessage;
    }

    /*  --------------------------------------------------------------------------------------------  */

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

}
