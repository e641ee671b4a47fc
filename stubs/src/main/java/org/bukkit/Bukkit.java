// Stand-in for Bukkit's server access point: the console server's worlds, players and plugin manager.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static final Map<String, World> worlds = new HashMap<>();
	public static final Map<String, Player> players = new LinkedHashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String text) {
			System.out.println(text);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	static {
		worlds.put("world", new World("world"));
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	/**
	 * The holder is dropped here; Bukkit keeps it for getHolder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type.getDefaultSize(), title);
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Fixed at 20 here; Bukkit returns the configured slot limit.
	 */
	public static int getMaxPlayers() {
		return 20;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
