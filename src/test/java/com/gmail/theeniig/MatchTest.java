/*
 * Plays matches with ann on red and bob's counterpart ben on blue, as startTeams sets them up, and
 * moves time forward with waitTicks to check the drops at the four team points and the centre,
 * skill items and their timed removal, the score blocks that end a game, and death and respawn.
 * Positions come from ServerTest's ARENA: the red points are at x 2 and the blue points at x 28,
 * each at z 0 and z 8, and the centre is at 15 64 0.
 */
package com.gmail.theeniig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class MatchTest extends ServerTest {
	@Test
	public void teamPointsDropItemsThatVanishAndTheCentreDropsThePickaxe() throws Exception {
		startTeams();
		// The first drop comes exactly 100 ticks after the teams are picked: nothing at 99, then
		// one at each point at 100.
		server.waitTicks(99);
		assertNull(droppedAt(2, 64, 0));
		server.waitTicks(1);
		for (int[] at : new int[][] { { 2, 64, 0 }, { 2, 64, 8 }, { 28, 64, 0 }, { 28, 64, 8 } }) {
			assertNotNull(droppedAt(at[0], at[1], at[2]));
		}
		// After another 100 ticks the item at 2 64 0 has vanished.
		server.waitTicks(100);
		assertNull(droppedAt(2, 64, 0));
		// The 60 ticks startTeams waits, plus 99 + 1 + 100 + 340, make 600 ticks. That is the
		// default TimeForSpawnItemCenter_Sg of 30 seconds at 20 ticks a second.
		server.waitTicks(600 - 260);
		assertEquals("§c§lDestroys score", droppedAt(15, 64, 0).getItemMeta().getDisplayName());
	}

	@Test
	public void aSkillWorksOnceUntilItsItemIsTakenBack() throws Exception {
		startTeams();
		int tizona = pickUp("ann", 2, "§2§lTizona");
		server.hold("ann", tizona);
		server.right("ann");
		assertEquals("§8§oTizona gives you speed", lastMessage("ann"));
		assertTrue(player("ann").effects.containsKey(PotionEffectType.SPEED));
		// A second use is refused while the first is still on.
		server.right("ann");
		assertEquals("§8§oYou can not use Tizona's powers 2 times", lastMessage("ann"));
		// 200 ticks are the default RemoveSkillIn_Sg of 10 seconds; after them the item is gone
		// and its effect is cleared.
		server.waitTicks(200);
		assertNull(player("ann").getInventory().getItem(tizona));
		assertTrue(player("ann").effects.isEmpty());

		int rune = pickUp("ben", 28, "§2§lRune of Jump");
		server.hold("ben", rune);
		server.right("ben");
		assertEquals("§8§oRune of jump gives you its power", lastMessage("ben"));
		server.waitTicks(200);
		// -1 means the rune is in none of the 36 main slots.
		assertEquals(-1, slotOf("ben", "§2§lRune of Jump"));
		assertTrue(player("ben").effects.isEmpty());
	}

	@Test
	public void fiveScoreBlocksWinTheGameAndANewGameCanStart() throws Exception {
		startTeams();
		server.place("admin", 40, 64, 0, Material.LAPIS_BLOCK);
		server.place("admin", 41, 64, 0, Material.REDSTONE_BLOCK);
		// Without the centre pickaxe, a placed lapis block just breaks like any block.
		server.breakBlock("ann", 40, 64, 0);
		assertEquals(Material.AIR, server.worlds.get("world").getBlockAt(40, 64, 0).getType());
		server.place("admin", 40, 64, 0, Material.LAPIS_BLOCK);
		server.hold("ann", pickUp("ann", 15, "§c§lDestroys score"));
		server.breakBlock("ann", 41, 64, 0);
		// With the pickaxe held, each break of the lapis block scores a point for red and the
		// block stays lapis, as checked after the loop.
		for (int point = 1; point <= 4; point++) {
			server.breakBlock("ann", 40, 64, 0);
			assertEquals("§4§lThe red team has yet to destroy: " + point + "/5", lastMessage("ben"));
		}
		assertEquals(Material.LAPIS_BLOCK, server.worlds.get("world").getBlockAt(40, 64, 0).getType());
		// The fifth point ends the game: both players see the title and become spectators without
		// their helmets.
		server.breakBlock("ann", 40, 64, 0);
		for (String name : new String[] { "ann", "ben" }) {
			assertEquals("title: §2VICTORY | §4TeamRed", lastMessage(name));
			assertEquals(GameMode.SPECTATOR, player(name).getGameMode());
			assertNull(player(name).getInventory().getHelmet());
		}
		// After 200 ticks ann is back in survival at the ExitGame x of -20.
		server.waitTicks(200);
		assertEquals(GameMode.SURVIVAL, player("ann").getGameMode());
		assertEquals(-20, player("ann").getLocation().getBlockX());
		// The world is checked every tick for 800 ticks, longer than both spawn timers, so any
		// drop after the game would be caught.
		for (int tick = 0; tick < 800; tick++) {
			server.waitTicks(1);
			assertTrue("the spawners stop", server.worlds.get("world").items.isEmpty());
		}

		// Both join again by the sign, get their books after 60 ticks, and ann can pick red again.
		server.right("ann", 5, 64, 5);
		server.right("ben", 5, 64, 5);
		server.waitTicks(60);
		pickTeam("ann", 3);
		assertEquals("§4§lYou entered the red team", lastMessage("ann"));
	}

	@Test
	public void aTeamPlayerDropsOneAppleAndRespawnsAtTheTeamSpawn() throws Exception {
		startTeams();
		server.move("ben", 20, 64, 20);
		// Fewer than 100 ticks have passed since startTeams, so the apple is the only item lying
		// in the world.
		server.die("ben");
		assertEquals(Material.GOLDEN_APPLE, droppedAt(20, 64, 20).getType());
		assertEquals(1, server.worlds.get("world").items.size());
		server.waitTicks(10);
		// Ten ticks later ben is back at the blue spawn, x 30, with the blue helmet on.
		assertEquals(30, player("ben").getLocation().getBlockX());
		assertEquals("§b§lBlue Team", player("ben").getInventory().getHelmet().getItemMeta().getDisplayName());

		// admin is in no team, so his name tag drops like any other item.
		server.die("admin");
		assertEquals(Material.NAME_TAG, droppedAt(0, 64, 0).getType());
		server.waitTicks(10);
		// The console ends with "admin died", so no respawn line followed it.
		assertTrue(console().endsWith("admin died\n"));
	}

	/** Picks up what lands at X 64 0 and X 64 8 until the player holds the named item (100 drops at the most). */
	private int pickUp(String name, int x, String displayName) {
		// Each round waits 20 ticks, then stands on both points at that x and picks up everything
		// within 2 blocks; the loop stops as soon as a slot holds the named item.
		for (int round = 0; round < 1000 && slotOf(name, displayName) < 0; round++) {
			server.waitTicks(20);
			server.move(name, x, 64, 0);
			server.pickup(name);
			server.move(name, x, 64, 8);
			server.pickup(name);
		}
		// Fails, naming the item, when it never turned up.
		assertTrue(displayName, slotOf(name, displayName) >= 0);
		return slotOf(name, displayName);
	}
}
