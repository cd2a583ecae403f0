/*
 * Checks that the first start writes config.yml with its defaults and that a restart keeps a value
 * edited in the file, here MaxOfPlayers changed from 2 to 3.
 */
package com.gmail.theeniig;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest extends ServerTest {
	@Test
	public void startWritesTheDefaultsAndARestartKeepsWhatTheFileSays() throws Exception {
		start();
		assertTrue(console().contains("=-PVPSKILL ON-="));
		for (String line : new String[] { "World: world", "MaxOfPlayers: 2", "MaxNumberOfPlayersOnTheRedTeam: 1",
				"MaxNumberOfPlayersOnTheBlueTeam: 1", "TimeForSpawnItemCenter_Sg: 30", "RemoveSkillIn_Sg: 10" }) {
			assertTrue(line, config().contains(line));
		}
		server.stop();
		assertTrue(console().contains("PVPSKILL OFF"));

		Files.write(configFile().toPath(), config().replace("MaxOfPlayers: 2", "MaxOfPlayers: 3").getBytes(StandardCharsets.UTF_8));
		start();
		server.stop();
		assertTrue(config().contains("MaxOfPlayers: 3"));
	}
}
