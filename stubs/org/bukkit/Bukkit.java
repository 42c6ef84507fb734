// Stand-in for the server's Bukkit API: holds the server that the stand-in server or a test sets.
package org.bukkit;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// Replaces any server already set, unlike Bukkit, which throws when one is already set.
		Bukkit.server = server;
	}
}
