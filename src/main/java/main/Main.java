/*
 * Reads numbered recipe entries from a YAML file when the plugin enables, builds a crafting or
 * furnace recipe from each and registers it with the server, and lists the same entries as chat
 * text for the "recipes" command. Both paths scan the keys "recipe1", "recipe2", and so on in
 * order, and stop at the first number whose key is absent, so a gap in the numbering hides every
 * later entry. Each per-recipe setting is a flat key made from that base plus a suffix, such as
 * "recipe3result" or "recipe3lore2". A second YAML file supplies the chat headings used by the
 * listing.
 */
package main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Shared static logger, used here only for the disable message.
	 */
	public static final Logger log = Logger.getLogger("Minecraft");
	
      @Override
      public void onDisable(){
			 log.info("Plugin has been disabled.");
      }
      @Override
      public void onEnable(){
			
			/* Read Recipes by yml file configuration */
			File filerecipes = new File("plugins/myRecipes/recipes.txt");
			// These paths are relative to the server's working directory, not to the plugin's data
			// folder.
			File fileconfig = new File("plugins/myRecipes/config.txt");
			
			YamlConfiguration recipes = YamlConfiguration.loadConfiguration(filerecipes);
			// The loaded result is not kept, so nothing in this method reads the config file's
			// values.
			YamlConfiguration.loadConfiguration(fileconfig);
			
			ItemStack result = null;
			ShapedRecipe recipe = null;
			ShapelessRecipe sRecipe = null;
			// One list serves every recipe's lore; it is cleared after each item's meta is set so
			// lines from one recipe do not carry into the next.
			List<String> lore = new ArrayList<String>();
			
			// auxCount is the 1-based suffix for lore, enchant and ingredient keys; every inner
			// loop sets it back to 0 on exit, and seguir2 is set back to true after it, so the
			// next loop starts again at suffix 1.
			int recipeCount = 0, auxCount = 0;
			boolean seguir = true, seguir2 = true;
			// recipeCount goes 1, 2, 3 and so on; a recipe key whose value is neither "craft" nor
			// "furnace" is passed over without ending the scan.
			while (seguir) {
				recipeCount++;
				
				if (recipes.getString("recipe" + recipeCount) != null) {
					// Material.getMaterial returns null for an unknown or missing "result" or
					// "output" name, and such a recipe is skipped without ending the scan.
					if ("craft".equals(recipes.getString("recipe" + recipeCount)) && Material.getMaterial(recipes.getString("recipe" + recipeCount + "result")) != null) {
								
						result = new ItemStack(Material.getMaterial(recipes.getString("recipe" + recipeCount + "result")));
						ItemMeta meta = result.getItemMeta();
							
						if (recipes.getString("recipe" + recipeCount + "name") != null) {
							meta.setDisplayName(recipes.getString("recipe" + recipeCount + "name"));
						}
						 
						// Reads lore1, lore2 and so on up to the first missing index; with lore1
						// and lore2 set, auxCount reaches 3, the two lines go onto the meta and
						// auxCount returns to 0. With no lore keys, an empty list is set.
						while (seguir2) {
							auxCount++;
							if (recipes.getString("recipe" + recipeCount + "lore" + auxCount) != null) {
								lore.add(recipes.getString("recipe" + recipeCount + "lore" + auxCount));
							}else{
								seguir2 = false;
								meta.setLore(lore);
								auxCount = 0;
							}
						}result.setItemMeta(meta);			
						seguir2 = true;
						lore.clear();
						
						// getInt gives 0 for a missing key, so a missing or zero amount leaves the
						// stack at its default of 1.
						if (recipes.getInt("recipe" + recipeCount + "resultamount") != 0) {
							result.setAmount(recipes.getInt("recipe" + recipeCount + "resultamount"));
						}
							
						// Each enchantN is paired with enchantlevelN; the unsafe variant accepts
						// levels above an enchantment's normal maximum, and a missing level reads
						// as 0.
						while (seguir2) {
							auxCount++;
							if (recipes.getString("recipe" + recipeCount + "enchant" + auxCount) != null) {
								result.addUnsafeEnchantment(Enchantment.getByName(recipes.getString("recipe" + recipeCount + "enchant" + auxCount)),recipes.getInt("recipe" + recipeCount + "enchantlevel" + auxCount));
							}else{
								seguir2 = false;
								auxCount = 0;
							}
						}
						seguir2 = true;
						
						if (recipes.getInt("recipe" + recipeCount + "damage") != 0) {
							// The cast to short keeps only the low 16 bits of the configured
							// value.
							result.setDurability((short)recipes.getInt("recipe" + recipeCount + "damage"));			
						}
						
						// Any crafttype other than "shaped", including a missing one, falls
						// through to a shapeless recipe.
						if ("shaped".equals(recipes.getString("recipe" + recipeCount + "crafttype"))) {
							recipe = new ShapedRecipe(result);
							// id1 to id9 map row by row onto the letters A to I, so id1 is the
							// top-left slot and id9 the bottom-right; a missing idN leaves its
							// letter without an ingredient.
							recipe.shape("ABC", "DEF", "GHI");					
							if (recipes.getString("recipe" + recipeCount + "id1") != null) {
								recipe.setIngredient('A', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id1")));
							}
							if (recipes.getString("recipe" + recipeCount + "id2") != null) {
								recipe.setIngredient('B', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id2")));
							}
							if (recipes.getString("recipe" + recipeCount + "id3") != null) {
								recipe.setIngredient('C', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id3")));
							}
							if (recipes.getString("recipe" + recipeCount + "id4") != null) {
								recipe.setIngredient('D', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id4")));
							}
							if (recipes.getString("recipe" + recipeCount + "id5") != null) {
								recipe.setIngredient('E', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id5")));
							}
							if (recipes.getString("recipe" + recipeCount + "id6") != null) {
								recipe.setIngredient('F', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id6")));
							}
							if (recipes.getString("recipe" + recipeCount + "id7") != null) {
								recipe.setIngredient('G', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id7")));
							}
							if (recipes.getString("recipe" + recipeCount + "id8") != null) {
								recipe.setIngredient('H', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id8")));
							}
							if (recipes.getString("recipe" + recipeCount + "id9") != null) {
								recipe.setIngredient('I', Material.getMaterial(recipes.getString("recipe" + recipeCount + "id9")));
							}
							Bukkit.getServer().addRecipe(recipe);
						}else {
							sRecipe = new ShapelessRecipe(result);
							// Unlike the lore and enchant loops, this one checks all of id1 to id9
							// and skips gaps instead of stopping at the first missing key.
							while (seguir2) {
									auxCount++;
									if (recipes.getString("recipe" + recipeCount + "id" + auxCount) != null) {
										sRecipe.addIngredient(Material.getMaterial(recipes.getString("recipe" + recipeCount + "id" + auxCount)));
									}
									if (auxCount == 9) {
										seguir2 = false;
										auxCount = 0;
									}
								}seguir2 = true;
								Bukkit.getServer().addRecipe(sRecipe);
						}
					}if ("furnace".equals(recipes.getString("recipe" + recipeCount)) && Material.getMaterial(recipes.getString("recipe" + recipeCount + "output")) != null) {
						// A furnace result uses the "output" key, not "result". As in the craft
						// branch, a missing resultamount (0) gives the default amount of 1.
						result = new ItemStack(Material.getMaterial(recipes.getString("recipe" + recipeCount + "output")), recipes.getInt("recipe" + recipeCount + "resultamount") != 0 ? recipes.getInt("recipe" + recipeCount + "resultamount") : 1);
						ItemMeta meta = result.getItemMeta();
						
						if (recipes.getString("recipe" + recipeCount + "name") != null) {
							meta.setDisplayName(recipes.getString("recipe" + recipeCount + "name"));
						}
						 
						// Same lore pattern as in the craft branch, using the shared list and
						// counters.
						while (seguir2) {
							auxCount++;
							if (recipes.getString("recipe" + recipeCount + "lore" + auxCount) != null) {
								lore.add(recipes.getString("recipe" + recipeCount + "lore" + auxCount));
							}else{
								seguir2 = false;
								meta.setLore(lore);
								auxCount = 0;
							}
						}result.setItemMeta(meta);			
						seguir2 = true;
						lore.clear();
						
						// Furnace results take enchantments but, unlike crafted results, no damage
						// value.
						while (seguir2) {
							auxCount++;
							if (recipes.getString("recipe" + recipeCount + "enchant" + auxCount) != null) {
								result.addUnsafeEnchantment(Enchantment.getByName(recipes.getString("recipe" + recipeCount + "enchant" + auxCount)),recipes.getInt("recipe" + recipeCount + "enchantlevel" + auxCount));
							}else{
								seguir2 = false;
								auxCount = 0;
							}
						}
						seguir2 = true;
						// The "input" key names the material that is smelted into the result.
						FurnaceRecipe furnace = new FurnaceRecipe(result, Material.getMaterial(recipes.getString("recipe" + recipeCount + "input")));	
						Bukkit.getServer().addRecipe(furnace);						
					}																		
				}else{
					seguir = false;
				}
			}
		}
	    @Override
    	public boolean onCommand(CommandSender player, Command command, String label, String[] args) {
			// Only the "recipes" label is handled; the method returns true in every case, so
			// Bukkit never prints the command's usage text.
			if (label.equals("recipes")) {
		        File filerecipes = new File("plugins/myRecipes/recipes.txt");
				File fileconfig = new File("plugins/myRecipes/config.txt");
				int recipeCount = 0, auxCount = 0;		
				boolean seguir = true, seguir2 = true;
	            YamlConfiguration recipes = YamlConfiguration.loadConfiguration(filerecipes);
				// The config file supplies the heading under "title" and the line prefixes under
				// "craft" and "furnace".
				YamlConfiguration config = YamlConfiguration.loadConfiguration(fileconfig);
				String col1 = "", col2 = "", col3 = "";
				
				if (player.hasPermission("myRecipes.command.Recipes")) {
					
					player.sendMessage("");
					player.sendMessage(config.getString("title"));
					
					// A blank line is sent before each entry, including the last pass that finds
					// no key and ends the scan.
					while (seguir) {
						col1 = ""; col2 = ""; col3 = "";
						// The row strings and seguir2 are reset at the top of every entry rather
						// than after each inner loop.
						seguir2 = true;
						player.sendMessage("");
						recipeCount++;
						if (recipes.getString("recipe" + recipeCount) != null) {
							if ("craft".equals(recipes.getString("recipe" + recipeCount))) {
						
								// Each row reads like " | id1 | id2 | id3"; a missing ingredient
								// key yields null from getString, which string concatenation
								// prints as the text null.
								col1 = col1 + " | " + recipes.getString("recipe" + recipeCount + "id1");
								col1 = col1 + " | " + recipes.getString("recipe" + recipeCount + "id2");
								col1 = col1 + " | " + recipes.getString("recipe" + recipeCount + "id3");
								col2 = col2 + " | " + recipes.getString("recipe" + recipeCount + "id4");
								col2 = col2 + " | " + recipes.getString("recipe" + recipeCount + "id5");
								col2 = col2 + " | " + recipes.getString("recipe" + recipeCount + "id6");
								col3 = col3 + " | " + recipes.getString("recipe" + recipeCount + "id7");
								col3 = col3 + " | " + recipes.getString("recipe" + recipeCount + "id8");
								col3 = col3 + " | " + recipes.getString("recipe" + recipeCount + "id9");
								
								// Without a title key the craft heading falls back to the result
								// material name.
								if (recipes.getString("recipe" + recipeCount + "title") == null) {
						player.sendMessage(config.getString("craft") + recipes.getString("recipe" + recipeCount + "result"));
								}else{
									player.sendMessage(config.getString("craft") + recipes.getString("recipe" + recipeCount + "title"));
								}
								if (recipes.getString("recipe" + recipeCount + "description1") != null) {
									// Description lines print from description1 up to the first
									// missing index, then auxCount returns to 0 for the next
									// entry.
									while (seguir2) {
										auxCount++;
										if (recipes.getString("recipe" + recipeCount + "description" + auxCount) != null) {
											player.sendMessage(recipes.getString("recipe" + recipeCount + "description" + auxCount));
										}else{
											seguir2 = false;
											auxCount = 0;
											}
										}
									}
								// The three rows show the grid in the same slot order as the
								// shaped recipe letters.
								player.sendMessage(ChatColor.GRAY + col1);
								player.sendMessage(ChatColor.GRAY + col2);
								player.sendMessage(ChatColor.GRAY + col3);
							}
							if ("furnace".equals(recipes.getString("recipe" + recipeCount))) {
								// Without a title key the furnace heading falls back to the output
								// material name.
								if (recipes.getString("recipe" + recipeCount + "title") == null) {
						player.sendMessage(config.getString("furnace") + recipes.getString("recipe" + recipeCount + "output"));
									}else{
										player.sendMessage(config.getString("furnace") + recipes.getString("recipe" + recipeCount + "title"));
									}						
								if (recipes.getString("recipe" + recipeCount + "description1") != null) {
									while (seguir2) {
										auxCount++;
										if (recipes.getString("recipe" + recipeCount + "description" + auxCount) != null) {
											player.sendMessage(recipes.getString("recipe" + recipeCount + "description" + auxCount));
										}else{
											seguir2 = false;
											auxCount = 0;
										}
									}					
								}
								// A furnace entry shows only its input material in place of a
								// grid.
								player.sendMessage(ChatColor.GRAY + recipes.getString("recipe" + recipeCount + "input"));
							}
						}else{
							seguir = false;
						}
					}
				}else{
					// Sent when the sender lacks the myRecipes.command.Recipes permission; nothing
					// is listed.
					player.sendMessage(ChatColor.RED + "No have permissions to run this command");
				}
		    }
			return true;		
	    }
}
