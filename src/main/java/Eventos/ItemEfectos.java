/*
 * Grants one-shot potion powers when a team player right-clicks with a named item, then takes them
 * back after a configured delay. Each static list marks who may currently use a given power: a
 * click that finds the player in the list removes them, applies an effect of near-endless length
 * and schedules a task. That task removes the item and the effect and puts the player back in the
 * list. Red players can use only Tizona, Joyosa and Lobera, and blue players only the three runes.
 */
package Eventos;

import com.gmail.theeniig.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ItemEfectos implements Listener{
	/**
	 * Membership means the red power is available; the player is removed on use and re-added by
	 * removerTeamRed when the delay ends.
	 */
	public static List<Player> Tizona = new ArrayList<>();
	public static List<Player> Joyosa = new ArrayList<>();
	public static List<Player> Lobera = new ArrayList<>();
	
	/**
	 * Same availability rule for the blue runes, with players re-added by removerTeamBlue.
	 */
	public static List<Player> RunaOfSpeed = new ArrayList<>();
	public static List<Player> RunaOfJump = new ArrayList<>();
	public static List<Player> RunaOfStrength = new ArrayList<>();
	@EventHandler
	public void item1(PlayerInteractEvent e) {
		Action action = e.getAction();
		Player p = e.getPlayer();
		// The item is matched by its exact display name, colour codes included, compared
		// case-insensitively; items without meta or a display name match nothing.
		ItemStack items = p.getInventory().getItemInHand();
		//Habilidades del equipo rojo
		if((action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)) {
			// Red is checked first, so a player in both team lists only ever gets red powers.
			if(main.Jugadores_Red.contains(p)) {
				if(items!=null && items.hasItemMeta() && items.getItemMeta().hasDisplayName() && items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lTizona")) {
					// If the player is absent, the power was used and its delay has not yet run
					// out, so the use is refused.
					if(Tizona.contains(p)) {
						Tizona.remove(p);
						p.sendMessage("§8§oTizona gives you speed");
						p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 2.0F, 2.0F);
						// Integer.MAX_VALUE ticks keeps the effect on until the scheduled task
						// removes it; amplifiers are zero-based, so 2 is Speed III, 5 on jump is
						// Jump Boost VI and 1 on strength is Strength II.
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2));
						// The stack reference is passed on, and the task later reads its display
						// name to pick which effect to undo.
						removerTeamRed(items,p);
					}else {
						p.sendMessage("§8§oYou can not use Tizona's powers 2 times");
					}
					
				}else if(items!=null && items.hasItemMeta() && items.getItemMeta().hasDisplayName() && items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lJoyosa")) {
					if(Joyosa.contains(p)) {
						Joyosa.remove(p);
						p.sendMessage("§8§oJoyosa gives you Jump");
						p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 2.0F, 2.0F);
						p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 5));
						removerTeamRed(items,p);
					}else {
						p.sendMessage("§8§oYou can not use Joyosa's powers 2 times");
					}	
				}else if(items!=null && items.hasItemMeta() && items.getItemMeta().hasDisplayName() && items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lLobera")) {
					if(Lobera.contains(p)) {
						Lobera.remove(p);
						p.sendMessage("§8§oLobera gives you strength");
						p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 2.0F, 2.0F);
						p.addPotionEffect( new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1)); 
						removerTeamRed(items,p);
					}else {
						p.sendMessage("§8§oYou can not use Lobera's powers 2 times");
					}	
				}
			}
			//Habilidades del equipo azul
			else if(main.Jugadores_Blue.contains(p)) {
				if(items!=null && items.hasItemMeta() && items.getItemMeta().hasDisplayName() && items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lRune of Speed")) {
					if(RunaOfSpeed.contains(p)) {
						RunaOfSpeed.remove(p);
						p.sendMessage("§8§oRune of speed gives you its power");
						p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 2.0F, 2.0F);
						p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2));
						removerTeamBlue(items,p);
					}else {
						p.sendMessage("§8§oYou cannot use Rune of Speed 2 times");
					}
					
				}else if(items!=null && items.hasItemMeta() && items.getItemMeta().hasDisplayName() && items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lRune of Jump")) {
					if(RunaOfJump.contains(p)) {
						RunaOfJump.remove(p);
						p.sendMessage("§8§oRune of jump gives you its power");
						p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 2.0F, 2.0F);
						p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 5));
						removerTeamBlue(items,p);
					}else {
						p.sendMessage("§8§oYou cannot use Rune of Jump 2 times");
					}
				}else if(items!=null && items.hasItemMeta() && items.getItemMeta().hasDisplayName() && items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lRune of Strength")) {
					if(RunaOfStrength.contains(p)) {
						RunaOfStrength.remove(p);
						p.sendMessage("§8§oRune of strength gives you its power");
						p.playSound(p.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 2.0F, 2.0F);
						p.addPotionEffect( new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1)); 
						removerTeamBlue(items,p);
					}else {
						p.sendMessage("§8§oYou cannot use Rune of Strength 2 times");
					}
				}
			}
		}
	}
	//Items que se remueven del inventario de los jugadores
	public void removerTeamRed(ItemStack items, Player p) {
		// Runs once after 20 ticks per configured second: with Player.RemoveSkillIn_Sg at 10 the
		// task fires after 200 ticks, about ten seconds on a server keeping 20 ticks per second.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// Removes the used item from the inventory before undoing its effect.
				p.getInventory().removeItem(items);
				if(items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lTizona")) {
					p.removePotionEffect(PotionEffectType.SPEED);
					p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 2.0F, 2.0F);
					// Re-adding the player makes this power usable again.
					Tizona.add(p);
				}else if(items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lJoyosa")) {
					p.removePotionEffect(PotionEffectType.JUMP);
					p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 2.0F, 2.0F);
					Joyosa.add(p);
				}else if(items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lLobera")) {
					p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
					p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 2.0F, 2.0F);
					Lobera.add(p);
				}
				}
			}.runTaskLater(main.plugin, 20*main.plugin.getConfig().getInt("Player.RemoveSkillIn_Sg"));
	}
	//Items que se remueven del inventario de los jugadores
	public void removerTeamBlue(ItemStack items, Player p) {
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// Uses Inventory.remove, which drops every stack equal to this one, rather than
				// removeItem as the red task does.
				p.getInventory().remove(items);
				if(items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lRune of Speed")) {
				p.removePotionEffect(PotionEffectType.SPEED);
				p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 2.0F, 2.0F);
				RunaOfSpeed.add(p);
				}else if(items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lRune of Jump")) {
				p.removePotionEffect(PotionEffectType.JUMP);
				p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 2.0F, 2.0F);
				RunaOfJump.add(p);
				}else if(items.getItemMeta().getDisplayName().equalsIgnoreCase("§2§lRune of Strength")) {
				p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
				p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_DESTROY, 2.0F, 2.0F);
				RunaOfStrength.add(p);
				}
			}
		}.runTaskLater(main.plugin, 20*main.plugin.getConfig().getInt("Player.RemoveSkillIn_Sg"));
	}
}
