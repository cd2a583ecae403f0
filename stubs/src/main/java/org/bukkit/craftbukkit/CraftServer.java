/*
 * Stand-in for the Minecraft 1.9 server (CraftBukkit) that PVPSkill runs on here: not a rebuilt server.
 * It holds the worlds, the players, the plug-in, its listeners and the tick scheduler, loads the plug-in
 * through its plugin.yml, and reads console lines, one player action a line (README.md lists them).
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements CommandSender {
	public final File folder;
	public final PrintStream out;
	public final PluginManager pluginManager = new PluginManager();
	public final Map<String, World> worlds = new LinkedHashMap<>();
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long tick;
	private JavaPlugin plugin;
	private Map<String, Object> commands = new HashMap<>();
	private Map<String, Object> permissions = new HashMap<>();

	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		worlds.put("world", new World("world"));
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar pvpskill-standin.jar <plug-in jar or classes folder>");
			System.exit(2);
		}
		CraftServer server = new CraftServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && server.line(line); line = in.readLine()) {
		}
		server.stop();
	}

	/** Loads the plug-in in a class loader of its own, where its classes come first, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c == null && findResource(name.replace('.', '/') + ".class") != null) {
						c = findClass(name);
					}
					return c != null ? c : super.loadClass(name, resolve);
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		if (description.get("commands") != null) {
			commands = (Map<String, Object>) description.get("commands");
		}
		if (description.get("permissions") != null) {
			permissions = (Map<String, Object>) description.get("permissions");
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), loader);
		plugin.onEnable();
		return plugin;
	}

	/** Follows plugin.yml's default for the permission; one it does not declare is for operators only. */
	public boolean hasPermission(Player player, String permission) {
		for (Map.Entry<String, Object> e : permissions.entrySet()) {
			if (e.getKey().equalsIgnoreCase(permission)) {
				Object value = e.getValue() instanceof Map ? ((Map<?, ?>) e.getValue()).get("default") : null;
				String given = value == null ? "op" : value.toString();
				return given.equals("true") || given.equals(player.isOp() ? "op" : "not op");
			}
		}
		return player.isOp();
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	public long getTick() {
		return tick;
	}

	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	public Location spawn() {
		return new Location(worlds.get("world"), 0, 64, 0);
	}

	public CraftPlayer player(String name) {
		CraftPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return player;
	}

	/** Calls the event's handlers; answers whether it stands, and prints "(cancelled)" when it does not. */
	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			out.println("(cancelled)");
		}
		return !event.isCancelled();
	}

	// One method a console line

	public CraftPlayer join(String name, boolean op) {
		CraftPlayer player = new CraftPlayer(name, op, spawn());
		players.put(name, player);
		call(new PlayerJoinEvent(player));
		return player;
	}

	public void command(String name, String line) {
		Player player = player(name);
		String[] words = line.split(" ");
		// Matches only the names plugin.yml declares, unlike Bukkit, which also accepts a
		// command's aliases. No declared command permission is checked, and onCommand's result is
		// dropped, whereas Bukkit sends the usage message when it returns false.
		for (String declared : commands.keySet()) {
			if (declared.equalsIgnoreCase(words[0])) {
				plugin.onCommand(player, new Command(declared), words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		player.sendMessage("Unknown command.");
	}

	public void move(String name, int x, int y, int z) {
		Player player = player(name);
		player.teleport(new Location(player.getWorld(), x, y, z));
	}

	public void hold(String name, int slot) {
		player(name).getInventory().setHeldItemSlot(slot);
	}

	public void right(String name) {
		call(new PlayerInteractEvent(player(name), Action.RIGHT_CLICK_AIR, null));
	}

	public void right(String name, int x, int y, int z) {
		Player player = player(name);
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getWorld().getBlockAt(x, y, z)));
	}

	/** Clicks a raw slot of the open inventory, or of the player's own when none is open. */
	public void click(String name, int slot) {
		Player player = player(name);
		Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
		ItemStack item = inventory.getItem(slot);
		if (call(new InventoryClickEvent(player, inventory, slot, item)) && item != null) {
			inventory.setItem(slot, null);
			out.println(name + " takes " + item + " onto the cursor");
		}
	}

	public void sign(String name, int x, int y, int z, String[] lines) {
		Player player = player(name);
		Block block = player.getWorld().getBlockAt(x, y, z);
		block.setType(Material.SIGN_POST);
		SignChangeEvent event = new SignChangeEvent(block, player, Arrays.copyOf(lines, 4));
		for (int i = lines.length; i < 4; i++) {
			event.setLine(i, "");
		}
		if (call(event)) {
			for (int i = 0; i < 4; i++) {
				((Sign) block.getState()).setLine(i, event.getLine(i));
			}
		}
		out.println("sign at " + x + " " + y + " " + z + ": " + block.getState());
	}

	public void place(String name, int x, int y, int z, Material type) {
		Player player = player(name);
		Block block = player.getWorld().getBlockAt(x, y, z);
		// The block changes only after the event stands, so handlers still see the old type; in
		// Bukkit the block is already placed when BlockPlaceEvent fires.
		if (call(new BlockPlaceEvent(block, player))) {
			block.setType(type);
		}
	}

	public void breakBlock(String name, int x, int y, int z) {
		Player player = player(name);
		Block block = player.getWorld().getBlockAt(x, y, z);
		if (call(new BlockBreakEvent(block, player))) {
			block.setType(Material.AIR);
		}
	}

	public void hit(String name, String other) {
		// No health is lost here; a console line only shows that the hit stood.
		if (call(new EntityDamageByEntityEvent(player(name), player(other)))) {
			out.println(other + " is hit by " + name);
		}
	}

	public void die(String name) {
		Player player = player(name);
		List<ItemStack> drops = new ArrayList<>();
		for (int i = 0; i < player.getInventory().getSize(); i++) {
			if (player.getInventory().getItem(i) != null) {
				drops.add(player.getInventory().getItem(i));
			}
		}
		out.println(name + " died");
		call(new PlayerDeathEvent(player, drops));
		for (ItemStack drop : drops) {
			player.getWorld().dropItem(player.getLocation(), drop);
		}
		player.getInventory().clear();
		player.effects.clear();
	}

	/** The respawn a client asks for: the event, then the move to the location that it holds. */
	public void respawn(Player player) {
		PlayerRespawnEvent event = new PlayerRespawnEvent(player, spawn());
		call(event);
		player.teleport(event.getRespawnLocation());
		out.println(player.getName() + " respawns at " + event.getRespawnLocation());
	}

	public void chat(String name, String text) {
		if (call(new PlayerChatEvent(player(name)))) {
			// Sends the fixed "<name> text" line to every player, ignoring the event's message,
			// format and recipients, which Bukkit uses to deliver chat.
			for (Player player : players.values()) {
				player.sendMessage("<" + name + "> " + text);
			}
		}
	}

	/** Picks up the dropped items within 2 blocks. */
	public void pickup(String name) {
		Player player = player(name);
		for (Item item : new ArrayList<>(player.getWorld().items)) {
			if (item.getLocation().distance(player.getLocation()) <= 2) {
				player.getInventory().addItem(item.getItemStack());
				item.remove();
				out.println(name + " picks up " + item.getItemStack());
			}
		}
	}

	public void waitTicks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				try {
					if (!task.tick(tick)) {
						tasks.remove(task);
					}
				} catch (RuntimeException e) {
					e.printStackTrace(out);
				}
			}
		}
	}

	public void look(String name) {
		Player player = player(name);
		PlayerInventory inventory = player.getInventory();
		out.println(name + ": " + player.getLocation() + " " + player.getGameMode() + ", held slot " + inventory.getHeldItemSlot()
				+ ", helmet " + inventory.getHelmet());
		print("  slot ", inventory);
		for (PotionEffect effect : player.effects.values()) {
			out.println("  effect " + effect);
		}
		if (player.getOpenInventory() != null) {
			out.println("  open: " + player.getOpenInventory().getName());
			print("  open slot ", player.getOpenInventory());
		}
	}

	private void print(String prefix, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				out.println(prefix + i + ": " + inventory.getItem(i));
			}
		}
	}

	public void items() {
		for (World world : worlds.values()) {
			for (Item item : world.items) {
				out.println(item.getLocation() + ": " + item.getItemStack());
			}
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Does one console line; answers false on "stop". */
	public boolean line(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "join": join(w[1], w.length > 2 && w[2].equals("op")); break;
			case "cmd": command(w[1], rest(line, 2)); break;
			case "move": move(w[1], i(w[2]), i(w[3]), i(w[4])); break;
			case "hold": hold(w[1], i(w[2])); break;
			case "right":
				if (w.length > 2) {
					right(w[1], i(w[2]), i(w[3]), i(w[4]));
				} else {
					right(w[1]);
				}
				break;
			case "click": click(w[1], i(w[2])); break;
			case "sign": sign(w[1], i(w[2]), i(w[3]), i(w[4]), rest(line, 5).split("\\|", -1)); break;
			case "place": place(w[1], i(w[2]), i(w[3]), i(w[4]), Material.valueOf(w[5])); break;
			case "break": breakBlock(w[1], i(w[2]), i(w[3]), i(w[4])); break;
			case "hit": hit(w[1], w[2]); break;
			case "die": die(w[1]); break;
			case "chat": chat(w[1], rest(line, 2)); break;
			case "pickup": pickup(w[1]); break;
			case "wait": waitTicks(i(w[1])); break;
			case "look": look(w[1]); break;
			case "items": items(); break;
			case "stop": return false;
			case "": break;
			default: out.println("Unknown console line: " + line);
			}
		} catch (RuntimeException e) {
			out.println("Could not do '" + line + "': " + e);
		}
		return true;
	}

	private static int i(String word) {
		return Integer.parseInt(word);
	}

	private static String rest(String line, int words) {
		return line.trim().split(" +", words + 1)[words];
	}
}
