// Stand-in for the server's Bukkit API: the enchantments that the stand-in knows.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DURABILITY, DIG_SPEED, FIRE_ASPECT, KNOCKBACK, LOOT_BONUS_BLOCKS, ARROW_DAMAGE;

	/** The enchantment of exactly that name, or null for an unknown name. */
	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) {
				return enchantment;
			}
		}
		return null;
	}
}
