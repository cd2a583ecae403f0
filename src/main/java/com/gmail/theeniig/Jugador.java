package com.gmail.theeniig;

import Items.ItemsAll;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Game flow for a single arena, read from the fixed "Arena.*" config keys. It uses the shared
 * static lists and counters in main.
 */
public class Jugador {
	/**
	 * Set in main.iniciarClases when the plugin enables, so it is null before that.
	 */
	public static Jugador jugador;
	
	//Comenzar el juego teleportear a los jugadores a la arena LobbyGame
	public void lobbyGame(Player p){
		//Teleportar al jugador al lobbyGame
		String stringLoc = main.plugin.getConfig().getString("Arena.LobbyGame");
		// The config value must be "x,y,z" in whole numbers. A missing key fails on split, and
		// fewer than three parts or a decimal fails on parsing.
		String [] parts = stringLoc.split(",");
		
		int x = Integer.parseInt(parts[0]);
		int y = Integer.parseInt(parts[1]);
		int z = Integer.parseInt(parts[2]);
		
		String mundo = main.plugin.getConfig().getString("Arena.World");
		// Adding 0.5 to x and z puts the player in the centre of the block, not on its corner.
		// Bukkit.getWorld gives null if the named world is not loaded.
		Location LobbyGame = new Location(Bukkit.getWorld(mundo), x +.5, y, z +.5);
		
		
		p.teleport(LobbyGame);
		
		p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
		
		//Le doy a los jugadores el objeto de salir
		p.getInventory().clear();
		//Salir al lobby principal
		ItemStack ExitGame = ItemsAll.items.getItemStack(Material.BARRIER, (byte) 0, 1, "§4§lExit", "§8§oFor use(RIGHT_CLICK)", "");
		// Slot 8 is the rightmost hotbar slot.
		p.getInventory().setItem(8, ExitGame);
		
	}
	//Elección de equipos
	public void eleccionTeam(){
		for(Player p : main.Jugadores){
			p.sendMessage("§2The game will start... ");
			//remover inventario
			p.getInventory().clear();
			p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 2, 2);
			// Each player gets a separate delayed task. 60 ticks is about three seconds at the
			// normal 20 ticks per second.
			new BukkitRunnable(){
				@Override
				public void run() {
						//dar al ultimo cuando termine de la cuenta atras el objeto para elegir Team
						ItemStack Teams = ItemsAll.items.getItemStack(Material.BOOK, (byte) 0, 1, "§c§lJoin a Team", "§8§oFor use(RIGHT_CLICK)", "");
						p.getInventory().setItem(4, Teams);
						p.sendMessage( "§2§lChoose a team: " + " §4§lRed §2§lor §b§lBlue");
						p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
					
				}
			}.runTaskLater(main.plugin, 60);
		}
	}
	//Jugador en el equipo azul lo teletransporto
	public void jugadorEquipoAzul(){
		//Equipo Azul
		String stringLoc = main.plugin.getConfig().getString("Arena.SpawnBlueTeam");
		String [] parts = stringLoc.split(",");
		
		int x = Integer.parseInt(parts[0]);
		int y = Integer.parseInt(parts[1]);
		int z = Integer.parseInt(parts[2]);
		
		String mundo = main.plugin.getConfig().getString("Arena.World");
		Location EquipoAzul = new Location(Bukkit.getWorld(mundo), x +.5, y, z +.5);
		
		//Lana data 11 es lana azul
		ItemStack WoolBlue = ItemsAll.items.getItemStack(Material.WOOL, (byte) 11, 1, "§b§lBlue Team", "", "");
		
		// Players are only moved once the blue count reaches the configured maximum. Below it the
		// method does nothing.
		if(main.Blue >= main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheBlueTeam")){
				for(Player p : main.Jugadores_Blue){
					//El jugador vuelve a modo supervivencia
					p.setGameMode(GameMode.SURVIVAL);
					p.teleport(EquipoAzul);
					p.getInventory().clear();
					p.getInventory().setHelmet(WoolBlue);
					p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
				}
			return;
		}
	}
	//mandar al jugador en el equipo rojo
	public void jugadorEquipoRojo(){
		//Equipo Rojo
		String stringLoc = main.plugin.getConfig().getString("Arena.SpawnRedTeam");
		String [] parts = stringLoc.split(",");
		
		int x = Integer.parseInt(parts[0]);
		int y = Integer.parseInt(parts[1]);
		int z = Integer.parseInt(parts[2]);
		
		String mundo = main.plugin.getConfig().getString("Arena.World");
		Location EquipoR = new Location(Bukkit.getWorld(mundo), x +.5, y, z +.5);
		
		//Lana data 14 es lana roja
		ItemStack WoolRed = ItemsAll.items.getItemStack(Material.WOOL, (byte) 14, 1, "§4§lRed Team", "", "");
		
		//si el equipo rojo esta completo se teletransporta a sus jugadores
		if(main.Red >= main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheRedTeam")){
			for(Player p : main.Jugadores_Red){
				//El jugador vuelve a modo supervivencia
				p.setGameMode(GameMode.SURVIVAL);
				p.teleport(EquipoR);
				p.getInventory().clear();
				p.getInventory().setHelmet(WoolRed);
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
			}
			
			return;
		}
	}
	//Dar el máx de jugadores para el equipo azul
	public void maxJugadoresB(){
		for(Player p : main.Jugadores){
			// Shows the current count against the configured maximum, for example "3/4".
			p.sendMessage("§c§lMax of players on the blue team: " + " §2" + main.Blue + "/" + main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheBlueTeam"));
		}
	}
	
	//Dar el máx de jugadores para el equipo rojo
	public void maxJugadoresR(){
		for(Player p : main.Jugadores){
			p.sendMessage("§c§lMax of players on the red team: " + " §2" + main.Red + "/" + main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheRedTeam"));
		}
	}
	

}
