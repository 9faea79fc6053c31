/*
 * Turns join, quit and world changes into the plugin's enter and leave events and fires them
 * through the plugin manager. It then walks every online player to send messages and set
 * visibility. Firing first lets other listeners replace the message text before it is read.
 * Players in the world entered get the enter message and players in the world left get the leave
 * message. The moving player and players in other worlds are hidden from each other. Both send
 * flags are read once from the settings when the listener is built.
 */
package de.galnero.fakebungee.plugin.events;

import de.galnero.fakebungee.configurator.FileConfigurator;
import de.galnero.fakebungee.configurator.SettingOption;
import de.galnero.fakebungee.listener.PlayerEnterWorldEvent;
import de.galnero.fakebungee.listener.PlayerLeaveWorldEvent;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

public class PlayerUpdateWorld implements Listener {

    /*  --------------------------------------------------------------------------------------------  */

    private final Server server;
    private final PluginManager pluginManager;
    private final FileConfigurator messages;

    /**
     * Unboxed from the settings file at construction, so changing them needs a reload.
     */
    private final boolean sendEnterMessage, sendLeaveMessage;

    /*  --------------------------------------------------------------------------------------------  */

    public PlayerUpdateWorld(Server server, PluginManager pluginManager, FileConfigurator settings, FileConfigurator messages) {
        this.server = server;
        this.pluginManager = pluginManager;
        this.messages = messages;

        // The cast fails if the key holds something other than a boolean.
        sendEnterMessage = (boolean) settings.get(SettingOption.SETTING_WORLD_SENDENTERMESSAGE);
        sendLeaveMessage = (boolean) settings.get(SettingOption.SETTING_WORLD_SENDLEAVEMESSAGE);
    }

    /*  --------------------------------------------------------------------------------------------  */

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The joining player is in this world too, so they also receive their own enter message.
        World enteredWorld = player.getWorld();

        PlayerEnterWorldEvent playerEnterWorldEvent = new PlayerEnterWorldEvent(messages, player, enteredWorld);
        pluginManager.callEvent(playerEnterWorldEvent);
        update(player, playerEnterWorldEvent);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // The world the player is in as they quit counts as the world left.
        World leftWorld = player.getWorld();

        PlayerLeaveWorldEvent playerLeaveWorldEvent = new PlayerLeaveWorldEvent(messages, player, leftWorld);
        pluginManager.callEvent(playerLeaveWorldEvent);
        update(player, playerLeaveWorldEvent);
    }

    @EventHandler
    public void onPlayerChangeWorld(PlayerChangedWorldEvent event) {
        Player player = event.getPlayer();
        World enteredWorld = player.getWorld();
        World leftWorld = event.getFrom();

        PlayerEnterWorldEvent playerEnterWorldEvent = new PlayerEnterWorldEvent(messages, player, enteredWorld);
        PlayerLeaveWorldEvent playerLeaveWorldEvent = new PlayerLeaveWorldEvent(messages, player, leftWorld);
        // Both events are built before either fires, and the enter event fires first.
        pluginManager.callEvent(playerEnterWorldEvent);
        pluginManager.callEvent(playerLeaveWorldEvent);

        update(player, playerEnterWorldEvent, playerLeaveWorldEvent);
    }

    /*  --------------------------------------------------------------------------------------------  */

    protected void update(Player player, PlayerEnterWorldEvent playerEnterWorldEvent, PlayerLeaveWorldEvent playerLeaveWorldEvent) {
        // A player moves from A to B. Alice in B gets the enter message and she and the player are
        // shown to each other; Bob in A gets the leave message and is hidden; Carl in C is hidden
        // without a message.
        World enteredWorld = playerEnterWorldEvent.getEnteredWorld(), leftWorld = playerLeaveWorldEvent.getLeftWorld();

        server.getOnlinePlayers().forEach(onlinePlayer -> {
            boolean hidePlayer = true;

            // The moving player is in the entered world, so they also take this branch and get the
            // enter message.
            if(enteredWorld == onlinePlayer.getWorld()) {
                if(sendEnterMessage) onlinePlayer.sendMessage(playerEnterWorldEvent.getPlayerEnterWorldMessage());
                hidePlayer = false;
            }

            else if(leftWorld == onlinePlayer.getWorld()) {
                if(sendLeaveMessage) onlinePlayer.sendMessage(playerLeaveWorldEvent.getPlayerLeaveWorldMessage());
            }

            // Anyone outside the entered world and the moving player stop seeing each other;
            // those inside see each other.
            if(hidePlayer) {
                onlinePlayer.hidePlayer(player);
                player.hidePlayer(onlinePlayer);
            }
            else {
                onlinePlayer.showPlayer(player);
                player.showPlayer(onlinePlayer);
            }
        });
    }

    /**
     * On join, players in other worlds and the new player are hidden from each other.
     */
    protected void update(Player player, PlayerEnterWorldEvent playerEnterWorldEvent) {
        // Players already in the entered world are left as they are; only players elsewhere are
        // hidden.
        World enteredWorld = playerEnterWorldEvent.getEnteredWorld();

        server.getOnlinePlayers().forEach(onlinePlayer -> {
            if(enteredWorld == onlinePlayer.getWorld()) {
                if(sendEnterMessage) onlinePlayer.sendMessage(playerEnterWorldEvent.getPlayerEnterWorldMessage());
            }
            else {
                onlinePlayer.hidePlayer(player);
                player.hidePlayer(onlinePlayer);
            }
        });
    }

    protected void update(Player player, PlayerLeaveWorldEvent playerLeaveWorldEvent) {
        // Only sends the leave message; visibility is not changed here.
        World leftWorld = playerLeaveWorldEvent.getLeftWorld();

        server.getOnlinePlayers().forEach(onlinePlayer -> {
            if(leftWorld == onlinePlayer.getWorld()) {
                if(sendLeaveMessage) onlinePlayer.sendMessage(playerLeaveWorldEvent.getPlayerLeaveWorldMessage());
            }
        });
    }

    /*  --------------------------------------------------------------------------------------------  */

}
