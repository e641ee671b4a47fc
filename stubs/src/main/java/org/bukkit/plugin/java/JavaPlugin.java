// Stand-in for Bukkit's JavaPlugin: the plugin's description from plugin.yml, its config.yml and its commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File configFile = new File("plugins/" + getName() + "/config.yml");
	private YamlConfiguration config;

	public String getName() {
		return (String) description.get("name");
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			// Loads only the file on disk, whereas Bukkit also applies defaults from the
			// config.yml inside the plugin jar.
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String label) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared != null && declared.containsKey(label) ? commands.computeIfAbsent(label, PluginCommand::new) : null;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
