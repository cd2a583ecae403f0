// Stand-in for the Bukkit API (stubs/): numbered slots under a title.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public void clear(int slot) {
		items[slot] = null;
	}

	/** Takes every stack equal to this one. */
	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	/** Takes away as many similar items as each stack holds. */
	public void removeItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (int i = 0; i < items.length && left > 0; i++) {
				if (stack.isSimilar(items[i])) {
					int taken = Math.min(left, items[i].getAmount());
					left -= taken;
					items[i].setAmount(items[i].getAmount() - taken);
					if (items[i].getAmount() == 0) {
						items[i] = null;
					}
				}
			}
		}
	}

	/** Adds to a similar stack, or else to the first empty slot. */
	public void addItem(ItemStack stack) {
		// Unlike Bukkit, there is no stack-size limit and nothing is handed back as left over, so
		// a full inventory loses the stack.
		for (int i = 0; i < items.length; i++) {
			if (stack.isSimilar(items[i])) {
				items[i].setAmount(items[i].getAmount() + stack.getAmount());
				return;
			}
		}
		int empty = Arrays.asList(items).indexOf(null);
		if (empty >= 0) {
			items[empty] = stack;
		}
	}
}
