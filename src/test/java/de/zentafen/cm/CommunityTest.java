/*
 * Exercises the Community plugin by feeding Console the lines a user would type and checking what
 * it prints and writes under plugins/Community. start wipes that folder, seeds config.yml with a
 * custom Quit-Message and records Console's startup output. It then sets up Admin as an op in
 * build mode, with the spawn at 20 65 20. All tests share this one server, its players and the
 * plugin's static state, so each test joins players under its own names and relies on Admin and
 * that spawn. Output is caught by swapping System.out for a UTF-8 stream over a shared buffer.
 */
package de.zentafen.cm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import de.zentafen.cm.listener.BreakPlace;
import de.zentafen.cm.utils.setupdate;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Console;

/** Drives the plugin through the stand-in server, as a user at its console would. */
class CommunityTest {
	/**
	 * Reset at the start of every capture, so each call returns only the output of its own action.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Autoflushing UTF-8 stream over out, built once in start; the charset matters because the
	 * messages carry § and umlauts.
	 */
	static PrintStream capture;
	/**
	 * Console's output during startup, kept for the enable-message check.
	 */
	static String banner;

	@BeforeAll
	static void start() throws Exception {
		// Clears plugins left by an earlier run. Reverse order puts each path before its parent
		// directory, so every directory is already empty when it is deleted.
		Path plugins = new File("plugins").toPath();
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		Files.createDirectories(plugins.resolve("Community"));
		// Seeded before the plugin starts, so the enable test can see this Quit-Message kept while
		// the missing defaults are added around it.
		Files.write(plugins.resolve("Community/config.yml"), "Quit-Message: '&7Bis bald %PLAYER%'\n".getBytes(StandardCharsets.UTF_8));
		capture = new PrintStream(out, true, "UTF-8");
		// Runnable cannot throw checked exceptions, so a reflection failure in Console.start is
		// rethrown unchecked and fails the whole class.
		banner = capture(() -> {
			try {
				Console.start();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
		// Later tests depend on this: the spawn at 20 65 20, and Admin as an op in build mode.
		run("join Admin", "op Admin", "move Admin 20 65 20", "cmd Admin cm setspawn", "cmd Admin cm build");
	}

	static String capture(Runnable action) {
		PrintStream console = System.out;
		out.reset();
		System.setOut(capture);
		// finally restores the previous System.out even when the action throws, so a failing step
		// never leaves output redirected.
		try {
			action.run();
		} finally {
			System.setOut(console);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	static String run(String... lines) {
		return capture(() -> Stream.of(lines).forEach(Console::run));
	}

	static Player player(String name) {
		// Gives null for a name not in the map, which quitUsesTheQuitMessage expects after a quit.
		return Bukkit.players.get(name);
	}

	static YamlConfiguration yml(String name) {
		// Reads the file fresh each time, so assertions see what was last saved, not any plugin's
		// in-memory config.
		return YamlConfiguration.loadConfiguration(new File("plugins/Community/" + name));
	}

	@Test
	void enableWritesTheConfigKeepingSetValuesAndLoadsIt() throws IOException {
		// The file must carry the header and every default, with the & codes still raw, plus the
		// seeded Quit-Message; the banner shows the same prefix with & turned into §.
		String config = new String(Files.readAllBytes(new File("plugins/Community/config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.startsWith("# ------> Community <------\n"), config);
		assertTrue(config.contains("Prefix: '&8[&6Community&8]'"), config);
		assertTrue(config.contains("NoPerm: '%PREFIX% &cDazu hast du keine Rechte!'"), config);
		assertTrue(config.contains("Join-Message: '&2Der Spieler &6%PLAYER% &2ist der Community beigetreten'"), config);
		assertTrue(config.contains("Quit-Message: '&7Bis bald %PLAYER%'"), config);
		assertTrue(banner.contains("§8[§6Community§8]§a Plugin aktiviert."), banner);
	}

	@Test
	void joinGivesTheLobbyItemsAndMovesToTheSpawn() {
		// Eve is made by hand and joined directly, so creative mode, food 5 and a beacon in slot 0
		// are all set before the join handler clears and restocks her.
		Player eve = new Player("Eve");
		eve.gameMode = GameMode.CREATIVE;
		eve.food = 5;
		eve.getInventory().setItem(0, new ItemStack(Material.BEACON, 1));
		String text = capture(() -> Console.join(eve));
		assertTrue(text.contains("§2Der Spieler §6Eve §2ist der Community beigetreten"), text);
		assertNull(eve.getInventory().getItem(0));
		assertEquals("FIREBALL x1 §7Gadgets", eve.getInventory().getItem(1).toString());
		assertEquals("CHEST x1 §4Teleporter", eve.getInventory().getItem(4).toString());
		assertEquals("PAPER x1 §2Infos", eve.getInventory().getItem(7).toString());
		assertEquals(GameMode.SURVIVAL, eve.gameMode);
		assertEquals("world 20.0 65.0 20.0", eve.getLocation().toString());
		assertEquals(20, eve.food);
	}

	@Test
	void quitUsesTheQuitMessage() {
		String text = run("join Quinn", "quit Quinn");
		// The seeded Quit-Message, with %PLAYER% filled in, is the last line printed.
		assertTrue(text.endsWith("§7Bis bald Quinn\n"), text);
		assertNull(player("Quinn"));
	}

	@Test
	void chatBlocksTheListedWordsOnly() {
		run("join Chatty");
		// Each listed message is refused whatever its case, yet a listed word inside a longer
		// message passes, as the last assertion shows.
		for (String word : new String[] { "FUCK", "huso", "Fuck You", "asshole", "hure", "nazi", "fick dich", "Ficken" }) {
			String text = run("chat Chatty " + word);
			// A [Chatty] line is a warning sent to Chatty; the absence of a <Chatty> line means
			// nothing was broadcast.
			assertTrue(text.contains("[Chatty] §8[§6Community§8]§c Du darfst dieses Wort nicht benutzen!"), word);
			assertFalse(text.contains("<Chatty>"), word);
		}
		assertEquals("<Chatty> hallo du nazi\n", run("chat Chatty hallo du nazi"));
	}

	@Test
	void cmListsTheSubcommandsAndIgnoresUnknownOnes() {
		String text = run("cmd Admin cm");
		assertTrue(text.contains("[Admin] §8[§6Community§8]§e /cm createjump <name>"), text);
		assertTrue(text.contains("[Admin] §8[§6Community§8]§e /cm build"), text);
		assertEquals("", run("cmd Admin cm nix"));
		// The console sender is passed straight to the command, and its reply prints without a
		// name tag because the console's sendMessage prints plain text.
		String console = capture(() -> Console.plugin.getCommand("cm").execute(Bukkit.getConsoleSender(), "cm", new String[0]));
		assertEquals("§8[§6Community§8]§c Nur Spieler können /cm nutzen\n", console);
	}

	@Test
	void cmWithoutPermissionShowsNoPerm() {
		// Nobody is not op, so the permission check fails and NoPerm is sent with %PREFIX%
		// replaced.
		String text = run("join Nobody", "cmd Nobody cm");
		assertTrue(text.endsWith("[Nobody] §8[§6Community§8] §cDazu hast du keine Rechte!\n"), text);
	}

	@Test
	void setspawnSavesThePosition() {
		assertTrue(run("cmd Admin cm setspawn").contains("§a Der Spawn wurde gesetzt"));
		// Admin still stands at 20 65 20 from start, so Z is 20.0.
		assertEquals(20.0, yml("spawn.yml").getDouble("Spawn.Z"));
		assertEquals("world", yml("spawn.yml").getString("Spawn.World"));
	}

	@Test
	void createjumpSavesTheJumpOnce() {
		assertTrue(run("cmd Admin cm createjump j7").contains("Das Jump §6j7§a wurde erstellt!"));
		// name.yml maps each jump name to the player who created it; repeating a name is refused,
		// and leaving out the name shows the usage.
		assertEquals("Admin", yml("Jumps/name.yml").getString("j7"));
		assertTrue(run("cmd Admin cm createjump j7").contains("§c Dieses Jump existiert bereits!"));
		assertTrue(run("cmd Admin cm createjump").contains("§e /cm createjump <name>"));
	}

	@Test
	void setjumpSavesTheLocationOfACreatedJump() {
		String text = run("cmd Admin cm createjump j8", "cmd Admin cm setjump j8");
		assertTrue(text.contains("§a Die Spawn-Location für §6j8§a wurde gesetzt"), text);
		// Admin's height of 65 is stored as the jump's Y; an unknown jump is refused without
		// adding a key.
		assertEquals(65.0, yml("Jumps/jumplocs.yml").getDouble("j8.Y"));
		assertTrue(run("cmd Admin cm setjump never").contains("§c Dieses Jump existiert nicht"));
		assertFalse(yml("Jumps/jumplocs.yml").contains("never"));
		assertTrue(run("cmd Admin cm setjump").contains("§e /cm setjump <name>"));
	}

	@Test
	void spawnjumpSavesTheJumpsSpawn() {
		assertTrue(run("cmd Admin cm spawnjump").contains("§a Der Spawn für die Jumps wurde gesetzt"));
		assertEquals(20.0, yml("Jumps/jumpspawn.yml").getDouble("Spawn.X"));
	}

	@Test
	void setupdateCreatesTheFileThenFlipsIt() {
		// The first setupdate prints nothing and stores false; each later call flips the stored
		// value and reports it.
		assertEquals("", run("cmd Admin cm setupdate"));
		assertFalse(yml("update.yml").getBoolean("Update.Status"));
		assertTrue(yml("update.yml").contains("Update.Status"));
		assertTrue(run("cmd Admin cm setupdate").contains("Anstehende Updates wurden zu §aJa §7gesetzt!"));
		assertTrue(yml("update.yml").getBoolean("Update.Status"));
		assertTrue(run("cmd Admin cm setupdate").contains("Anstehende Updates wurden zu §cNein §7gesetzt!"));
	}

	@Test
	void setytSavesTheStage() {
		assertTrue(run("cmd Admin cm setyt").contains("§7 Der Spawn für die §5YT-Bühne §7wurde §agesetzt"));
		assertEquals("world", yml("ytbuehne.yml").getString("YT.World"));
	}

	@Test
	void ytIsComingSoon() {
		assertTrue(run("cmd Admin cm yt").contains("§c Bald verfügbar"));
	}

	@Test
	void buildTogglesBuildMode() {
		// Builder needs op for /cm build; each call toggles his name in BreakPlace.build.
		assertTrue(run("join Builder", "op Builder", "cmd Builder cm build").contains("§a Du kannst nun bauen"));
		assertTrue(BreakPlace.build.contains("Builder"));
		assertTrue(run("cmd Builder cm build").contains("§c Du kannst nun nicht mehr bauen"));
		assertFalse(BreakPlace.build.contains("Builder"));
	}

	@Test
	void blocksChangeInBuildModeOnly() {
		// Mason lacks build mode, so his place and break are both cancelled: 30 64 30 stays AIR,
		// and Admin's beacon survives until Admin, who has build mode, breaks it.
		run("join Mason", "place Mason 30 64 30 BEACON", "place Admin 31 64 31 BEACON", "break Mason 31 64 31");
		assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(30, 64, 30).getType());
		assertEquals(Material.BEACON, Bukkit.getWorld("world").getBlockAt(31, 64, 31).getType());
		run("break Admin 31 64 31");
		assertEquals(Material.AIR, Bukkit.getWorld("world").getBlockAt(31, 64, 31).getType());
	}

	@Test
	void playersTakeNoDamage() {
		assertTrue(run("join Hurt", "damage Hurt 5").contains("EntityDamageEvent cancelled"));
		assertEquals(20.0, player("Hurt").health);
	}

	@Test
	void inventoryIsLockedOutsideBuildMode() {
		// Locky's click on slot 4 is cancelled and the chest stays; Admin's click goes through
		// because Admin is in build mode, and the slot ends up empty.
		run("join Locky", "slot Locky 4");
		assertEquals("CHEST x1 §4Teleporter", player("Locky").getInventory().getItem(4).toString());
		run("slot Admin 4");
		assertNull(player("Admin").getInventory().getItem(4));
	}

	@Test
	void teleporterReachesSpawnJumpsAndStage() {
		// Distinct positions let the X coordinate show where each menu entry leads: 20 is the main
		// spawn, 40 the jump spawn and 50 the stage.
		run("join Porter", "op Porter", "move Porter 40 70 40", "cmd Porter cm spawnjump", "move Porter 50 70 50", "cmd Porter cm setyt");
		String menu = run("use Porter 4");
		// Menu layout: glass panes fill the gaps, slot 10 leads to the jumps, 13 to the spawn and
		// 16 to the stage; opening the menu plays CHEST_OPEN.
		assertTrue(menu.contains("opens §6Teleporter\n  0 STAINED_GLASS_PANE x1 §f\n"), menu);
		assertTrue(menu.contains("  10 GOLD_PLATE x1 §7Jumps\n  11 STAINED_GLASS_PANE x1 §f\n  12 STAINED_GLASS_PANE x1 §f\n  13 BEACON x1 §eSpawn\n"), menu);
		assertTrue(menu.contains("  16 NETHER_FENCE x1 §5YT-Bühne\n") && menu.contains("hears CHEST_OPEN"), menu);
		// Even in build mode the menu click is cancelled, so the beacon stays in slot 13, yet the
		// click still teleports Porter to the spawn.
		run("cmd Porter cm build", "slot Porter 13");
		assertEquals(20.0, player("Porter").getLocation().getX());
		assertEquals("BEACON x1 §eSpawn", player("Porter").open.getItem(13).toString());
		run("use Porter 4", "slot Porter 10");
		assertEquals(40.0, player("Porter").getLocation().getX());
		run("use Porter 4", "slot Porter 16");
		assertEquals(50.0, player("Porter").getLocation().getX());
	}

	@Test
	void infosShowUpdatesAndPlayersOnline() {
		run("join Ina");
		for (boolean update : new boolean[] { true, false }) {
			// Set on setupdate.cfg without saving, so the menu must read the in-memory value.
			setupdate.cfg.set("Update.Status", update);
			String menu = run("use Ina 7");
			assertTrue(menu.contains("opens §eInfos\n  10 PAPER x1 §7Anstehende Updates: " + (update ? "§aJa" : "§cNein") + "\n"), menu);
			// Players joined by earlier tests are still online, so the count is read from Bukkit
			// rather than fixed; 20 is the max player count.
			assertTrue(menu.contains("§a" + Bukkit.getOnlinePlayers().size() + "§7 / §c20§7 Spieler §2Online"), menu);
			assertTrue(menu.contains("§4Admins §aOnline §7: §cBald verfügbar"), menu);
		}
	}

	@Test
	void gadgetsGiveRocketPearlAndSnowballs() {
		run("join Gad");
		Player gad = player("Gad");
		assertTrue(run("use Gad 1").contains("opens §6Gadgets\n  0 FIREWORK x1 §3Rakete\n  1 ENDER_PEARL x1 §bEnderperle\n  2 SNOW_BALL x1 §fSchneebälle\n"));
		// Slot 3 of the gadget menu is empty: the click is cancelled and nothing else happens.
		assertEquals("* InventoryClickEvent cancelled\n", run("slot Gad 3"));
		run("slot Gad 0");
		// 65 is Gad's height at the spawn; the rocket adds 150 and closes the menu.
		assertEquals(65.0 + 150, gad.getLocation().getY());
		assertNull(gad.open);
		run("use Gad 1", "slot Gad 1");
		// The pearl, and later the nine snowballs, land in slot 0, and each gadget closes the
		// menu.
		assertEquals("ENDER_PEARL x1 §bEnderperle", gad.getInventory().getItem(0).toString());
		run("use Gad 1", "slot Gad 2");
		assertEquals("SNOW_BALL x9 §fSchneebälle", gad.getInventory().getItem(0).toString());
		assertNull(gad.open);
	}

	@Test
	void jumpSignIsStyledForCreatedJumpsAndPermittedPlayers() {
		run("cmd Admin cm createjump j20");
		// An existing jump gets framed with separator lines and Klick mich; an unknown one is
		// marked as missing; a sign whose first line is not jump stays as written.
		assertTrue(run("sign Admin 60 64 60 jump|j20||").contains("* sign: §7============== | §aj20 | Klick mich | §7==============\n"));
		assertTrue(run("sign Admin 61 64 61 jump|nojump||").contains("* sign: §7============== | nojump | §cExistiert nicht | \n"));
		assertTrue(run("sign Admin 59 64 59 Info|j20|steht|oben").contains("* sign: Info | j20 | steht | oben\n"));
		String text = run("join Nosy", "sign Nosy 62 64 62 jump|j20||");
		// Without permission the player gets NoPerm, and the sign keeps its raw lines.
		assertTrue(text.contains("[Nosy] §8[§6Community§8] §cDazu hast du keine Rechte!\n") && text.contains("* sign: jump | j20 |"), text);
	}

	@Test
	void rightClickOnASignTeleportsToItsJump() {
		run("join Walker", "op Walker", "move Walker 70 70 70", "cmd Walker cm createjump j21", "cmd Walker cm setjump j21",
				"sign Admin 63 64 63 jump|j21||", "place Admin 64 64 64 BEACON", "sign Admin 65 64 65 Info|j21||", "move Walker 71 70 71");
		// Clicking a plain block or a sign not marked jump does nothing and leaves Walker at X 71;
		// only the jump sign teleports him to 70, where j21 was set.
		assertEquals("", run("click Walker 64 64 64", "click Walker 65 64 65"));
		assertEquals(71.0, player("Walker").getLocation().getX());
		String text = run("click Walker 63 64 63");
		assertTrue(text.contains("[Walker] §8[§6Community§8]§7 Du wirst nun zum Jump §6j21§7 telepotiert"), text);
		assertEquals(70.0, player("Walker").getLocation().getX());
	}

	@Test
	void waterSendsBackToTheSpawn() {
		run("join Swimmer", "place Admin 80 64 80 WATER", "place Admin 81 64 81 STATIONARY_WATER");
		// Both flowing and still water trigger it; positions are floored to blocks, so 81.2 64.3
		// 81.9 lands in the water at 81 64 81.
		for (String at : new String[] { "80.5 64 80.5", "81.2 64.3 81.9" }) {
			String text = run("move Swimmer " + at);
			assertTrue(text.contains("[Swimmer] §8[§6Community§8]§c Du hast das Jump nicht geschafft"), text);
			assertEquals("world 20.0 65.0 20.0", player("Swimmer").getLocation().toString());
		}
	}
}
