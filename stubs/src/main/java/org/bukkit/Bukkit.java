// Stand-in of the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }
}
