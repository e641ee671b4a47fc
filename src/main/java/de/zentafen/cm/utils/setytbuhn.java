/*
 * Stores one location under the YT keys in ytbuehne.yml and teleports players to it. cfg is shared
 * and in memory, so tpYT sees a new location right away, even if saving failed.
 */
package de.zentafen.cm.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setytbuhn {
	public static File file = new File("plugins//Community//ytbuehne.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void setyt(Player p){
		String pr = Strings.prefix;
		cfg.set("YT.X", p.getLocation().getX());
		cfg.set("YT.Y", p.getLocation().getY());
		cfg.set("YT.Z", p.getLocation().getZ());
		cfg.set("YT.World", p.getWorld().getName());
		try {
			cfg.save(file);
			p.sendMessage(pr+"§7 Der Spawn für die §5YT-Bühne §7wurde §agesetzt");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void tpYT(Player p){
		double x = cfg.getDouble("YT.X");
		double y = cfg.getDouble("YT.Y");
		double z = cfg.getDouble("YT.Z");
		String w = cfg.getString("YT.World");
		// Only the coordinates are kept, so yaw and pitch are 0. An unset location reads 0.0 for
		// each coordinate.
		Location loc = new Location(Bukkit.getWorld(w), x, y, z);
		p.teleport(loc);
	}
}
