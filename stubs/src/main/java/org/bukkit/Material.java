// Stand-in for the Bukkit API (stubs/): the materials in use, with their Minecraft 1.9 ids.
package org.bukkit;

public enum Material {
	AIR(0), LAPIS_BLOCK(22), WOOL(35), SIGN_POST(63), EMERALD_BLOCK(133), REDSTONE_BLOCK(152), STAINED_CLAY(159),
	STAINED_GLASS_PANE(160), BARRIER(166), WOOD_SWORD(268), STONE_SWORD(272), STONE_PICKAXE(274), GOLD_SWORD(283),
	BREAD(297), GOLDEN_APPLE(322), LEATHER(334), BOOK(340), COOKED_BEEF(364), EMERALD(388), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
