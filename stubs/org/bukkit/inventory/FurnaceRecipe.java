// Stand-in for the server's Bukkit API: a furnace recipe that smelts one input into the result.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe implements Recipe {

	private final ItemStack result;
	private final Material input;

	public FurnaceRecipe(ItemStack result, Material input) {
		this.result = result;
		this.input = input;
	}

	public ItemStack getResult() {
		return result;
	}

	/**
	 * Gives a Material, where Bukkit's getInput gives an ItemStack.
	 */
	public Material getInput() {
		return input;
	}
}
