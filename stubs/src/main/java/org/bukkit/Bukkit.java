// Stand-in for the Bukkit API (stubs/): the static door to the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static CraftServer server;

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static List<World> getWorlds() {
		return new ArrayList<>(server.worlds.values());
	}

	public static CommandSender getConsoleSender() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	/**
	 * The holder is ignored here, whereas Bukkit records it as the inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}
}
