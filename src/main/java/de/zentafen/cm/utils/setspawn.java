/*
 * Saves the caller's position as the spawn in plugins/Community/spawn.yml and teleports players
 * back to it. Both methods share the static cfg, loaded once when the class initializes, so
 * tpSpawn sees a spawn set earlier in the run without rereading the file.
 */
package de.zentafen.cm.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setspawn {
	public static File file = new File("plugins//Community//spawn.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public void setSpawn(Player p) {
		String pr = Strings.prefix;
		cfg.set("Spawn.X", p.getLocation().getX());
		cfg.set("Spawn.Y", p.getLocation().getY());
		cfg.set("Spawn.Z", p.getLocation().getZ());
		cfg.set("Spawn.World", p.getWorld().getName());
		try {
			cfg.save(file);
			p.sendMessage(pr + "§a Der Spawn wurde gesetzt");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void tpSpawn(Player p) {
		// Before any spawn is saved, these read 0.0 and the world name is null.
		double x = cfg.getDouble("Spawn.X");
		double y = cfg.getDouble("Spawn.Y");
		double z = cfg.getDouble("Spawn.Z");
		String w = cfg.getString("Spawn.World");
		Location loc = new Location(Bukkit.getWorld(w), x, y, z);
		p.teleport(loc);
	}
}
