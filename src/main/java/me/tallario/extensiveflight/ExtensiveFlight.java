/*
 * Bukkit plugin entry point: on enable it publishes itself as a static instance, writes config
 * defaults to disk and binds the fly command to its executor.
 */
package me.tallario.extensiveflight;

import me.tallario.extensiveflight.commands.FlightCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class ExtensiveFlight extends JavaPlugin {
    private static ExtensiveFlight plugin;

    @Override
    public void onEnable() {
        // Plugin startup logic
        plugin = this;
        // The static instance is set first, so later code that reaches the config through
        // getPlugin finds it.
        loadConfiguration();
        loadCommands();
        loadEvents();
        getLogger().info("Plugin Enabled");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("Plugin Disabled");
    }

    protected void loadConfiguration() {
        // copyDefaults merges missing keys from the bundled defaults, and saveConfig then writes
        // them to the file on disk.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    protected void loadCommands() {
        // getCommand returns null unless fly is declared in the plugin descriptor.
        getCommand("fly").setExecutor(new FlightCommand());
    }

    protected void loadEvents() {
        Bukkit.getPluginManager();
    }

    public static ExtensiveFlight getPlugin() {
        return plugin;
    }

}
