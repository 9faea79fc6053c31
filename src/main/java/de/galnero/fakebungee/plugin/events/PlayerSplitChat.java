/*
 * Limits each chat message to players in the sender's world by removing every online player in
 * another world from the event's recipients. Worlds are compared by reference.
 */
package de.galnero.fakebungee.plugin.events;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerSplitChat implements Listener {

    /*  --------------------------------------------------------------------------------------------  */

    private final Server server;

    /*  --------------------------------------------------------------------------------------------  */

    public PlayerSplitChat(Server server) {
        this.server = server;
    }

    /*  --------------------------------------------------------------------------------------------  */

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        World world = player.getWorld();
        // A sender in "world" with players in "world" and "world_nether": the nether players are
        // removed and the others still receive the message.
        server.getOnlinePlayers().stream().filter(onlinePlayer -> world != onlinePlayer.getWorld()).forEach(onlinePlayer -> event.getRecipients().remove(onlinePlayer));
    }

    /*  --------------------------------------------------------------------------------------------  */

}
