// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File dataFolder;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        // Each call rereads the file and throws if it is missing, unlike Bukkit, which caches the
        // loaded configuration.
        return new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig() throws IOException {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        }
    }
}
