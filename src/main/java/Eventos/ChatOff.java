/*
 * Cancels chat messages from any player held in main.Jugadores, main.Jugadores_Blue or
 * main.Jugadores_Red, so players in those lists cannot chat while they are in them.
 */
package Eventos;

import com.gmail.theeniig.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatOff implements Listener {
	//Apage el chat global durante el juego
	@EventHandler
	public void chatInGameOff(PlayerChatEvent e) {
		Player p = e.getPlayer();
		if(main.Jugadores.contains(p)) {
			e.setCancelled(true);
		}else if(main.Jugadores_Blue.contains(p)) {
			e.setCancelled(true);
		}else if(main.Jugadores_Red.contains(p)) {
			e.setCancelled(true);
		}
	}
}
