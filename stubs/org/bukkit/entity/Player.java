// Stand-in for the server's Bukkit API: a player, who can run commands.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
