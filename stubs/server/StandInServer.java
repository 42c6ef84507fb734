// Stand-in for a Minecraft server: loads the plug-in named by plugin.yml, enables it, prints the recipes it
// added, runs each typed command as the one online player (who holds the permissions given as arguments),
// and disables the plug-in on "stop" or at the end of input. The working folder is the server's folder.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		final List<String> permissions = Arrays.asList(args);
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		Server server = new Server();
		Bukkit.setServer(server);
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			System.out.println("Error enabling " + description.get("name") + ": " + e);
		}
		for (Recipe recipe : server.getRecipes()) {
			System.out.println(describe(recipe));
		}

		Player player = new Player() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String name) {
				return permissions.contains(name);
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			if (commands != null && commands.containsKey(words[0])) {
				// A fresh empty Command is passed each time, whereas a real server passes the
				// plug-in's registered command object.
				plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown command: " + words[0]);
			}
		}
		plugin.onDisable();
	}

	private static String describe(Recipe recipe) {
		ItemStack result = recipe.getResult();
		String text = result.getAmount() + " x " + result.getType() + ", name " + result.getItemMeta().getDisplayName()
				+ ", lore " + result.getItemMeta().getLore() + ", enchantments " + result.getEnchantments()
				+ ", damage " + result.getDurability() + " <- ";
		if (recipe instanceof ShapedRecipe) {
			ShapedRecipe shaped = (ShapedRecipe) recipe;
			for (String row : shaped.getShape()) {
				List<Object> slots = new ArrayList<Object>();
				for (char key : row.toCharArray()) {
					Material ingredient = shaped.getIngredientMap().get(key);
					slots.add(ingredient == null ? "-" : ingredient);
				}
				text += slots;
			}
			return "shaped: " + text;
		}
		if (recipe instanceof ShapelessRecipe) {
			return "shapeless: " + text + ((ShapelessRecipe) recipe).getIngredientList();
		}
		return "furnace: " + text + ((FurnaceRecipe) recipe).getInput();
	}
}
