// Stand-in for the server's Bukkit API: the server's plug-in manager, of which Main calls nothing.
package org.bukkit.plugin;

public class PluginManager {
}
