// Stand-in for Bukkit's Player: a player on the console server, with the state the console shows.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity, CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "container.inventory");
	public Location location = new Location(Bukkit.getWorld("world"), 0.5, 64, 0.5);
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean op;
	public int food = 20, held;
	public double health = 20;
	public Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Any permission is granted exactly when op is set; Bukkit checks each permission by name.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		System.out.println("* " + name + " hears " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("the location's world is null");
		}
		location = to;
		System.out.println("* " + name + " teleported to " + to);
		return true;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void openInventory(Inventory menu) {
		open = menu;
		System.out.println("* " + name + " opens " + menu);
	}

	public void closeInventory() {
		open = null;
	}
}
