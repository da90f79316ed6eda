// Stand-in for the server API: a command, as handed to a CommandExecutor.
package org.bukkit.command;

public abstract class Command {
}
