/*
 * Tests Main against the stubbed Bukkit classes by writing recipes.txt and config.txt into
 * plugins/myRecipes and then calling onEnable, onCommand or onDisable. Each test then checks the
 * recipes added to the server, the messages a fake player collected, or the log output. JUnit 4
 * makes a new instance for each test, so server, main and messages start empty every time. setUp
 * must install that server as the Bukkit server before Main runs. Nothing deletes the written
 * files, so a file can be left over from an earlier test in any order.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.junit.Before;
import org.junit.Test;

/** Runs in target/, where the plugins/myRecipes/ folder that Main reads is written. */
public class MainTest {

	/**
	 * The stub server keeps each added recipe in a list, which is how the tests read back what
	 * Main registered.
	 */
	private final Server server = new Server();
	private final Main main = new Main();
	/**
	 * Collects, in order, every message sent to a player made by player().
	 */
	private final List<String> messages = new ArrayList<String>();

	@Before
	public void setUp() throws IOException {
		// Runs before each test, so Main always sees this instance's empty server.
		Bukkit.setServer(server);
		// createDirectories does not fail when the folder exists, so repeated setUp calls are
		// harmless.
		Files.createDirectories(Paths.get("plugins/myRecipes"));
	}

	private static void write(String file, String... lines) throws IOException {
		// Files.write creates or truncates the file and ends each line with the line separator;
		// with no lines it leaves an empty file.
		Files.write(Paths.get("plugins/myRecipes", file), Arrays.asList(lines));
	}

	private ItemStack result(int index) {
		// The index follows the order of addRecipe calls.
		return server.getRecipes().get(index).getResult();
	}

	@Test
	public void enableAddsShapedShapelessAndFurnaceRecipes() throws IOException {
		write("recipes.txt", "recipe1: craft", "recipe1crafttype: shaped", "recipe1result: DIAMOND_SWORD",
				"recipe1name: Blade", "recipe1lore1: Sharp", "recipe1lore2: Old", "recipe1resultamount: 2",
				"recipe1enchant1: DAMAGE_ALL", "recipe1enchantlevel1: 5", "recipe1damage: 10",
				"recipe1id1: DIAMOND", "recipe1id5: DIAMOND", "recipe1id9: STICK",
				"recipe2: craft", "recipe2result: BOOK", "recipe2id1: PAPER", "recipe2id3: LEATHER",
				"recipe3: furnace", "recipe3input: RAW_BEEF", "recipe3output: COOKED_BEEF",
				"recipe4: furnace", "recipe4input: IRON_ORE", "recipe4output: IRON_INGOT", "recipe4resultamount: 3");
		main.onEnable();

		assertEquals(4, server.getRecipes().size());
		ShapedRecipe shaped = (ShapedRecipe) server.getRecipes().get(0);
		ItemStack sword = shaped.getResult();
		assertEquals(Material.DIAMOND_SWORD, sword.getType());
		assertEquals(2, sword.getAmount());
		assertEquals("Blade", sword.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Sharp", "Old"), sword.getItemMeta().getLore());
		assertEquals("{DAMAGE_ALL=5}", sword.getEnchantments().toString());
		assertEquals(10, sword.getDurability());
		assertEquals(Arrays.asList("ABC", "DEF", "GHI"), Arrays.asList(shaped.getShape()));
		// Only filled slots appear in the map, even though the shape names all nine letters.
		assertEquals("{A=DIAMOND, E=DIAMOND, I=STICK}", shaped.getIngredientMap().toString());

		ShapelessRecipe shapeless = (ShapelessRecipe) server.getRecipes().get(1);
		assertEquals(Material.BOOK, shapeless.getResult().getType());
		assertEquals(1, shapeless.getResult().getAmount());
		// The gap at id2 leaves no entry, so only PAPER and LEATHER are expected, in slot order.
		assertEquals(Arrays.asList(Material.PAPER, Material.LEATHER), shapeless.getIngredientList());

		FurnaceRecipe furnace = (FurnaceRecipe) server.getRecipes().get(2);
		assertEquals(Material.RAW_BEEF, furnace.getInput());
		assertEquals(Material.COOKED_BEEF, furnace.getResult().getType());
		assertEquals(1, furnace.getResult().getAmount());
		// resultamount is expected to apply to a furnace result as well: recipe4 asks for 3.
		assertEquals(3, result(3).getAmount());
	}

	@Test
	public void recipesCommandListsRecipesForAPlayerWithThePermission() throws IOException {
		// Quoting keeps the trailing space, so the prefix joined with the title gives "Craft:
		// Blade".
		write("config.txt", "title: Recipes", "craft: 'Craft: '", "furnace: 'Furnace: '");
		write("recipes.txt", "recipe1: craft", "recipe1title: Blade", "recipe1description1: Sharp",
				"recipe1description2: Old", "recipe1id1: DIAMOND", "recipe1id5: DIAMOND", "recipe1id9: STICK",
				"recipe2: furnace", "recipe2output: COOKED_BEEF", "recipe2input: RAW_BEEF", "recipe2description1: Tasty");
		main.onCommand(player("myRecipes.command.Recipes"), new Command(), "recipes", new String[0]);

		// Expected output is a blank line, the title and a blank line. Each recipe follows with
		// its prefix plus title (craft) or output (furnace), its description lines, then gray rows
		// for the grid or the input, and a blank line. Empty slots print as null.
		assertEquals(Arrays.asList("", "Recipes", "", "Craft: Blade", "Sharp", "Old",
				"\u00a77 | DIAMOND | null | null", "\u00a77 | null | DIAMOND | null", "\u00a77 | null | null | STICK",
				"", "Furnace: COOKED_BEEF", "Tasty", "\u00a77RAW_BEEF", ""), messages);
	}

	@Test
	public void recipesCommandRefusesAPlayerWithoutThePermission() {
		// A player with no permissions gets only the red refusal.
		main.onCommand(player(), new Command(), "recipes", new String[0]);

		assertEquals(Arrays.asList("\u00a7cNo have permissions to run this command"), messages);
	}

	@Test
	public void recipesCommandAnswersASenderThatIsNoPlayer() throws IOException {
		write("config.txt", "title: Recipes");
		write("recipes.txt");
		final Player player = player("myRecipes.command.Recipes");
		// This sender is not a Player, yet forwards to one so its messages land in the list. The
		// expected header shows the command also answers such a sender. The empty recipes.txt
		// gives no recipe lines.
		main.onCommand(new CommandSender() {
			public void sendMessage(String message) {
				player.sendMessage(message);
			}

			public boolean hasPermission(String name) {
				return player.hasPermission(name);
			}
		}, new Command(), "recipes", new String[0]);

		assertEquals(Arrays.asList("", "Recipes", ""), messages);
	}

	@Test
	public void disableLogsIt() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
		// The handler captures what the logger writes during onDisable. flush is needed because
		// StreamHandler buffers, and removing it keeps later tests' log lines out.
		Main.log.addHandler(handler);
		main.onDisable();
		handler.flush();
		Main.log.removeHandler(handler);

		assertTrue(out.toString().contains("INFO: Plugin has been disabled."));
	}

	@Test
	public void enableScanRules() throws IOException {
		// recipe2 is neither craft nor furnace and is skipped; the gap at recipe4 ends the scan;
		// recipe1's lore does not carry onto recipe3
		write("recipes.txt", "recipe1: craft", "recipe1result: APPLE", "recipe1lore1: Red", "recipe2: smelt",
				"recipe3: craft", "recipe3result: GOLDEN_APPLE", "recipe5: craft", "recipe5result: STONE");
		main.onEnable();

		// Only recipe1 and recipe3 are expected.
		assertEquals(2, server.getRecipes().size());
		assertEquals(Arrays.asList("Red"), result(0).getItemMeta().getLore());
		assertEquals(Material.GOLDEN_APPLE, result(1).getType());
		// recipe3's lore is expected to be an empty list, not null.
		assertEquals(Arrays.asList(), result(1).getItemMeta().getLore());
	}

	@Test
	public void enableSkipsAnUnknownResultAndGoesOn() throws IOException {
		// recipe1 names an unknown material and recipe2 has no result, so neither should be added.
		// The stub getMaterial gives null for GLAS, so recipe3 is skipped too, leaving only
		// recipe4.
		write("recipes.txt", "recipe1: craft", "recipe1result: NO_SUCH_MATERIAL", "recipe2: craft",
				"recipe3: furnace", "recipe3input: SAND", "recipe3output: GLAS", "recipe4: furnace", "recipe4input: SAND", "recipe4output: GLASS");
		main.onEnable();

		assertEquals(1, server.getRecipes().size());
		assertEquals(Material.GLASS, result(0).getType());
	}

	/**
	 * Builds a player that holds exactly the given permission names, matched as whole strings.
	 */
	private Player player(final String... permissions) {
		return new Player() {
			public void sendMessage(String message) {
				messages.add(message);
			}

			public boolean hasPermission(String name) {
				return Arrays.asList(permissions).contains(name);
			}
		};
	}
}
