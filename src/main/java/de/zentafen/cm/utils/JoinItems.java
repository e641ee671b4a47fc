/*
 * Wipes the player's entire inventory, then puts three named items into hotbar slots 1, 4 and 7
 * and sends the changed inventory to the client.
 */
package de.zentafen.cm.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class JoinItems {
	public static void setPlayerItems(Player p) {
		p.getInventory().clear();

		p.getInventory().setItem(4,
				ItemCreator.createItem(Material.CHEST, 1, "§4Teleporter"));
		p.getInventory().setItem(1,
				ItemCreator.createItem(Material.FIREBALL, 1, "§7Gadgets"));
		p.getInventory().setItem(7,
				ItemCreator.createItem(Material.PAPER, 1, "§2Infos"));		
		p.updateInventory();
	}
}
