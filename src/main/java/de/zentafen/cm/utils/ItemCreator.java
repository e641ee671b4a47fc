/*
 * Builds a stack of the given material and amount with a display name, for example one chest named
 * "§4Teleporter".
 */
package de.zentafen.cm.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator {
	public static ItemStack createItem(Material m, int anzahl, String name) {
		ItemStack i = new ItemStack(m, anzahl);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		i.setItemMeta(im);
		return i;
	}

}
