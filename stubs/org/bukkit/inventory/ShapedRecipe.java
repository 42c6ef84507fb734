// Stand-in for the server's Bukkit API: a crafting recipe whose ingredients lie in a shape of rows.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new LinkedHashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public String[] getShape() {
		return rows;
	}

	/**
	 * Takes any key, whereas Bukkit throws for a key that is not in the shape.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public Map<Character, Material> getIngredientMap() {
		return ingredients;
	}
}
