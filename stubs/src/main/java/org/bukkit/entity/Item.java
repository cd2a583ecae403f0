// Stand-in for the Bukkit API (stubs/): a dropped item lying in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(location);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	/**
	 * Velocity is ignored here; Bukkit applies it.
	 */
	public void setVelocity(Vector velocity) {
	}

	public void remove() {
		getWorld().items.remove(this);
	}
}
