/*
 * Saves the player's current block position into the plugin config as "x,y,z" under the key
 * ArenaGame, writes the config to disk and reloads it, then reads the value back and reports it in
 * chat with the world name read from the key world. The constructor does all the work, so each new
 * SetSetting is one save.
 */
package Eventos;

import com.gmail.theeniig.main;

import org.bukkit.entity.Player;

public class SetSetting {
	
	private String world;
	private String ArenaGame;
   
	public SetSetting(Player p, String world, String ArenaName) {
		
		 this.world = world;
		 this.ArenaGame = ArenaName;
		 //SET
		 getConfiguracion(p);
		 	         

	}
	
	public void getConfiguracion(Player p) {
	  
	 //SET 
	  main.plugin.getConfig().set(ArenaGame,(p.getLocation().getBlockX()) + "," + (p.getLocation().getBlockY()) + "," + (p.getLocation().getBlockZ()));
	  
	  //SAVE
	  main.plugin.saveConfig();
	  //RELOAD
	  main.plugin.reloadConfig();
	  //GET
	  String stringLoc = main.plugin.getConfig().getString(ArenaGame);
	  
	  String mundo = main.plugin.getConfig().getString(world);
	  
	  String[] parts = stringLoc.split(",");
	  int x = Integer.parseInt(parts[0]);
	  int y = Integer.parseInt(parts[1]);
	  int z = Integer.parseInt(parts[2]);
	 
	 p.sendMessage("§c§lYou save the locations in: §2§l "+x+" "+" "+y+" "+" "+z+" "+"§c§lWorld: " + "§2§l"+mundo);
	}
}
