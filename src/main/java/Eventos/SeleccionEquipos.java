/*
 * Runs the team choice of a match: a right click with the named book opens a nine-slot menu with
 * red wool in slot 3 and blue wool in slot 5, and clicking a wool moves the player from
 * main.Jugadores into that team's list if the team's config cap is not reached. A right click with
 * the named barrier instead teleports the player to the configured exit point and takes them out
 * of the match lists. Team sizes live in the shared static counters main.Red and main.Blue, which
 * both the menu and the cap checks read.
 */
package Eventos;

import Items.ItemSpawn;
import Items.ItemsAll;

import com.gmail.theeniig.Jugador;
import com.gmail.theeniig.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SeleccionEquipos implements Listener {
	

// SEGUNDA PARTE
	//ABRIR LISTA DE EQUIPOS Y SALIR
	@EventHandler
	public void listaDeEquipos(PlayerInteractEvent e) {
		Action action = e.getAction();
		Player p = e.getPlayer();
		ItemStack Teams = p.getInventory().getItemInMainHand();
		
		// Only right clicks go on; click_Air_Block then checks the held item, so a left click with
		// the book or barrier does nothing.
		if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK){
				click_Air_Block(Teams, p);
		}
	}
	//TERCERA PARTE
	//UNIRSE A UN EQUIPO
	@EventHandler
	public void SeleccionEquipos(InventoryClickEvent e) {
	   Player p = (Player) e.getWhoClicked();
	   //Unirse a un a equipo
	   
		 if(e.getInventory() != null && e.getInventory().getName() != null){
		   	  if(e.getInventory().getName().equalsIgnoreCase("§6§lTeam Battles")) {
		   		   // Cancelling before any other check keeps every item in this menu in place,
		   		   // whatever slot was clicked.
		   		   e.setCancelled(true);
		   		if(e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()){
				   	 if(e.getCurrentItem().getItemMeta().hasDisplayName()){
						   	 if(e.getCurrentItem().getType() == Material.WOOL){
								   	 // Only players still in the general waiting list may choose;
								   	 // joining a team removes them from it, so nobody can pick
								   	 // twice or be counted twice.
								   	 if(main.Jugadores.contains(p)) {
								   		 // Raw slots 3 and 5 are where libro puts the red and blue
								   		 // wool; raw slots number the menu first, so clicks in the
								   		 // player's own inventory below never match.
								   		 if(e.getRawSlot() == 3) {
								   			// Joining is allowed while the count is strictly below
								   			// the cap: with a cap of 4 and main.Red at 3 the
								   			// player joins and the count becomes 4, and the next
								   			// player gets the full message.
								   			if(main.Red < main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheRedTeam")) {
								   			 equipoRojo(p);
								   			}else {
								   			p.closeInventory();
								   			p.sendMessage("§4§lFull red team");
								   			p.playSound(p.getLocation(), Sound.BLOCK_CHEST_CLOSE, 2, 2);
								   			}
								   		}else if(e.getRawSlot() == 5) {
								   			if(main.Blue < main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheBlueTeam")) {
								   			 equipoAzul(p);
								   			 }else {
									   			 p.closeInventory();
									   			 p.sendMessage("§b§lFull blue team");
									   			 p.playSound(p.getLocation(), Sound.BLOCK_CHEST_CLOSE, 2, 2);
								   			 }
								   		  }
								   	      }
							        }
				   	      }
		   		  }
		   	  }
		   }
		 //IMPEDIR AL JUGADOR INTERACTUAR CON SUS PROPIAS ARMADURAS
		 if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
			 
			  // This part runs for every inventory click, not only the team menu, and cancels
			  // clicks on an item named after the player's own team.
			  if(main.Jugadores_Red.contains(p)) {
				  if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lRed Team")){
				  	  e.setCancelled(true);
				  }
			  }else if(main.Jugadores_Blue.contains(p)){
				  if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName() && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§lBlue Team")){
				  	  e.setCancelled(true);
				  }
		   }
		 }
			   }
		   
	//INVENTARIOS ALTERNATIVO
	//--------------------------
	public void libro(Player p) {
		// A new menu is built on each call, so the counts main.Red and main.Blue handed to the
		// wool items are those at the moment of opening.
		Inventory ListaTeams = Bukkit.createInventory(null, 9, "§6§lTeam Battles");

		ItemStack WoolRed = ItemsAll.items.getItemStack(Material.WOOL, (byte)14, main.Red,"§4§lRed Team","Only the dead have seen the end of the war.",
							"");
		ItemStack WoolBlue = ItemsAll.items.getItemStack(Material.WOOL, (byte)11, main.Blue,"§b§lBlue Team","War is sweet for those who have never fought.",
				            "");	
		ListaTeams.setItem(3, WoolRed);
		ListaTeams.setItem(5, WoolBlue);
		
		p.openInventory(ListaTeams);
		p.playSound(p.getLocation(), Sound.BLOCK_CHEST_OPEN, 2, 2);
	}

	//SALIR DEL JUEGO
	//-------------------
	public void exit(Player p) {

		//TELETRANSPORTAR
				String stringLoc = main.plugin.getConfig().getString("Arena.ExitGame");
				// Arena.ExitGame holds "x,y,z" as written by SetSetting, so the exit point must be
				// set before any player uses the barrier.
				String[] parts = stringLoc.split(",");
				int x = Integer.parseInt(parts[0]);
				int y = Integer.parseInt(parts[1]);
				int z = Integer.parseInt(parts[2]);
				String mundo = main.plugin.getConfig().getString("Arena.World");
				// Adding 0.5 to x and z puts the player at the block's centre, e.g. a stored
				// 10,64,-3 becomes 10.5, 64, -2.5.
				Location loc = new Location(Bukkit.getWorld(mundo), x+0.5, y, z+0.5);
				p.teleport(loc);
				
			//REMOVE PLAYERS
		   		main.JugadoresInGame.remove(p);
		   		// The player leaves the waiting and in-game lists; team lists are not touched,
		   		// because the barrier only acts while the player is still in main.Jugadores.
		   		main.Jugadores.remove(p);
                p.getInventory().clear();
		   		p.setGameMode(GameMode.SURVIVAL);
		   		p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
		   		
	}
	
     //Enviar al jugador al equipo rojo
	public void equipoRojo(Player p) {
		
		   	  //Texto 
		   		main.Red++;
		   		// This runs after main.Red has already been raised for the joining player.
		   		Jugador.jugador.maxJugadoresR();
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
				p.sendMessage("§4§lYou entered the red team");
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.BLOCK_CHEST_CLOSE, 2, 2);
		   		
				//Sacar al jugador de la lista de jugadores en general
		   		main.Jugadores.remove(p);
		   		main.Jugadores_Red.add(p);


		   		//LISTA TIZONA/JOYOSA/LOBERA
				//--------------------
				ItemEfectos.Tizona.add(p);
				ItemEfectos.Joyosa.add(p);
				ItemEfectos.Lobera.add(p);
				
		   		//Definir EquipoRojo/EquipoAzul y marcar su escuadra
				if(main.Red >=  main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheRedTeam")){
					
					//MOVIENDO AL JUGADOR;
					Jugador.jugador.jugadorEquipoRojo();
					
			    	// These run only for the join that brings main.Red up to the cap, e.g. with a
			    	// cap of 3 the third red joiner starts the red team and both red item spawns,
			    	// with that player as argument.
			    	ItemSpawn.spawnItems.ItemSpawnR(p);
					ItemSpawn.spawnItems.ItemSpawnR2(p);
		    	  }
		}
    // Enviar jugador al equipo azul
			public void equipoAzul(Player p) {
				
				   	  //Texto 
				   		main.Blue++;
				   		Jugador.jugador.maxJugadoresB();
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
						p.sendMessage("§b§lYou entered the blue team");
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.BLOCK_CHEST_CLOSE, 2, 2);
						
						
			    	//Sacar al jugador de la lista de jugadores en general
			    	  main.Jugadores.remove(p);
					  main.Jugadores_Blue.add(p);
					  
					  
					    //LISTA RUNA DE SPEED/JUMP/STRENGTH
						//--------------------------------------------------------------------
						ItemEfectos.RunaOfSpeed.add(p);
						ItemEfectos.RunaOfJump.add(p);
						ItemEfectos.RunaOfStrength.add(p);
					  
					 //Definir EquipoRojo/EquipoAzul y una escuadra
					  	  if(main.Blue >=  main.plugin.getConfig().getInt("BonusOptions.MaxNumberOfPlayersOnTheBlueTeam")){
					  		  //MOVIENDO A LOS JUGADORES
					  		  Jugador.jugador.jugadorEquipoAzul();
					  		// As on the red side, only the join that makes main.Blue reach its cap
					  		// starts the blue team and its two item spawns.
					  		ItemSpawn.spawnItems.ItemSpawnB(p);
							ItemSpawn.spawnItems.ItemSpawnB2(p);
					  	  }
			}

			
		// ------------------------------------------------------------------------------

		public void click_Air_Block(ItemStack Teams,Player p) {
			
			  // Only players who have joined but not yet picked a team, that is, those still in
			  // main.Jugadores, get the book or barrier action.
			  if(main.Jugadores.contains(p)) {
					 
				   	  if(Teams != null && Teams.hasItemMeta() && Teams.getItemMeta().hasDisplayName() 
				   			&& Teams.getItemMeta().getDisplayName().equalsIgnoreCase("§c§lJoin a Team")
				   				&&  Teams.getType() == Material.BOOK){
		    			  libro(p);
				   	  }else if(Teams != null && Teams.hasItemMeta() && Teams.getItemMeta().hasDisplayName() 
				   			&& Teams.getItemMeta().getDisplayName().equalsIgnoreCase("§4§lExit")
			   				&&  Teams.getType() == Material.BARRIER){
				   		exit(p);
				   	   }
			      }
		}
						 
			}
