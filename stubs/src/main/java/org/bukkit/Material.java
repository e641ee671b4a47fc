// Stand-in for Bukkit 1.8's Material: the item and block types the plugin and the console name.
package org.bukkit;

public enum Material {
	AIR, BEACON, CHEST, ENDER_PEARL, FIREBALL, FIREWORK, GOLD_PLATE, NETHER_FENCE, PAPER, SIGN, SIGN_POST, SNOW_BALL,
	STAINED_GLASS_PANE, STATIONARY_WATER, WALL_SIGN, WATER
}
