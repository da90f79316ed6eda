/*
 * Runs the flight plugin compiled into target/classes on the stub server and checks its chat
 * replies and each player's flight state. Before every test the saved config is deleted, the
 * plugin is loaded, and three players join: Alice with both flight permissions, Bob with only
 * ef2.flight.self, and Carol with only ef2.flight.other.
 */
package me.tallario.extensiveflight;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class FlyTest {
    private static final File CONFIG = new File("target/ExtensiveFlight/config.yml");

    @Before
    public void start() throws Exception {
        // Bukkit keeps players and commands in static fields, so entries from earlier tests
        // remain. Rejoining replaces each player with a fresh one whose flight is off.
        CONFIG.delete();
        Bukkit.load(new File("target/classes"));
        Bukkit.run("join Alice ef2.flight.self ef2.flight.other");
        Bukkit.run("join Bob ef2.flight.self");
        Bukkit.run("join Carol ef2.flight.other");
    }

    private static String type(String line) {
        Bukkit.chat.clear();
        Bukkit.run(line);
        // A chat entry "[Alice] §8[§bFly§8] §r§aFlight enabled." loses each § and the character
        // after it, then the prefix, leaving "[Alice] Flight enabled.".
        return String.join("\n", Bukkit.chat).replaceAll("\u00a7.", "").replace("[Fly] ", "");
    }

    private static boolean flying(String name) {
        return Bukkit.getPlayerExact(name).getAllowFlight();
    }

    @Test
    public void startCopiesDefaultsAndKeepsEdits() throws Exception {
        Files.write(CONFIG.toPath(), "Messages:\n  Self:\n    Enabled: On!\n".getBytes());
        // Loads again with the edited file already present. The expected map is the bundled
        // defaults with only that one value changed.
        Bukkit.load(new File("target/classes"));
        Map<String, Map<String, Map<String, String>>> expected = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        expected.get("Messages").get("Self").put("Enabled", "On!");
        assertEquals(expected, new Yaml().load(new FileReader(CONFIG)));
        assertEquals("[Alice] On!", type("Alice /fly"));
        CONFIG.delete();
    }

    @Test
    public void flySelf() {
        type("Alice /fly");
        assertEquals("[Alice] &8[&bFly&8] &r&aFlight enabled.".replace('&', '\u00a7'), Bukkit.chat.get(0));
        assertTrue(flying("Alice"));
        assertEquals("[Alice] Flight disabled.", type("Alice /fly"));
        assertFalse(flying("Alice"));
        assertEquals("[Carol] You may not do that.", type("Carol /fly"));
        assertFalse(flying("Carol"));
    }

    @Test
    public void flyOther() {
        assertEquals("[Bob] Alice enabled your flight.\n[Alice] Flight enabled for Bob.", type("Alice /fly Bob"));
        assertTrue(flying("Bob"));
        assertEquals("[Bob] Alice disabled your flight.\n[Alice] Flight disabled for Bob.", type("Alice /fly Bob"));
        assertFalse(flying("Bob"));
        assertEquals("[Alice] Player not found.", type("Alice /fly Dave"));
        // Player names must match exactly, case included, so "bob" does not find Bob.
        assertEquals("[Alice] Player not found.", type("Alice /fly bob"));
        assertEquals("[Bob] You may not do that.", type("Bob /fly Alice"));
        assertFalse(flying("Alice"));
    }

    @Test
    public void wrongUsageChangesNothing() {
        assertEquals("[Alice] Usage: /fly [player]", type("Alice /fly a b"));
        assertFalse(flying("Alice"));
    }

    @Test
    public void flightTurnedOffElsewhereCountsAsNotFlying() {
        type("Alice /fly");
        Bukkit.getPlayerExact("Alice").setAllowFlight(false);
        // The toggle follows the player's current flight state, so flight turned off directly
        // makes /fly enable it again.
        assertEquals("[Alice] Flight enabled.", type("Alice /fly"));
        assertTrue(flying("Alice"));
    }
}
