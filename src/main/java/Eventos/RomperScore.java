/*
 * Runs the scoring of the match: a team member breaking the other team's score block with the
 * named pickaxe adds a point, and the fifth such break ends the game. Ending puts all in-game
 * players into spectator mode with a title, then ten seconds later sends them to the exit point
 * and resets the counters. Players in main.Jugadores cannot break or place blocks at all.
 */
package Eventos;

import com.gmail.theeniig.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class RomperScore implements Listener {
	@EventHandler
	public void Romper(BlockBreakEvent e) {
		Player p = e.getPlayer();
		ItemStack pico = p.getInventory().getItemInMainHand();
		
		if(pico!=null&&pico.hasItemMeta()&&pico.getItemMeta().hasDisplayName()&&pico.getItemMeta().getDisplayName().equalsIgnoreCase("§c§lDestroys score")) {
			if(main.Jugadores_Red.contains(p)) {
				if(e.getBlock().getType() == Material.LAPIS_BLOCK) {	
					// The counter starts at 0, so breaks one to four raise it to 4 and cancel the
					// break, keeping the block; the fifth break, found with the counter at 4, ends
					// the game.
					if(main.PuntosR < 4) {
						main.PuntosR++;
						mensaje("§4§lThe red team has yet to destroy: "+ main.PuntosR + "/" + 5);
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 2.0F, 2.0F);
					}else {
						title("§2VICTORY","§4TeamRed");
						salirGame();
					}
				}
			}else if(main.Jugadores_Blue.contains(p)){
				if(e.getBlock().getType() == Material.REDSTONE_BLOCK) {
					if(main.PuntosB < 4) {
						main.PuntosB++;
						mensaje("§b§lThe blue team has yet to destroy: "+ main.PuntosB + "/" + 5);
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 2.0F, 2.0F);
					}else {
						title("§2VICTORY","§bTeamBlue");
						salirGame();
					}
					
				}
			}
		}
		// Runs after the scoring branch and cancels any break by a main.Jugadores player, whatever
		// happened above.
		if(main.Jugadores.contains(p)) {
			e.setCancelled(true);
		}	
	}
	@EventHandler
	public void ponerBloques(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(main.Jugadores.contains(p)) {
			e.setCancelled(true);
		}	
	}
	//Mostrar los puntos en el game
	public void mensaje(String puntos) {
		for(Player p : main.JugadoresInGame) {
			p.sendMessage(puntos);
		}
	}
	//mensajes title
	public void title(String m1, String m2) {
		for(Player p : main.JugadoresInGame) {
			p.sendTitle(m1,m2);
			p.getInventory().clear();
			p.setGameMode(GameMode.SPECTATOR);
			p.playSound(p.getLocation(), Sound.ENTITY_ENDERDRAGON_HURT, 2.0F, 2.0F);
			// Dropping players from the team lists stops the team listeners from acting on them.
			main.Jugadores_Blue.remove(p);
			main.Jugadores_Red.remove(p);
		}
	}
	
	public void salirGame() {
		String stringLoc = main.plugin.getConfig().getString("Arena.ExitGame");
		String[] parts = stringLoc.split(",");
		
		int x = Integer.parseInt(parts[0]);
		int y = Integer.parseInt(parts[1]);
		int z = Integer.parseInt(parts[2]);
		
		String mundo = main.plugin.getConfig().getString("Arena.World");
		
        Location loc = new Location(Bukkit.getWorld(mundo),x+.5, y, z+.5);
		for(Player p : main.JugadoresInGame) {
			// One task per player, each fired 200 ticks later; removal from main.JugadoresInGame
			// happens inside the tasks, after the loop has finished.
			new BukkitRunnable() {
				
				@Override
				public void run() {
					p.teleport(loc);
					p.setGameMode(GameMode.SURVIVAL);
					p.getInventory().clear();
					p.removePotionEffect(PotionEffectType.JUMP);
					p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.removePotionEffect(PotionEffectType.SPEED);
					main.JugadoresInGame.remove(p);
					main.PuntosB = 0;
					main.PuntosR = 0;
					main.Blue = 0;
					main.Red = 0;
				}
			}.runTaskLater(main.plugin, 200l);
		}
	}
}
