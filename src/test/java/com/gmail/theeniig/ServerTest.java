package com.gmail.theeniig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the stand-in server on a temporary folder with the plug-in from target/classes, as the console loads it. */
public abstract class ServerTest {
	/** An arena as the Setting menu leaves it in config.yml. */
	static final String ARENA = "Arena:\n  World: world\n  LobbyGame: 10,64,20\n  SpawnRedTeam: 0,64,0\n  SpawnBlueTeam: 30,64,0\n"
			+ "  SpawnItem1RedTeam: 2,64,0\n  SpawnItem2RedTeam: 2,64,8\n  SpawnItemCenter: 15,64,0\n"
			+ "  SpawnItem1BlueTeam: 28,64,0\n  SpawnItem2BlueTeam: 28,64,8\n  ExitGame: -20,64,0\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected CraftServer server;
	protected JavaPlugin plugin;
	protected final ByteArrayOutputStream console = new ByteArrayOutputStream();

	protected void start() throws Exception {
		// Each start makes a new server on the same folder, so config.yml from an earlier start is
		// kept.
		server = new CraftServer(folder.getRoot(), new PrintStream(console, true, "UTF-8"));
		plugin = server.load(new File("target/classes"));
	}

	/** Starts with the arena set up and a join sign at 5 64 5, made by the operator "admin". */
	protected void startInArena() throws Exception {
		File config = configFile();
		config.getParentFile().mkdirs();
		// Written before start, so the plug-in loads this arena instead of an empty one.
		Files.write(config.toPath(), ARENA.getBytes(StandardCharsets.UTF_8));
		start();
		server.join("admin", true);
		// The sign becomes the join sign only because admin is an operator.
		server.sign("admin", 5, 64, 5, new String[] { "[PVPSKILL]" });
	}

	/** ann and ben join by the sign, which starts the game. */
	protected void startLobby() throws Exception {
		startInArena();
		server.join("ann", false);
		server.join("ben", false);
		server.right("ann", 5, 64, 5);
		server.right("ben", 5, 64, 5);
	}

	/** ann and ben join by the sign, wait for their books, and ann picks red, ben blue. */
	protected void startTeams() throws Exception {
		startLobby();
		// The team books arrive 60 ticks after the lobby fills.
		server.waitTicks(60);
		pickTeam("ann", 3);
		pickTeam("ben", 5);
	}

	/**
	 * The book sits in slot 4. In its menu, slot 3 is red and 5 is blue.
	 */
	protected void pickTeam(String name, int slot) {
		server.hold(name, 4);
		server.right(name);
		server.click(name, slot);
	}

	protected Player player(String name) {
		return server.players.get(name);
	}

	protected String lastMessage(String name) {
		// Throws IndexOutOfBoundsException when the player has had no message yet.
		return player(name).messages.get(player(name).messages.size() - 1);
	}

	protected File configFile() {
		// The folder load makes from plugin.yml's name, PVPSkill.
		return new File(folder.getRoot(), "plugins/PVPSkill/config.yml");
	}

	protected String config() throws IOException {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}

	protected String console() throws IOException {
		return console.toString("UTF-8");
	}

	/** The stack lying in the world at the block, or null. */
	protected ItemStack droppedAt(int x, int y, int z) {
		// The first stack on the block wins when several lie there.
		for (Item item : server.worlds.get("world").items) {
			if (item.getLocation().getBlockX() == x && item.getLocation().getBlockY() == y && item.getLocation().getBlockZ() == z) {
				return item.getItemStack();
			}
		}
		return null;
	}

	/** The slot of the player's inventory that holds an item of that display name, or -1. */
	protected int slotOf(String name, String displayName) {
		// Only the 36 storage slots are searched, so armour such as the helmet is never found.
		for (int i = 0; i < 36; i++) {
			ItemStack item = player(name).getInventory().getItem(i);
			if (item != null && item.hasItemMeta() && displayName.equals(item.getItemMeta().getDisplayName())) {
				return i;
			}
		}
		return -1;
	}
}
