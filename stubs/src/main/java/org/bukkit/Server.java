// Stand-in of the Minecraft server and its console: enables the plug-in of plugin.yml, then runs console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, CommandSender {

    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String name : args) {
            server.plugins.put(name, new Plugin() {});
        }
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) command, new PluginCommand());
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new File("plugins", name));
        server.plugins.put(name, plugin);
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            if (words[0].equals("join")) {
                Bukkit.players.put(words[1], new OnlinePlayer(words[1], Arrays.asList(words).subList(2, words.length)));
            } else {
                CommandSender sender = words[0].equals("console") ? server : Bukkit.players.get(words[0]);
                if (sender != null) {
                    server.dispatchCommand(sender, line.substring(words[0].length()).trim());
                }
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void disablePlugin(Plugin plugin) {
        // Removing the entry makes getPlugin return null afterwards, unlike Bukkit, which still
        // returns a disabled plug-in.
        plugins.values().remove(plugin);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return this;
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    public void sendMessage(String message) {
        System.out.println("[console] " + message);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            // Unlike Bukkit, an unknown command is not rejected: its line is echoed to the sender
            // as "ran:" and true is returned.
            sender.sendMessage("ran: " + commandLine);
            return true;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private record OnlinePlayer(String name, List<String> permissions) implements Player {

        public String getName() {
            return name;
        }

        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }
    }
}
