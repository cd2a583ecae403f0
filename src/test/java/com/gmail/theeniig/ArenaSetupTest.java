/*
 * Checks the operator's side of arena setup through the test server: the Setting tag an operator
 * gets, the Setting menu that saves each arena position from where the admin stands, and join
 * signs. Each test builds a new server over its own temporary folder, so what one run writes to
 * config.yml is read back only by a second start() inside the same test.
 */
package com.gmail.theeniig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class ArenaSetupTest extends ServerTest {
	/**
	 * Display name of the item the plug-in puts in slot 8; the § pairs are Minecraft colour and
	 * style codes.
	 */
	private static final String TAG = "§c§lSetting for admin";

	@Test
	public void settingGivesTheNameTagToOperatorsOnly() throws Exception {
		start();
		// The second argument makes the player an operator, and the tag is already there on
		// joining, before any command.
		Player admin = server.join("admin", true);
		assertEquals(TAG, admin.getInventory().getItem(8).getItemMeta().getDisplayName());
		// Clearing first shows that the setting command itself gives the tag back.
		admin.getInventory().clear();
		server.command("admin", "setting");
		assertEquals(TAG, admin.getInventory().getItem(8).getItemMeta().getDisplayName());

		Player bob = server.join("bob", false);
		server.command("bob", "setting");
		// A player who is not an operator gets the permission message, and slot 8 stays empty.
		assertEquals("§4You don't have permission", lastMessage("bob"));
		assertNull(bob.getInventory().getItem(8));
	}

	@Test
	public void theSettingMenuSavesEachPositionAndARestartKeepsThem() throws Exception {
		Player admin = openMenu();
		Inventory menu = admin.getOpenInventory();
		assertEquals("§2§lSetting", menu.getName());
		for (int slot = 11; slot <= 15; slot++) {
			assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(slot).getType());
		}
		String[] keys = { "LobbyGame", "SpawnRedTeam", "SpawnBlueTeam", "SpawnItem1RedTeam", "SpawnItem2RedTeam",
				"SpawnItemCenter", "SpawnItem1BlueTeam", "SpawnItem2BlueTeam" };
		// slots[i] is the wool button that saves keys[i]; for example, slot 20 saves
		// SpawnItem1RedTeam.
		int[] slots = { 3, 4, 5, 20, 21, 22, 23, 24 };
		for (int i = 0; i < slots.length; i++) {
			assertEquals(Material.WOOL, menu.getItem(slots[i]).getType());
			// Each key is saved from its own spot (x = i, z = -i), so a position written under the
			// wrong key fails the check below; i = 3 saves 3 64 -3.
			server.move("admin", i, 64, -i);
			server.click("admin", slots[i]);
			assertEquals("§c§lYou save the locations in: §2§l " + i + "  64  " + -i + " §c§lWorld: §2§lworld", lastMessage("admin"));
			assertEquals(Material.EMERALD_BLOCK, menu.getItem(slots[i]).getType());
		}
		server.move("admin", 7, 70, 9);
		// Slot 16 saves ExitGame from 7 70 9 and closes the menu.
		server.click("admin", 16);
		assertNull(admin.getOpenInventory());

		// Restarting on the same folder re-reads config.yml, which is then checked as text; for i
		// = 5 that is "SpawnItemCenter: 5,64,-5".
		start();
		for (int i = 0; i < keys.length; i++) {
			assertTrue(keys[i], config().contains(keys[i] + ": " + i + ",64," + -i));
		}
		assertTrue(config().contains("ExitGame: 7,70,9"));
	}

	@Test
	public void anActivatedSlotTurnsBackToWoolAndNothingLeavesTheMenu() throws Exception {
		Player admin = openMenu();
		server.click("admin", 4);
		// A second click on a saved slot turns it back to wool.
		server.click("admin", 4);
		assertEquals(Material.WOOL, admin.getOpenInventory().getItem(4).getType());
		server.click("admin", 12);
		assertEquals(Material.STAINED_GLASS_PANE, admin.getOpenInventory().getItem(12).getType());
		// The click on the pane is cancelled, so the pane stays and the console's last line is
		// "(cancelled)".
		assertTrue(console().endsWith("(cancelled)\n"));
	}

	@Test
	public void onlyAHolderOfCreateSignMakesAJoinSign() throws Exception {
		start();
		server.join("admin", true);
		server.join("bob", false);
		server.sign("admin", 5, 64, 5, new String[] { "[pvpskill]" });
		server.sign("bob", 6, 64, 5, new String[] { "[PVPSKILL]", "hi" });
		assertArrayEquals(new String[] { "§4§l[PVP SKILL]", "§0§l-----------", "§6§l>>CLICK HERE<<", "§0§l-----------" }, lines(5));
		// bob's sign keeps his own text; the two empty lines are the padding that sign adds for
		// lines not given.
		assertArrayEquals(new String[] { "[PVPSKILL]", "hi", "", "" }, lines(6));
		assertEquals("§4You do not have permission to do this!", lastMessage("bob"));
	}

	/**
	 * Holding slot 8, where the operator's tag is, and right-clicking the air opens the Setting
	 * menu.
	 */
	private Player openMenu() throws Exception {
		start();
		Player admin = server.join("admin", true);
		server.hold("admin", 8);
		server.right("admin");
		return admin;
	}

	private String[] lines(int x) {
		Sign sign = (Sign) server.worlds.get("world").getBlockAt(x, 64, 5).getState();
		return new String[] { sign.getLine(0), sign.getLine(1), sign.getLine(2), sign.getLine(3) };
	}
}
