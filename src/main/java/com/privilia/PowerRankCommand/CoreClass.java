/*
 * Plugin entry point that prepares the config file, publishes the running instance through a
 * static getter, and binds the rank command to the PermissionsEx or LuckPerms executor depending
 * on which is installed, disabling itself when neither is. It also supplies the colour-code
 * formatter the executors use.
 */
package com.privilia.PowerRankCommand;

import com.privilia.PowerRankCommand.Commands.LuckPermsRankCommand;
import com.privilia.PowerRankCommand.Commands.PexRankCommand;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class CoreClass extends JavaPlugin {

    private static Plugin plugin;

    public static Plugin getinstance() {
        return plugin;
    }

    @Override
    public void onEnable() {
        getLogger().info(format("&aPowerRankCommand v1.0-SNAPSHOT is loading...."));
        createConfig();
        // Has to come before either executor is constructed, because their plugin field reads this
        // value when they are created.
        plugin = this;
        // PermissionsEx is checked first, so it is chosen when both plugins are present.
        if(getServer().getPluginManager().getPlugin("PermissionsEx") != null) {
            getServer().getPluginCommand("rank").setExecutor(new PexRankCommand());
            getLogger().info(format("&aPowerRankCommand v1.0-SNAPSHOT has loaded."));
        } else if(getServer().getPluginManager().getPlugin("LuckPerms") != null) {
            getServer().getPluginCommand("rank").setExecutor(new LuckPermsRankCommand());
            getLogger().info(format("&aPowerRankCommand v1.0-SNAPSHOT has loaded."));
        } else {
            getLogger().log(Level.SEVERE, format("&cYou do not have Pex or LuckPerms installed! Unloading this plugin!"));
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    /**
     * Turns '&'-prefixed colour codes into Minecraft formatting codes, so "&cNo" shows as red
     * "No".
     */
    public String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * saveDefaultConfig copies the bundled config.yml only when none exists, keeping edits across
     * restarts; any exception is printed and enabling carries on.
     */
    private void createConfig() {
        try {
            if (!getDataFolder().exists()) {
                getDataFolder().mkdirs();
            }
            File file = new File(getDataFolder(), "config.yml");
            if (!file.exists()) {
                saveDefaultConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
