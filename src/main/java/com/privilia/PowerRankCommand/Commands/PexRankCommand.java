/*
 * Handles the rank command for PermissionsEx: a player holding the configured execute permission
 * gives a player name and a group, and the group is added to that online player through a pex
 * command sent from the console. All replies are config messages with %player% and %rank%
 * replaced, then passed through the colour formatter.
 */
package com.privilia.PowerRankCommand.Commands;

import com.privilia.PowerRankCommand.CoreClass;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PexRankCommand implements CommandExecutor {

    /**
     * Taken from the static instance at construction time, so it is only non-null if CoreClass set
     * its instance before building this executor.
     */
    CoreClass plugin = (CoreClass) CoreClass.getinstance();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(!(commandSender instanceof Player)) {
            commandSender.sendMessage(plugin.format("&cYou cannot currently run this command as the console."));
            return true;
        }

        Player player = (Player) commandSender;

        if(!player.hasPermission(plugin.getConfig().getString("permissions.command-execute"))) {
            player.sendMessage(plugin.format(plugin.getConfig().getString("messages.invalid-permission")));
            return true;
        }

        // Together with the next check, this leaves exactly two arguments: the player name and the
        // group.
        if(args.length < 2) {
            player.sendMessage(plugin.format(plugin.getConfig().getString("messages.too-little-args")));
            return true;
        }

        if(args.length > 2) {
            player.sendMessage(plugin.format(plugin.getConfig().getString("messages.too-many-args")));
            return true;
        }

        if(args.length == 2) {
            // Exact-name lookup among online players; an offline or misspelled name gives null.
            Player target = Bukkit.getPlayerExact(args[0]);
            if(target == null) {
                player.sendMessage(plugin.format(plugin.getConfig().getString("messages.invalid-args")));
                return true;
            }
            // Dispatched as the console sender, so for arguments "Alex mod" the server runs "pex
            // user Alex group add mod" with console rights.
            plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), "pex user " + target.getName() + " group add " + args[1]);
            // Notification to the target depends on the notify permission; the confirmation to the
            // sender follows regardless.
            if(target.hasPermission(plugin.getConfig().getString("permissions.command-notify"))) {
                target.sendMessage(plugin.format(plugin.getConfig().getString("messages.your-rank-set").replace("%rank%", args[1])));
            }
            player.sendMessage(plugin.format(plugin.getConfig().getString("messages.their-rank-set").replace("%player%", target.getName()).replace("%rank%", args[1])));
            return true;
        }
        return true;
    }

}
