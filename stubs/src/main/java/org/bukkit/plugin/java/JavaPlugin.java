// Stand-in for the server API: a plugin's main class, set up by Bukkit.load.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private String name;
    private File configFile;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    public final void init(String name, File dataFolder, Map<String, PluginCommand> commands) throws IOException {
        this.name = name;
        this.commands = commands;
        configFile = new File(dataFolder, "config.yml");
        config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            // This stub throws on a failed save, where the real JavaPlugin logs the failure and
            // carries on.
            throw new UncheckedIOException(e);
        }
    }
}
