// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit;

/**
 * Stand-in for Bukkit's World: a named world. The server keeps one object per name, so worlds
 * compare by reference.
 */
public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
