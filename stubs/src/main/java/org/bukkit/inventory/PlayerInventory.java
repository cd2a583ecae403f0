// Stand-in for the Bukkit API (stubs/): slots 0-35 (hotbar 0-8), the helmet in slot 39, and the held slot.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public static final int HELMET = 39;
	private int heldItemSlot;

	public PlayerInventory() {
		super("container.inventory", 40);
	}

	public ItemStack getItemInMainHand() {
		return getItem(heldItemSlot);
	}

	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getHelmet() {
		return getItem(HELMET);
	}

	public void setHelmet(ItemStack helmet) {
		setItem(HELMET, helmet);
	}
}
