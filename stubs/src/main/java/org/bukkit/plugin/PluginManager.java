// Stand-in for the server API: the type of Bukkit.getPluginManager(), of which the plugin calls no member.
package org.bukkit.plugin;

public final class PluginManager {
}
