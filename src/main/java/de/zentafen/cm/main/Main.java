/*
 * Entry point for the Bukkit plugin. On enable, it writes the config defaults to disk, then copies
 * four message texts into the static fields of Strings, turning every & into the § colour mark. It
 * then prints a console banner, registers seven event listeners and sets the executor for the "cm"
 * command. The order matters: loadCfg reads keys that registerCfg has just ensured exist, and the
 * banner reads Strings.prefix, which is still null before loadCfg runs.
 */
package de.zentafen.cm.main;

import de.zentafen.cm.cmd.CM;
import de.zentafen.cm.listener.BreakPlace;
import de.zentafen.cm.listener.Chat;
import de.zentafen.cm.listener.DamageListener;
import de.zentafen.cm.listener.InvListener;
import de.zentafen.cm.listener.JoinQuit;
import de.zentafen.cm.listener.JumpListener;
import de.zentafen.cm.listener.SignJump;
import de.zentafen.cm.utils.Strings;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// Defaults must be registered before loadCfg reads the keys.
		registerCfg();
		// Without this call, pr would be null and every banner line would start with the text
		// "null".
		loadCfg();
		String pr = Strings.prefix;
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77========================");
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77------> \u00A75Community \u00A77<------");
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77========================");
		Bukkit.getConsoleSender().sendMessage(pr + "\u00A7a Plugin aktiviert.");
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77========================");

		

		// Listeners and the command are registered only after Strings is filled, so any handler
		// that reads those fields sees loaded values.
		registerListener();
		registerCMD();

		Bukkit.getConsoleSender().sendMessage(
				pr + "\u00A7e Plugin l\u00E4dt alle Dateien....");
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77========================");
		Bukkit.getConsoleSender().sendMessage(
				pr + "\u00A7e Plugin hat alles geladen.");
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77========================");
		Bukkit.getConsoleSender().sendMessage(pr + "\u00A74 Plugin by mapleworks");
		Bukkit.getConsoleSender()
				.sendMessage(pr + "\u00A77========================");
	}

	@Override
	public void onDisable() {
	}

	public void registerCMD() {
		// "cm" must be declared in the plugin descriptor, or getCommand returns null and this line
		// throws a NullPointerException.
		getCommand("cm").setExecutor(new CM());
	}

	public void registerListener() {
		Bukkit.getPluginManager().registerEvents(new JoinQuit(), this);
		Bukkit.getPluginManager().registerEvents(new Chat(), this);
		Bukkit.getPluginManager().registerEvents(new SignJump(), this);
		Bukkit.getPluginManager().registerEvents(new JumpListener(), this);
		Bukkit.getPluginManager().registerEvents(new BreakPlace(), this);
		Bukkit.getPluginManager().registerEvents(new InvListener(), this);
		Bukkit.getPluginManager().registerEvents(new DamageListener(), this);
	}

	public void registerCfg() {
		this.getConfig().options().header("------> Community <------");
		this.getConfig().addDefault("Prefix", "&8[&6Community&8]");
		this.getConfig().addDefault("NoPerm",
				"%PREFIX% &cDazu hast du keine Rechte!");
		this.getConfig().addDefault("Join-Message",
				"&2Der Spieler &6%PLAYER% &2ist der Community beigetreten");
		this.getConfig().addDefault("Quit-Message",
				"&cDer Spieler &6%PLAYER% &chat die Community verlassen");
		// copyDefaults writes any missing default key into the saved config.yml and keeps values
		// that are already there, so the later getString calls never find a key absent.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	public void loadCfg() {
		// For example, "&8[&6Community&8]" becomes "§8[§6Community§8]". Every ampersand is
		// replaced, including literal ones, while %PREFIX% and %PLAYER% are left untouched here.
		Strings.prefix = this.getConfig().getString("Prefix")
				.replace("&", "\u00A7");
		Strings.noperm = this.getConfig().getString("NoPerm")
				.replace("&", "\u00A7");
		Strings.join = this.getConfig().getString("Join-Message")
				.replace("&", "\u00A7");
		Strings.quit = this.getConfig().getString("Quit-Message")
				.replace("&", "\u00A7");
	}

}
