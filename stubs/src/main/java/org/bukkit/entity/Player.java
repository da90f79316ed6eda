// Stand-in for the server API: a player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    boolean isOnline();

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);
}
