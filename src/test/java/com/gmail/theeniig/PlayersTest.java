/*
 * Follows players from the join sign to the arena lobby, through the team book into the teams, and
 * out by the barrier. It also checks the rules the plug-in applies in the lobby and during the
 * game, for chat, blocks, inventory clicks and hits. The last test reaches the MultiArena class by
 * reflection. Positions come from ServerTest's ARENA, and the plug-in puts players at the centre
 * of a block, so the lobby at 10,64,20 is checked as 10.5 64 20.5.
 */
package com.gmail.theeniig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class PlayersTest extends ServerTest {
	@Test
	public void theSignTakesPlayersToTheLobbyAndTheGameStartsWhenItIsFull() throws Exception {
		startInArena();
		Player ann = server.join("ann", false);
		server.join("ben", false);
		server.right("ann", 5, 64, 5);
		assertAt(ann, 10.5, 64, 20.5);
		assertEquals(GameMode.CREATIVE, ann.getGameMode());
		assertEquals("§4§lExit", ann.getInventory().getItem(8).getItemMeta().getDisplayName());
		// 1/2 counts against the default MaxOfPlayers of 2.
		assertEquals("§c§lMax of players to start the game:  §21/2", lastMessage("ann"));

		server.right("ben", 5, 64, 5);
		// ben's join fills the game, so the start message comes now.
		assertEquals("§2The game will start... ", lastMessage("ann"));
		// The books are given 60 ticks after the game fills: slot 4 is still empty at tick 59.
		server.waitTicks(59);
		assertNull(ann.getInventory().getItem(4));
		server.waitTicks(1);
		assertEquals("§c§lJoin a Team", ann.getInventory().getItem(4).getItemMeta().getDisplayName());
		assertEquals(Material.BOOK, player("ben").getInventory().getItem(4).getType());

		// cat joins after the game has filled; 600 ticks later the start message has still been
		// sent only once.
		server.join("cat", false);
		server.right("cat", 5, 64, 5);
		server.waitTicks(600);
		assertEquals(1, Collections.frequency(ann.messages, "§2The game will start... "));
		assertEquals(1, server.worlds.get("world").items.size());
	}

	@Test
	public void theBarrierTakesALobbyPlayerOutOfTheGame() throws Exception {
		startInArena();
		Player ann = server.join("ann", false);
		server.right("ann", 5, 64, 5);
		server.hold("ann", 8);
		server.right("ann");
		// The barrier sends the player to ExitGame, -20 64 0, in survival, and takes the barrier
		// away.
		assertAt(ann, -19.5, 64, 0.5);
		assertEquals(GameMode.SURVIVAL, ann.getGameMode());
		assertNull(ann.getInventory().getItem(8));
		// Once out of the game, ann's chat reaches other players again.
		server.chat("ann", "out");
		assertEquals("<ann> out", lastMessage("admin"));
	}

	@Test
	public void theBookPutsPlayersInTeamsUntilATeamIsFull() throws Exception {
		startLobby();
		Player ann = player("ann");
		server.waitTicks(60);
		server.hold("ann", 4);
		server.right("ann");
		Inventory teams = ann.getOpenInventory();
		assertEquals("§6§lTeam Battles", teams.getName());
		// The item's amount shows how many players are on the red team: 0 before ann, and 1 after
		// her, as checked below.
		assertEquals(0, teams.getItem(3).getAmount());
		server.click("ann", 3);
		assertEquals("§4§lYou entered the red team", lastMessage("ann"));
		// ben, still in the lobby, is told the red count against the default maximum of 1.
		assertEquals("§c§lMax of players on the red team:  §21/1", lastMessage("ben"));
		// Joining red moves ann to the red spawn, 0 64 0.
		assertAt(ann, 0.5, 64, 0.5);
		assertEquals(GameMode.SURVIVAL, ann.getGameMode());
		assertEquals("§4§lRed Team", ann.getInventory().getHelmet().getItemMeta().getDisplayName());

		server.hold("ben", 4);
		server.right("ben");
		assertEquals(1, player("ben").getOpenInventory().getItem(3).getAmount());
		server.click("ben", 3);
		// A full team refuses the player, who can still pick blue from slot 5 and goes to the blue
		// spawn at 30 64 0.
		assertEquals("§4§lFull red team", lastMessage("ben"));
		pickTeam("ben", 5);
		assertEquals("§b§lYou entered the blue team", lastMessage("ben"));
		assertAt(player("ben"), 30.5, 64, 0.5);
		assertEquals("§b§lBlue Team", player("ben").getInventory().getHelmet().getItemMeta().getDisplayName());
	}

	@Test
	public void chatIsOffForPlayersInTheGameOnly() throws Exception {
		startInArena();
		server.join("ann", false);
		server.right("ann", 5, 64, 5);
		server.chat("ann", "hello");
		// ann is in the game, so her message reaches no one, while admin's, from outside the game,
		// reaches her.
		assertFalse(player("admin").messages.contains("<ann> hello"));
		server.chat("admin", "hi");
		assertEquals("<admin> hi", lastMessage("ann"));
	}

	@Test
	public void lobbyPlayersCannotMoveItemsOrBlocksAndTeamPlayersKeepTheirWool() throws Exception {
		startTeams();
		server.join("cat", false);
		server.right("cat", 5, 64, 5);
		// cat is in the lobby, so the click is cancelled and the barrier stays in slot 8.
		server.click("cat", 8);
		assertNotNull(player("cat").getInventory().getItem(8));
		// Both placing and breaking are cancelled for a lobby player.
		server.place("cat", 1, 64, 1, Material.LAPIS_BLOCK);
		assertEquals(Material.AIR, server.worlds.get("world").getBlockAt(1, 64, 1).getType());
		server.place("admin", 1, 64, 1, Material.LAPIS_BLOCK);
		server.breakBlock("cat", 1, 64, 1);
		assertEquals(Material.LAPIS_BLOCK, server.worlds.get("world").getBlockAt(1, 64, 1).getType());

		// Clicking slot 39 leaves the team player's helmet in place.
		server.click("ann", 39);
		assertNotNull(player("ann").getInventory().getHelmet());
		// admin is not in the game, so his click takes the item out of slot 8.
		server.click("admin", 8);
		assertNull(player("admin").getInventory().getItem(8));
	}

	@Test
	public void hitsLandOnlyBetweenTeams() throws Exception {
		startTeams();
		server.hit("ann", "ben");
		// ann and ben are on opposite teams, so the hit stands.
		assertTrue(console().endsWith("ben is hit by ann\n"));
		server.join("cat", false);
		server.join("dan", false);
		server.right("cat", 5, 64, 5);
		server.right("dan", 5, 64, 5);
		// cat and dan are both in the lobby, so their hit is cancelled.
		server.hit("cat", "dan");
		assertTrue(console().endsWith("(cancelled)\n"));
	}

	@Test
	public void multiArenaSendsAPlayerToItsLobby() throws Exception {
		startInArena();
		// The class is loaded through the plug-in's own class loader, where the plug-in's classes
		// are.
		Class<?> type = plugin.getClass().getClassLoader().loadClass("com.gmail.theeniig.MultiArena");
		// Uses the first public constructor, with a name, the config paths of the world and the
		// red spawn, and seven nulls; lobbyGame then sends ann to the red spawn at 0.5 64 0.5.
		Object arena = type.getConstructors()[0].newInstance("one", "Arena.World", "Arena.SpawnRedTeam", null, null, null, null, null, null, null);
		Player ann = server.join("ann", false);
		type.getMethod("lobbyGame", Player.class).invoke(arena, ann);
		assertAt(ann, 0.5, 64, 0.5);
		assertEquals(GameMode.ADVENTURE, ann.getGameMode());
		assertEquals(Material.BARRIER, ann.getInventory().getItem(8).getType());
	}

	private static void assertAt(Player player, double x, double y, double z) {
		Location at = player.getLocation();
		// Compares all three coordinates as one string, so a failure shows the whole position.
		assertEquals(x + " " + y + " " + z, at.getX() + " " + at.getY() + " " + at.getZ());
	}
}
