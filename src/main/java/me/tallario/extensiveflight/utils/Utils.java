/*
 * Sends chat messages with & color codes translated and the prefix placeholder replaced by the
 * configured prefix.
 */
package me.tallario.extensiveflight.utils;

import me.tallario.extensiveflight.ExtensiveFlight;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class Utils {
    /**
     * Read once when Utils first loads, so the plugin must already be enabled; later config
     * changes do not update it.
     */
    public static String prefix = colorize(ExtensiveFlight.getPlugin().getConfig().getString("Properties.Prefix") + " &r");
    public static String prefixPlaceholder = "<prefix>";

    public static String colorize(String string) {
        // A null message, such as one from a missing config key, becomes a fixed marker text
        // instead of throwing.
        if (string == null) return "colorize#string is null.";
        return ChatColor.translateAlternateColorCodes('&', string);
    }
    public static void sendMessageWithPrefix(Player player, String message) {
        // Colors are translated before the prefix is inserted; the prefix was already colored when
        // it was built.
        player.sendMessage(
                colorize(message).replaceAll(prefixPlaceholder, prefix)
        );
    }
}
