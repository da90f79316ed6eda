// Stand-in for the server API's Bukkit class, and the stand-in server: see main.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    /** Players' chat, as printed. */
    public static final List<String> chat = new ArrayList<>();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * This stub looks names up case-sensitively, unlike the real Bukkit.getPlayerExact, which
     * ignores case.
     */
    public static Player getPlayerExact(String name) {
        return players.get(name);
    }

    /** Runs the plugin jars given for the lines typed on standard input. */
    public static void main(String[] args) throws Exception {
        for (String jar : args) load(new File(jar));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Loads a plugin jar or classes folder by its plugin.yml and enables it. */
    public static void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Bukkit.class.getClassLoader());
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, PluginCommand> declared = new HashMap<>();
        ((Map<?, ?>) yml.getOrDefault("commands", declared)).keySet().forEach(name -> declared.put((String) name, new PluginCommand()));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        String name = (String) yml.get("name");
        plugin.init(name, new File(file.getAbsoluteFile().getParentFile(), name), declared);
        commands.putAll(declared);
        plugin.onEnable();
        plugins.add(plugin);
    }

    /** Runs one typed line: "join NAME [PERMISSION...]" or "NAME /COMMAND [ARGS...]". */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2) return;
        if (words[0].equals("join")) {
            join(words[1], Arrays.asList(words).subList(2, words.length));
            return;
        }
        String label = words[1].substring(1);
        PluginCommand command = commands.get(label);
        if (command == null) System.out.println("Unknown command: " + line);
        else command.execute(players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
    }

    private static void join(String name, List<String> permissions) {
        players.put(name, new Player() {
            private boolean allowFlight;

            public String getName() {
                return name;
            }

            public void sendMessage(String message) {
                chat.add("[" + name + "] " + message);
                System.out.println(chat.get(chat.size() - 1));
            }

            public boolean hasPermission(String permission) {
                return permissions.contains(permission);
            }

            public boolean isOnline() {
                return players.get(name) == this;
            }

            public boolean getAllowFlight() {
                return allowFlight;
            }

            public void setAllowFlight(boolean flight) {
                allowFlight = flight;
            }
        });
    }
}
