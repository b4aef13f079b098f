// Stand-in of the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public final class Bukkit {

    static final Map<String, Player> players = new HashMap<>();

    public static Player getPlayerExact(String name) {
        // Case-sensitive map lookup here, unlike Bukkit, which matches names case-insensitively.
        return players.get(name);
    }
}
