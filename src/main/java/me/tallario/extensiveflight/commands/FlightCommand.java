/*
 * Handles the fly command by toggling flight for the sender or for a named online player. Each
 * toggle updates both the shared FlightManager list and the player's allow-flight flag. It then
 * sends a config message through Utils, with the executor and target placeholders filled in. Only
 * players get a response; other senders are ignored.
 */
package me.tallario.extensiveflight.commands;

import me.tallario.extensiveflight.ExtensiveFlight;
import me.tallario.extensiveflight.manager.FlightManager;
import me.tallario.extensiveflight.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlightCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders skip every branch and reach return true with no
        // message.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // No arguments toggles the sender's own flight, one argument targets another player,
            // and more than one gets the wrong-usage message.
            if (args.length == 0) {
                if (player.hasPermission("ef2.flight.self")) {
                    // isFlying needs both list membership and allowed flight, so a player who is
                    // allowed flight but not listed counts as off and is added here.
                    if (FlightManager.isFlying(player)) {
                        FlightManager.getFlyingPlayers().remove(player);
                        player.setAllowFlight(false);
                        Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Self.Disabled"));
                    }
                    else {
                        FlightManager.getFlyingPlayers().add(player);
                        player.setAllowFlight(true);
                        Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Self.Enabled"));
                    }
                }
                else {
                    Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.NoPermission"));
                }
            }
            else if (args.length == 1) { // Other
                if (player.hasPermission("ef2.flight.other")) {
                    // Looks the player up by full name, not by prefix, so a partial name finds no
                    // one and takes the null branch.
                    Player target = Bukkit.getPlayerExact(args[0]);

                    // Check if target is null
                    if (target == null) {
                        Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Other.TargetNull"));
                        return true;
                    }
                    // Check if target is online
                    if (!target.isOnline()) {
                        Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Other.TargetOffline"));
                        return true;
                    }

                    // Target is online
                    if (FlightManager.isFlying(target)) {
                        FlightManager.getFlyingPlayers().remove(target);
                        target.setAllowFlight(false);

                        // replaceAll reads its first argument as a regex; the placeholder has no
                        // special characters, so it matches literally.
                        Utils.sendMessageWithPrefix(target, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Other.DisabledTarget").replaceAll("<executor>", player.getName()));
                        Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Other.DisabledExecutor").replaceAll("<target>", target.getName()));
                    }
                    else {
                        FlightManager.getFlyingPlayers().add(target);
                        target.setAllowFlight(true);

                        Utils.sendMessageWithPrefix(target, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Other.EnabledTarget").replaceAll("<executor>", player.getName()));
                        Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.Other.EnabledExecutor").replaceAll("<target>", target.getName()));
                    }
                }
                else {
                    Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.NoPermission"));
                }
            }
            else {
                Utils.sendMessageWithPrefix(player, ExtensiveFlight.getPlugin().getConfig().getString("Messages.WrongUsage"));
            }
        }

        // Always returns true, so Bukkit never prints the command's usage line; wrong input is
        // answered by the messages above.
        return true;
    }

}
