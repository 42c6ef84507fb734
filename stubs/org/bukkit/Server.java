// Stand-in for the server's Bukkit API: keeps every recipe added, in order.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final PluginManager pluginManager = new PluginManager();

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public List<Recipe> getRecipes() {
		return recipes;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
