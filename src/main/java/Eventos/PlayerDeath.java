/*
 * Handles deaths and respawns of team players. Dead players are respawned automatically, and their
 * normal drops are replaced with a small explosion and one golden apple. On respawn they are
 * placed at their team's configured spawn wearing team-coloured wool. Players in neither team list
 * are left to default handling.
 */
package Eventos;

import Items.ItemsAll;

import com.gmail.theeniig.main;

import net.minecraft.server.v1_9_R1.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDeath implements Listener {
	@EventHandler
	public void playerRespawn(PlayerDeathEvent e) {
		Player pmuerto = e.getEntity();
		if(main.Jugadores_Blue.contains(pmuerto)){
			sinClickRespawn(pmuerto);
		}else if (main.Jugadores_Red.contains(pmuerto)) {
			sinClickRespawn(pmuerto);
		}
	}
	@EventHandler
	public void PlayerDeath(EntityDeathEvent e) {
		LivingEntity entity = e.getEntity();
		if(entity instanceof Player) {
			if(main.Jugadores_Blue.contains(entity)) {
				// Clearing drops first keeps the dead player's inventory from falling, so only the
				// golden apple from playerdrops lands.
				e.getDrops().clear();
				playerdrops(entity);
			}else if(main.Jugadores_Red.contains(entity)) {
				e.getDrops().clear();
				playerdrops(entity);
			}	
		}
	}
	@EventHandler
	public void SpawnEquiposDeath(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		if(main.Jugadores_Blue.contains(p)) {
			ItemStack WoolBlue = ItemsAll.items.getItemStack(Material.WOOL, (byte) 11, 1, "§b§lBlue Team", "", "");
			
			// The config value is an "x,y,z" string of integers; for "10,64,20" the player
			// respawns at 10.5, 64, 20.5, the centre of that block. A value with fewer than three
			// parts or with non-numbers throws while handling the event.
			String stringLoc = main.plugin.getConfig().getString("Arena.SpawnBlueTeam");
			String[] parts = stringLoc.split(",");
			
			int x = Integer.parseInt(parts[0]);
			int y = Integer.parseInt(parts[1]);
			int z = Integer.parseInt(parts[2]);
			String mundo = main.plugin.getConfig().getString("Arena.World");
			
	        Location EquipoAzul = new Location(Bukkit.getWorld(mundo), x+.5, y, z+.5);
			e.setRespawnLocation(EquipoAzul);
			// Wool worn as a helmet marks the team; data value 11 is blue wool and 14 is red wool.
			p.getInventory().setHelmet(WoolBlue);
		}else if(main.Jugadores_Red.contains(p)) {
			
			ItemStack WoolRed = ItemsAll.items.getItemStack(Material.WOOL, (byte) 14, 1, "§4§lRed Team", "", "");
			String stringLoc = main.plugin.getConfig().getString("Arena.SpawnRedTeam");
			String[] parts = stringLoc.split(",");
			
			int x = Integer.parseInt(parts[0]);
			int y = Integer.parseInt(parts[1]);
			int z = Integer.parseInt(parts[2]);
			String mundo = main.plugin.getConfig().getString("Arena.World");
			
	        Location EquipoRojo = new Location(Bukkit.getWorld(mundo), x+.5, y, z+.5); 
			e.setRespawnLocation(EquipoRojo);
			p.getInventory().setHelmet(WoolRed);
		}
	}
	//Se remueve el boton, para que el jugador no deba de hacer tantos click para poder respawnear
	public void sinClickRespawn(Player pmuerto) {
		// Half a second (10 ticks) after death, sends the server a client respawn command packet
		// through the NMS connection, so the player respawns without clicking the death screen
		// button.
		new BukkitRunnable() {
				
			@Override
			public void run() {
				((CraftPlayer)pmuerto).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
			}
		}.runTaskLater(main.plugin, 10l);
	}
	public void playerdrops(LivingEntity entity) {
		// Power 0.5 gives a small blast at the death spot.
		entity.getWorld().createExplosion(entity.getLocation(), 0.5f);
		entity.getWorld().dropItem(entity.getLocation(), new ItemStack(Material.GOLDEN_APPLE));
	}
	
	}
