// Stand-in for the server's Bukkit API: a colour prints as the section sign and its code, as in chat.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
