/*
 * Drops a random team item at a fixed arena point over and over while a given player stays on that
 * team. Each spawn method reads one configured point and the arena world, then starts its own
 * repeating task. Each run drops one stack from the team's list in main and passes it to
 * removerItems. The task cancels itself once the player is no longer in the team list.
 */
package Items;

import com.gmail.theeniig.main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class ItemSpawn {

	public static ItemSpawn spawnItems;
	
	/**
	 * Calling this once per blue player starts one independent loop per call, so drops at this
	 * point multiply with the number of calls.
	 */
	@SuppressWarnings("deprecation")
	public void ItemSpawnB(Player p){
		 
	        String  stringLoc = main.plugin.getConfig().getString("Arena.SpawnItem1BlueTeam");
	        // The value must hold three comma-separated integers with no spaces: "10,64,-5" gives
	        // x=10, y=64, z=-5. Anything else makes parseInt or the index throw before a task is
	        // scheduled.
	        String[] parts = stringLoc.split(",");
	     int x = Integer.parseInt(parts[0]);
	     int y = Integer.parseInt(parts[1]);
	     int z = Integer.parseInt(parts[2]);
	     String mundo = main.plugin.getConfig().getString("Arena.World");
		// The first run comes after 100 ticks and then every 400 ticks, about 5 and 20 seconds at
		// 20 ticks per second. The point and world are read once above, so config edits don't move
		// a running loop.
		new BukkitRunnable(){
		     
            public void run(){
                  // Membership is checked only when the task runs, so a player who leaves the team
                  // stops the loop at its next run.
                  if(main.Jugadores_Blue.contains(p)){
                        // Adding 0.5 centres the drop on the block: x=10, z=-5 lands at 10.5,
                        // -4.5.
                        Location loc = new Location(Bukkit.getWorld(mundo), x+0.5, y, z+0.5);
                        // itemsB must not be empty, because nextInt(0) throws.
                        int random = (new Random()).nextInt(main.itemsB.size());
                        ItemStack item = main.itemsB.get(random);
                        // An unknown world name falls back to the server's first loaded world.
                        Item items = (loc.getWorld() != null ? loc.getWorld() : Bukkit.getWorlds().get(0)).dropItem(loc,item);
                        items.setVelocity(new Vector(0,0,0));
         			    removerItems(items);
                        
                  }
                  else
                        cancel();
            }
      }.runTaskTimer(main.plugin, 100, 400);
		
	}
	
	/**
	 * Same loop as ItemSpawnB, for the blue team's second point.
	 */
	@SuppressWarnings("deprecation")
	public void ItemSpawnB2(Player p){
		 
        String  stringLoc = main.plugin.getConfig().getString("Arena.SpawnItem2BlueTeam");
        String[] parts = stringLoc.split(",");
     int x = Integer.parseInt(parts[0]);
     int y = Integer.parseInt(parts[1]);
     int z = Integer.parseInt(parts[2]);
     String mundo = main.plugin.getConfig().getString("Arena.World");
	new BukkitRunnable(){
	     
        public void run(){
              if(main.Jugadores_Blue.contains(p)){
                    Location loc = new Location(Bukkit.getWorld(mundo), x+0.5, y, z+0.5);
                    int random = (new Random()).nextInt(main.itemsB.size());
                    ItemStack item = main.itemsB.get(random);
                    Item items = (loc.getWorld() != null ? loc.getWorld() : Bukkit.getWorlds().get(0)).dropItem(loc,item);
                    items.setVelocity(new Vector(0,0,0));
        			    removerItems(items);
                    
              }
              else
                    cancel();
        }
      }.runTaskTimer(main.plugin, 100, 400);
	
}
	/**
	 * Red counterpart: uses the first red point, draws from itemsR and checks Jugadores_Red.
	 */
	@SuppressWarnings("deprecation")
	public void ItemSpawnR(Player p){
		 
        String  stringLoc = main.plugin.getConfig().getString("Arena.SpawnItem1RedTeam");
        String[] parts = stringLoc.split(",");
     int x = Integer.parseInt(parts[0]);
     int y = Integer.parseInt(parts[1]);
     int z = Integer.parseInt(parts[2]);
     String mundo = main.plugin.getConfig().getString("Arena.World");
	new BukkitRunnable(){
	     
        public void run(){
              if(main.Jugadores_Red.contains(p)){
            	    Location loc = new Location(Bukkit.getWorld(mundo), x+0.5, y, z+0.5);
                    int random = (new Random()).nextInt(main.itemsR.size());
                    ItemStack item = main.itemsR.get(random);
                    Item items = (loc.getWorld() != null ? loc.getWorld() : Bukkit.getWorlds().get(0)).dropItem(loc,item);
                    items.setVelocity(new Vector(0,0,0));
      			    removerItems(items);
                  
              }
              else
                    cancel();
        }
  }.runTaskTimer(main.plugin, 100, 400);
}

	/**
	 * Same as ItemSpawnR, for the second red point.
	 */
	@SuppressWarnings("deprecation")
	public void ItemSpawnR2(Player p){
		 
        String  stringLoc = main.plugin.getConfig().getString("Arena.SpawnItem2RedTeam");
        String[] parts = stringLoc.split(",");
     int x = Integer.parseInt(parts[0]);
     int y = Integer.parseInt(parts[1]);
     int z = Integer.parseInt(parts[2]);
     String mundo = main.plugin.getConfig().getString("Arena.World");
	new BukkitRunnable(){
	     
        public void run(){
              if(main.Jugadores_Red.contains(p)){
            	    Location loc = new Location(Bukkit.getWorld(mundo), x+0.5, y, z+0.5);
                    int random = (new Random()).nextInt(main.itemsR.size());
                    ItemStack item = main.itemsR.get(random);
                    Item items = (loc.getWorld() != null ? loc.getWorld() : Bukkit.getWorlds().get(0)).dropItem(loc,item);
                    items.setVelocity(new Vector(0,0,0));
      			    removerItems(items);
                  
              }
              else
                    cancel();
        }
  }.runTaskTimer(main.plugin, 100, 400);
}

	/**
	 * Removes the entity 100 ticks after the call. That is shorter than the 400-tick period, so
	 * each team loop has at most one of its drops present at a time.
	 */
	public void removerItems(final Item items){
		new BukkitRunnable(){		
			public void run(){
				items.remove();
			}
		}.runTaskLater(main.plugin, 100);
	}

}
