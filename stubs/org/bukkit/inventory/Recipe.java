// Stand-in for the server's Bukkit API: a recipe that the server can hold.
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
