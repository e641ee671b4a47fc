/*
 * Toggles the boolean Update.Status in plugins/Community/update.yml and reports the new state to
 * the player. If the file is missing, it is created with false and no message is sent. For
 * example: first call creates false, the next sets true, the next sets false.
 */
package de.zentafen.cm.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setupdate {
	public static File file = new File("plugins//Community//update.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void setUpdate(Player p) {
		String pr = Strings.prefix;
		// This checks the disk on every call, while cfg was loaded only once, when the class
		// loaded.
		if (file.exists()) {
			if (cfg.getBoolean("Update.Status")) {
				cfg.set("Update.Status", false);
				try {
					cfg.save(file);
					p.sendMessage(pr
							+ "§7 Anstehende Updates wurden zu §cNein §7gesetzt!");
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!cfg.getBoolean("Update.Status")) {
				cfg.set("Update.Status", true);
				try {
					cfg.save(file);
					p.sendMessage(pr
							+ "§7 Anstehende Updates wurden zu §aJa §7gesetzt!");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			cfg.set("Update.Status", false);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
