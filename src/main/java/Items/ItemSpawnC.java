/*
 * Drops a random centre item at a fixed point every interval ticks while a player is in the game,
 * and removes each drop 100 ticks later.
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

public class ItemSpawnC {

	private String world;
	private int interval;
	private int x;
	private int y;
	private int z;
	public ItemSpawnC(Player p , String world, int interval, int x, int y, int z){
		this.world = world;
		this.interval = interval;
		this.x = x;
		this.y = y;
		this.z = z;
		// The fields are assigned before this call because the task reads them on every run.
		ItemSpawnC(p);
	}
	public void ItemSpawnC(Player p){
		// Each call appends another pickaxe to main.itemsC, so the list grows by one per instance
		// and is never empty for nextInt. ItemsAll.items must already be set.
		ItemsAll.items.ItemCentro();
	new BukkitRunnable(){
	     
       public void run(){
             if(main.JugadoresInGame.contains(p)){
        	    Location loc = new Location(Bukkit.getWorld(world), x+0.5, y, z+0.5);
                   int random = (new Random()).nextInt(main.itemsC.size());
                   ItemStack item = main.itemsC.get(random);
                   Item itemDropper = (loc.getWorld() != null ? loc.getWorld() : Bukkit.getWorlds().get(0)).dropItem(loc,item);
       			    itemDropper.setVelocity(new Vector(0,0,0));
       			    removerItems(itemDropper);
                 
             }
             else
                   cancel();
       }
 }.runTaskTimer(main.plugin, interval, interval);
}


	public void removerItems(final Item items){
		new BukkitRunnable(){		
			public void run(){
				items.remove();
			}
		}.runTaskLater(main.plugin, 100);
	}

}
