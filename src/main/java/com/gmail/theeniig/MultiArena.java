package com.gmail.theeniig;

import Items.ItemsAll;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One arena whose string fields hold config key paths, not coordinates. lobbyGame(p) looks each
 * one up in the plugin config.
 */
public class MultiArena {
	//Es el nombre de la Arena
	private String nombreArena;
	//Es el Mundo de la Arena
	private String ArenaWorld;
	//Es el lobby del juego
	private String lobbyGame;
	//Es el spawn del equipo rojo
	private String SpawnRedTeam;
	//Es el spawn del equipo Azul
	private String SpawnBlueTeam;
	//Es el spawn del item 1 del equipo rojo
	private String SpawnItem1RedTeam;
	//Es el spawn del item 2 de el equipo rojo
	private String SpawnItem2RedTeam;
	//Es el spawn de los items del centro de la arena
	private String SpawnItemCenter;
	//Es el spawn del item 1 del equipo Azul
	private String SpawnItem1BlueTeam;
	//Es el spawn del item 2 del equipo Azul
	private String SpawnItem2BlueTeam;
	
	//Añadir datos
	public MultiArena(String nombreArena, String ArenaWorld, String lobbyGame, String SpawnRedTeam, String SpawnBlueTeam, String SpawnItem1RedTeam, String SpawnItem2RedTeam, String SpawnItemCenter, String SpawnItem1BlueTeam, String SpawnItem2BlueTeam){
		// All arguments are stored as given, and none is checked against the config here.
		this.nombreArena = nombreArena;
		this.ArenaWorld = ArenaWorld;
		this.lobbyGame = lobbyGame;
		this.SpawnRedTeam = SpawnRedTeam;
		this.SpawnBlueTeam = SpawnBlueTeam;
		this.SpawnItem1RedTeam = SpawnItem1RedTeam; 
		this.SpawnItem2RedTeam = SpawnItem2RedTeam;
		this.SpawnItemCenter = SpawnItemCenter;
		this.SpawnItem1BlueTeam = SpawnItem1BlueTeam;
		this.SpawnItem2BlueTeam = SpawnItem2BlueTeam;
	}
	
	//Comenzar el juego teleportear a los jugadores a la arena LobbyGame
	public void lobbyGame(Player p){
		//Teleportar al jugador al lobbyGame
		String stringLoc = main.plugin.getConfig().getString(this.lobbyGame);
		// The value stored under the key must be "x,y,z" in whole numbers, or parsing throws.
		String [] parts = stringLoc.split(",");
		
		int x = Integer.parseInt(parts[0]);
		int y = Integer.parseInt(parts[1]);
		int z = Integer.parseInt(parts[2]);
		
		// ArenaWorld is a key too, so the world name comes from the config, not from this field.
		String mundo = main.plugin.getConfig().getString(this.ArenaWorld);
		Location LobbyGame = new Location(Bukkit.getWorld(mundo), x +.5, y, z +.5);
		
		
		p.teleport(LobbyGame);
		
		// Adventure mode keeps waiting players from breaking or placing blocks.
		p.setGameMode(GameMode.ADVENTURE);
		
		p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
		
		//Le doy a los jugadores el objeto de salir
		p.getInventory().clear();
		//Salir al lobby principal
		ItemStack ExitGame = ItemsAll.items.getItemStack(Material.BARRIER, (byte) 0, 1, "§4§lExit", "§8§oFor use(RIGHT_CLICK)", "");
		p.getInventory().setItem(8, ExitGame);
		
	}
	
	//Ajustar el nombre de la Arena
	public void SetNombreArena(String NombreArena){
			this.nombreArena = NombreArena;
	}
	
	//Obtener el nombre de la arena
	public String getNombreArena(){
			return this.nombreArena;
	}
	
	
	
	
}
