// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player: a player who stands in one world, receives messages and prints
 * each change in whom it can see.
 */
public class Player extends CommandSender {

    /*  --------------------------------------------------------------------------------------------  */

    private World world;
    private final Set<Player> hiddenPlayers = new HashSet<>();

    /*  --------------------------------------------------------------------------------------------  */

    public Player(String name, World world) {
        super(name);
        this.world = world;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public World getWorld() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void hidePlayer(Player player) {
        if(hiddenPlayers.add(player)) System.out.println(getName() + " can no longer see " + player.getName());
    }

    public void showPlayer(Player player) {
        if(hiddenPlayers.remove(player)) System.out.println(getName() + " can see " + player.getName() + " again");
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player);
    }

}
