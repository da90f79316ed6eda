/*
 * Keeps one static, shared list of players whose flight the fly command has turned on.
 */
package me.tallario.extensiveflight.manager;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class FlightManager {
    private final static ArrayList<Player> flying_players = new ArrayList<>();

    public static ArrayList<Player> getFlyingPlayers() {
        return flying_players;
    }
    /**
     * True only when the player is listed and still allowed to fly. ArrayList keeps duplicates,
     * and remove drops only one entry.
     */
    public static boolean isFlying(Player player) {
        return flying_players.contains(player) && player.getAllowFlight();
    }
}
