// Stand-in for Bukkit 1.8's Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
	ANVIL_BREAK, CHEST_OPEN, LEVEL_UP
}
