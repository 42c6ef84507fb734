// Stand-in for the server's Bukkit API: keeps every recipe added, in order.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Recipe;

public class Server {

	private final List<Recipe> recipes = new ArrayList<Recipe>();

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public List<Recipe> getRecipes() {
		return recipes;
	}
}
