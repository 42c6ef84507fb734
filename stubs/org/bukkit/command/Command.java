// Stand-in for the server's Bukkit API: the command that the server hands to onCommand.
package org.bukkit.command;

public class Command {
}
