/*
 * A custom Bukkit event fired when a player counts as entering a world, on join or on a world
 * change. It reads the enter message template from the messages file when it is created. Listeners
 * may swap that template through the setter before the firing code reads it. The getter fills in
 * the player and world names at call time, so a swapped text can still use the placeholders.
 */
package de.galnero.fakebungee.listener;

import de.galnero.fakebungee.configurator.FileConfigurator;
import de.galnero.fakebungee.configurator.SettingOption;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerEnterWorldEvent extends Event {

    /*  --------------------------------------------------------------------------------------------  */

    public static final HandlerList HANDLERS = new HandlerList();

    /*  --------------------------------------------------------------------------------------------  */

    private FileConfigurator messages;
    private String playerEnterWorldMessage;
    private Player player;
    private World world;

    /*  --------------------------------------------------------------------------------------------  */

    public PlayerEnterWorldEvent(FileConfigurator messages, Player player, World world) {
        this.messages = messages;
        this.player = player;
        this.world = world;

        // FileConfigurator.get has already color-translated this value; a non-string entry in the
        // file would fail this cast.
        playerEnterWorldMessage = (String) messages.get(SettingOption.MESSAGE_WORLD_ENTER);
    }

    /*  --------------------------------------------------------------------------------------------  */

    public String getPlayerEnterWorldMessage() {
        // Placeholders are replaced on each call; "%player% entered %world%" for Steve in
        // world_nether gives "Steve entered world_nether".
        return playerEnterWorldMessage.replace("%player%", player.getName()).replace("%world%", world.getName());
    }

    public Player getPlayer() {
        return player;
    }

    public World getEnteredWorld() {
        return world;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void setPlayerEnterWorldMessage(String playerEnterWorldMessage) {
        // A replacement may still contain %player% and %world%, because they are substituted only
        // in the getter.
        this.playerEnterWorldMessage = playerEnterWorldMessage;
    }

    /*  --------------------------------------------------------------------------------------------  */

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /*  --------------------------------------------------------------------------------------------  */

}
