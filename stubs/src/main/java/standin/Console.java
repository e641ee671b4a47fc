// Stand-in for a Minecraft server: loads the plugin named in plugin.yml and lets a user act as
// players, one action a line (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	public static JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			run(line);
		}
		plugin.onDisable();
	}

	public static void start() throws ReflectiveOperationException {
		Map<?, ?> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			Player p = words[0].equals("join") ? join(new Player(words[1])) : Bukkit.players.get(words[1]);
			if (p == null) {
				throw new IllegalArgumentException("no player " + words[1] + " online");
			}
			switch (words[0]) {
			case "join":
				break;
			case "quit":
				PlayerQuitEvent quit = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
				fire(quit);
				System.out.println(quit.getQuitMessage());
				Bukkit.players.remove(p.getName());
				break;
			case "op":
				p.op = true;
				System.out.println("* " + p.getName() + " is op");
				break;
			case "chat":
				String text = line.trim().split(" +", 3)[2];
				// The chat event runs here on the reading thread, one line at a time, whereas a
				// Bukkit server fires player chat off the main thread.
				if (fire(new AsyncPlayerChatEvent(p, text))) {
					System.out.println("<" + p.getName() + "> " + text);
				}
				break;
			case "cmd":
				PluginCommand command = plugin.getCommand(words[2]);
				if (command == null) {
					System.out.println("Unknown command");
				} else {
					command.execute(p, words[2], Arrays.copyOfRange(words, 3, words.length));
				}
				break;
			case "move":
				Location from = p.location;
				p.location = new Location(p.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				if (!fire(new PlayerMoveEvent(p))) {
					p.location = from;
				}
				break;
			case "place":
				place(p, block(p, words), Material.valueOf(words[5]));
				break;
			case "break":
				if (fire(new BlockBreakEvent(p))) {
					block(p, words).setType(Material.AIR);
				}
				break;
			case "sign":
				Block sign = block(p, words);
				place(p, sign, Material.SIGN_POST);
				String[] lines = Arrays.copyOf((line.trim().split(" +", 6)[5] + "|||").split("\\|", -1), 4);
				fire(new SignChangeEvent(p, lines));
				sign.lines = lines;
				System.out.println("* sign: " + String.join(" | ", lines));
				break;
			case "use":
				p.held = Integer.parseInt(words[2]);
				fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(p.held), null));
				break;
			case "click":
				fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getInventory().getItem(p.held), block(p, words)));
				break;
			case "slot":
				Inventory inventory = p.open != null ? p.open : p.getInventory();
				int slot = Integer.parseInt(words[2]);
				// The stack is simply removed from the slot, whereas a server would move it onto
				// the player's cursor.
				if (fire(new InventoryClickEvent(p, inventory, slot))) {
					System.out.println("* " + p.getName() + " takes " + inventory.getItem(slot));
					inventory.setItem(slot, null);
				}
				break;
			case "damage":
				double amount = Double.parseDouble(words[2]);
				if (fire(new EntityDamageEvent(p))) {
					p.health -= amount;
				}
				break;
			case "look":
				System.out.println("* " + p.getName() + " at " + p.location + ", " + p.gameMode + ", food " + p.food + ", health " + p.health
						+ ", held slot " + p.held + ", inventory " + p.getInventory() + (p.open != null ? "\n* menu " + p.open : ""));
				break;
			default:
				System.out.println("Unknown action " + words[0]);
			}
		} catch (RuntimeException e) {
			System.out.println("* " + e);
		}
	}

	public static Player join(Player p) {
		Bukkit.players.put(p.getName(), p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + p.getName() + " joined the game");
		fire(join);
		System.out.println(join.getJoinMessage());
		return p;
	}

	private static Block block(Player p, String[] words) {
		return p.getWorld().getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
	}

	private static void place(Player p, Block block, Material type) {
		Material before = block.getType();
		block.setType(type);
		if (!fire(new BlockPlaceEvent(p))) {
			block.setType(before);
		}
	}

	/** Calls the event's handlers; tells whether it went through. */
	private static boolean fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			System.out.println("* " + event.getClass().getSimpleName() + " cancelled");
		}
		return !event.isCancelled();
	}
}
