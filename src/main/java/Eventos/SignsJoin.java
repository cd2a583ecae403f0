/*
 * Turns signs into join points and runs the waiting phase: a permitted player writing [PVPSKILL]
 * on the first line gets a formatted join sign, and a right click on such a sign sends the clicker
 * to the lobby, adds them to main.Jugadores and main.JugadoresInGame and sets creative mode. When
 * the in-game count reaches BonusOptions.MaxOfPlayers, team choice and the item spawns start.
 */
package Eventos;

import Items.ItemSpawnC;
import Items.ItemsAll;

import com.gmail.theeniig.Jugador;
import com.gmail.theeniig.main;

import org.bukkit.GameMode;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignsJoin implements Listener{
	
	
	//PRIMERA PARTE
  //CREAR CARTELES PARA EL SERVIDOR
	//-------------------------------
		@EventHandler
		public void Sing(SignChangeEvent e) {
			Player p = e.getPlayer();
			
			if(p.hasPermission("PVPskill.CreateSign")) {
				
				// clickSing matches the rewritten first line, not the typed [PVPSKILL], so only
				// signs made through this handler act as join points.
				if(e.getLine(0).equalsIgnoreCase("[PVPSKILL]")) {
					e.setLine(0, "§4§l[PVP SKILL]");
					e.setLine(1, "§0§l-----------");
					e.setLine(2, "§6§l>>CLICK HERE<<");
					e.setLine(3, "§0§l-----------");
				}
			}else if(e.getLine(0).equalsIgnoreCase("[PVPSKILL]")) {
				p.sendMessage("§4You do not have permission to do this!");
			}
		
         
		}
      //SEGUNDA PARTE
	  //CLICK IN SING
		//----------
		@EventHandler
		public void clickSing(PlayerInteractEvent e) {
			Player p = e.getPlayer();
			
			if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {return;}
				  if(e.getClickedBlock().getState() instanceof Sign) {
				
					    Sign s = (Sign) e.getClickedBlock().getState();
					    
					    if(s.getLine(0).equalsIgnoreCase("§4§l[PVP SKILL]")) {
					    	 if(p.hasPermission("PVPskill.UseSign")) {
					    		//PUNTO QUE IRA A LA ESPERA
							    	Jugador.jugador.lobbyGame(p);
							    	
						   //LISTA DE JUGADORES
						   		main.Jugadores.add(p);
						   		main.JugadoresInGame.add(p);
						   		// The start below fires only on equality: with MaxOfPlayers 4 it
						   		// runs on the fourth join, while a fifth joiner makes the size 5
						   		// and only gets the count message.
						   		p.setGameMode(GameMode.CREATIVE);
						   		///ESPERAR QUE SE LLEGUEN A LA CANTIDAD DE JUGADORES
						   		if(main.JugadoresInGame.size() == main.plugin.getConfig().getInt("BonusOptions.MaxOfPlayers")) {
							    	
						   		//ITEM EN EL CENTRO DE LA ARENA
								    Jugador.jugador.eleccionTeam();
								    itemSpawnC(p);

									//ITEMS AZUL Y ROJO
									ItemsAll.items.itemsEnListaBlue();
									ItemsAll.items.itemsEnListaRed();
						   		}else {
						   		// The count shown comes from main.Jugadores, which drops as
						   		// players pick teams, while the start check uses
						   		// main.JugadoresInGame.
						   		p.sendMessage("§c§lMax of players to start the game:  §2"+main.Jugadores.size()+"/"+main.plugin.getConfig().getInt("BonusOptions.MaxOfPlayers"));
						   		}
					           }else {
					    		p.sendMessage("§4You don't have permission");   
					    	}
					    }	
				  }
		}
		//TERCERA PARTE
		//EVITAR QUE EL JUGADOR MUEVA SU INVENTARIO	
		@EventHandler
	    public void iventario(InventoryClickEvent e) {
			Player p = (Player) e.getWhoClicked();
			 // Every inventory click by a waiting player is cancelled, the team menu included;
			 // SeleccionEquipos still gets the click and does the team join itself.
			 if(main.Jugadores.contains(p)) {
				  e.setCancelled(true);
			  }
		}
		
		
		public void itemSpawnC(Player p) {
			   String stringLoc = main.plugin.getConfig().getString("Arena.SpawnItemCenter");
			     String[] parts = stringLoc.split(",");
			     int x = Integer.parseInt(parts[0]);
			     int y = Integer.parseInt(parts[1]);
			     int z = Integer.parseInt(parts[2]);
			    String mundo = main.plugin.getConfig().getString("Arena.World");
			    int interval = main.plugin.getConfig().getInt("BonusOptions.TimeForSpawnItemCenter_Sg");
			    // The interval from config is multiplied by 20, the tick count of one second, e.g.
			    // 30 becomes 600.
			    new ItemSpawnC(p, mundo, interval*20, x, y, z);
		}
	}
