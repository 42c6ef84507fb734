// Stand-in for the server's Bukkit API: the materials that the stand-in knows.
package org.bukkit;

public enum Material {
	STONE, COBBLESTONE, SAND, GLASS, LOG, WOOD, STICK, COAL, IRON_ORE, GOLD_ORE, IRON_INGOT, GOLD_INGOT,
	DIAMOND, EMERALD, REDSTONE, STRING, LEATHER, PAPER, BOOK, APPLE, GOLDEN_APPLE, RAW_BEEF, COOKED_BEEF,
	IRON_SWORD, DIAMOND_SWORD, DIAMOND_PICKAXE, BOW;

	/** The material of exactly that name, or null for an unknown name. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
