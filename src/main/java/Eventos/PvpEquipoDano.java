/*
 * Cancels player-versus-player damage when attacker and victim are both on the red team, both on
 * the blue team, or both in main.Jugadores; any other hit, and any hit involving a non-player,
 * goes through.
 */
package Eventos;

import com.gmail.theeniig.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvpEquipoDano implements Listener {
	@EventHandler
	public void pvpDaño(EntityDamageByEntityEvent e) {
		if(!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		Player victima = (Player) e.getEntity();
		Player ElQuePega = (Player) e.getDamager();
		if(main.Jugadores_Red.contains(victima) && main.Jugadores_Red.contains(ElQuePega)) {
			e.setCancelled(true);
		}else if(main.Jugadores_Blue.contains(victima) && main.Jugadores_Blue.contains(ElQuePega)) {
			e.setCancelled(true);
		}else if(main.Jugadores.contains(victima) && main.Jugadores.contains(ElQuePega)) {
			e.setCancelled(true);
		}
	}

}
