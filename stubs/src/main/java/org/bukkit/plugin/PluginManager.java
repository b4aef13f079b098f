// Stand-in of the Bukkit API.
package org.bukkit.plugin;

public interface PluginManager {

    Plugin getPlugin(String name);

    void disablePlugin(Plugin plugin);
}
