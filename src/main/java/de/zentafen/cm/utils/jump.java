/*
 * Manages named jumps in three YAML files under plugins/Community/Jumps, each loaded once when the
 * class loads and shared by every instance. name.yml maps a jump name to its creator's name,
 * jumplocs.yml stores X, Y, Z and World for each jump, and jumpspawn.yml stores one Spawn
 * location. A jump must be created before setJump will store its location, and the teleport
 * methods read whatever the setters wrote. Each setter saves at once; on an IOException only the
 * stack trace is printed, the player gets no message and the value stays set in memory.
 */
package de.zentafen.cm.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class jump {
	public static File file = new File("plugins//Community//Jumps//name.yml");
	public static YamlConfiguration cfg = YamlConfiguration
			.loadConfiguration(file);

	public static File loc = new File("plugins//Community//Jumps//jumplocs.yml");
	public static YamlConfiguration lcfg = YamlConfiguration
			.loadConfiguration(loc);

	public static File spawn = new File(
			"plugins//Community//Jumps//jumpspawn.yml");
	public static YamlConfiguration scfg = YamlConfiguration
			.loadConfiguration(spawn);

	// Funktionen:
	// - create
	// - tp
	// - spawn
	// - set

	public void createJump(String name, Player p) {
		String pr = Strings.prefix;
		// A duplicate name is refused, so the original creator's entry is kept.
		if (cfg.contains(name)) {
			p.sendMessage(pr + "§c Dieses Jump existiert bereits!");
		} else {
			cfg.set(name, p.getName());
			try {
				cfg.save(file);
				p.sendMessage(pr + "§a Das Jump §6" + name
						+ "§a wurde erstellt!");
			} catch (IOException e) {

				e.printStackTrace();
			}

		}

	}

	@SuppressWarnings("deprecation")
	public void setJump(String name, Player p) {
		String pr = Strings.prefix;
		if (cfg.contains(name)) {

			// The name is used as a config path, so a name containing '.' would be split into
			// nested sections.
			lcfg.set(name + ".X", p.getLocation().getX());
			lcfg.set(name + ".Y", p.getLocation().getY());
			lcfg.set(name + ".Z", p.getLocation().getZ());
			lcfg.set(name + ".World", p.getWorld().getName());
			try {
				lcfg.save(loc);
				p.sendMessage(pr + "§a Die Spawn-Location für §6" + name
						+ "§a wurde gesetzt");
			} catch (IOException e) {

				e.printStackTrace();
			}

		} else {
			p.sendMessage(pr + "§c Dieses Jump existiert nicht");
		}
	}

	@SuppressWarnings("deprecation")
	public void setjumpspawn(Player p) {
		String pr = Strings.prefix;
		scfg.set("Spawn.X", p.getLocation().getX());
		scfg.set("Spawn.Y", p.getLocation().getY());
		scfg.set("Spawn.Z", p.getLocation().getZ());
		scfg.set("Spawn.World", p.getWorld().getName());
		try {
			scfg.save(spawn);
			p.sendMessage(pr + "§a Der Spawn für die Jumps wurde gesetzt");
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	public void tpJumpSpawn(Player p) {
		double x = scfg.getDouble("Spawn.X");
		double y = scfg.getDouble("Spawn.Y");
		double z = scfg.getDouble("Spawn.Z");
		String w = scfg.getString("Spawn.World");
		// Only the coordinates are stored, so yaw and pitch are 0. If no spawn has been set, the
		// coordinates read as 0.0.
		Location loc = new Location(Bukkit.getWorld(w), x, y, z);
		p.teleport(loc);
	}

	public void tpJump(Player p, String name) {
		// No existence check is made here, so an unknown name reads 0.0 for each coordinate.
		double x = lcfg.getDouble(name + ".X");
		double y = lcfg.getDouble(name + ".Y");
		double z = lcfg.getDouble(name + ".Z");
		String w = lcfg.getString(name + ".World");
		Location loc = new Location(Bukkit.getWorld(w), x, y, z);
		p.teleport(loc);
	}
}
