// Stand-in for the server's Bukkit API: a crafting recipe whose ingredients may lie anywhere.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {

	private final ItemStack result;
	private final List<Material> ingredients = new ArrayList<Material>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}

	/**
	 * No limit here; Bukkit throws past nine ingredients.
	 */
	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(ingredient);
		return this;
	}

	public List<Material> getIngredientList() {
		return ingredients;
	}
}
