/*
 * Builds the item stacks the arena uses: the red, blue and centre loot pools stored in main's
 * lists, and single stacks for arena setup. Every stack goes through the two builders at the end.
 * They apply the data value and a formatted display name, and they attach a fixed three-line lore.
 */
package Items;

import com.gmail.theeniig.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemsAll {

	   public static ItemsAll items;
	
	/**
	 * Appends eight stacks to itemsR, each equally likely to be drawn. Leather is added twice, so
	 * it has a 2 in 8 chance. Calling this again appends a second full set.
	 */
	public void itemsEnListaRed(){
		  main.itemsR.add(getItemStackDurabilidad(Material.GOLD_SWORD, (byte)0, 1, (short)0, "§2§lTizona", "Improve your speed", "§8§oFor use(RIGHT_CLICK)"));
	 	  main.itemsR.add(getItemStackDurabilidad(Material.STONE_SWORD, (byte)0, 1, (short)0, "§2§lJoyosa", "Improve your jumping ability", "§8§oFor use(RIGHT_CLICK)"));
		  main.itemsR.add(getItemStackDurabilidad(Material.WOOD_SWORD, (byte)0, 1, (short)0, "§2§lLobera", "Improves your strength", "§8§oFor use(RIGHT_CLICK)"));
		  main.itemsR.add(new ItemStack(Material.GOLDEN_APPLE, 2));
		  main.itemsR.add(new ItemStack(Material.COOKED_BEEF,10));
		  main.itemsR.add(new ItemStack(Material.BREAD,20));
			main.itemsR.add(getItemStackDurabilidad(Material.LEATHER, (byte) 0, 10, (short)0, "§2§lForge your battle armor","Perfect for short combat", ""));
			main.itemsR.add(getItemStackDurabilidad(Material.LEATHER, (byte) 0, 10, (short)0, "§2§lForge your battle armor","Perfect for short combat", ""));
	}
	
	/**
	 * Appends nine stacks to itemsB. The duplicated leather gives it a 2 in 9 chance per draw.
	 */
	public void itemsEnListaBlue(){
		  main.itemsB.add(getItemStack(Material.EMERALD, (byte)0, 1, "§2§lRune of Speed", "Improve your speed", "§8§oFor use(RIGHT_CLICK)"));
	 	  main.itemsB.add(getItemStack(Material.EMERALD, (byte)0, 1, "§2§lRune of Jump", "Improve your jumping ability", "§8§oFor use(RIGHT_CLICK)"));
		  main.itemsB.add(getItemStack(Material.EMERALD, (byte)0, 1, "§2§lRune of Strength", "Improves your strength", "§8§oFor use(RIGHT_CLICK)"));
		  main.itemsB.add(getItemStackDurabilidad(Material.WOOD_SWORD, (byte)0, 1, (short)0, "§2§lGodric's Sword", "", ""));
		  main.itemsB.add(new ItemStack(Material.GOLDEN_APPLE, 2));
		  main.itemsB.add(new ItemStack(Material.COOKED_BEEF,10));
		  main.itemsB.add(new ItemStack(Material.BREAD,20));
			main.itemsB.add(getItemStackDurabilidad(Material.LEATHER, (byte) 0, 10, (short)0, "§2§lForja tu armadura de batalla","Perfect for short combat", ""));
			main.itemsB.add(getItemStackDurabilidad(Material.LEATHER, (byte) 0, 10, (short)0, "§2§lForja tu armadura de batalla","Perfect for short combat", ""));
	}
	
/**
 * Adds a single stone pickaxe with its damage value set to 129.
 */
public void ItemCentro(){
		
		main.itemsC.add(getItemStackDurabilidad(Material.STONE_PICKAXE, (byte)0, 1, (short)129, "§c§lDestroys score", "§8§oFor use(RIGHT_CLICK)", ""));

	}

/**
 * Setup stacks carry their role only in the name and lore text. format turns "§c&oSpawn" into
 * "§c§oSpawn", so "&" and "§" codes can be mixed.
 */
public ItemStack setting(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)0, 1, "§cSet §2§o§l=-LobbyGame-=", "§8§oPut the -LOBBY- of the players", "");
	return wool;
}

public ItemStack setting2(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)0, 1, "§c&oSpawn §4§o§l=-RedTeam-=", "§8§oRed team area", "");
	return wool;
}

public ItemStack setting3(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)0, 1, "§c&oSpawn §b§o§l=-BlueTeam-=", "§8§oBlue team area", "");
	return wool;
}

/**
 * The byte argument becomes the wool's data value: 14 here, 5 and 3 below, 0 above.
 */
public ItemStack setting4(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)14, 1, "§c&oSpawnItem1 §4§o§l=-RedTeam-=", "Spawn an entity (item) in ", "the coordinates that you put");
	return wool;
}

public ItemStack setting5(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)14, 1, "§c&oSpawnItem2 §4§o§l=-RedTeam-=", "Spawn an entity (item) in ", "the coordinates that you put");
	return wool;
}

public ItemStack setting6(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)5, 1, "§c&oSpawnItem §2§o§l=-Center-=", "Spawn an entity (item) in ", "the coordinates that you put");
	return wool;
}

public ItemStack setting7(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)3, 1, "§c&oSpawnItem1 §b§o§l=-BlueTeam-=", "Spawn an entity (item) in ", "the coordinates that you put");
	return wool;
}

public ItemStack setting8(){
	ItemStack wool = getItemStack(Material.WOOL, (byte)3, 1, "§c&oSpawnItem2 §b§o§l=-BlueTeam-=", "Spawn an entity (item) in ", "the coordinates that you put");
	return wool;
}

/**
 * The empty name and the empty lore strings leave the pane with a blank name and three lore lines.
 */
public ItemStack divisor(){
	ItemStack panel = getItemStack(Material.STAINED_GLASS_PANE, (byte) 4, 1, "", "", "");
	return panel;
}

public ItemStack Exit(){
	ItemStack blockStaind = getItemStack(Material.STAINED_CLAY, (byte) 4, 1, "§c§oSet §2§o§l=-ExitGame-=", "§8§oPut the -LOBBY- by the end of the game", "");
	return blockStaind;
}

public ItemStack ACTIVATED(){
	ItemStack blockEmeral = getItemStack(Material.EMERALD_BLOCK, (byte) 0, 1, "§2§oACTIVATED", "Use click to put a new coordinate", "§8§oFor use(RIGHT_CLICK or LEFT_CLICk)");
	return blockEmeral;
}

/**
 * The lore always has three lines: a blank one, then lor, then lor2. Empty arguments still take a
 * line. Only the display name passes through format, so an "&" in lore stays literal.
 */
public ItemStack getItemStack(Material m, byte subid,int amount, String name,String lor,String lor2){
	ItemStack item = new ItemStack(m, amount, subid);
	ItemMeta meta = item.getItemMeta();
	meta.setDisplayName(format(name));
	List<String> lore = new ArrayList<>();
	lore.add("");
	lore.add(lor);
	lore.add(lor2);
	meta.setLore(lore);
	item.setItemMeta(meta);
	return item;	
}

/**
 * replaceAll is regex-based, but "&" and "§" have no special meaning there. Every ampersand is
 * replaced, including one that is not followed by a colour code.
 */
public static String format(String s){
	return s.replaceAll("&", String.valueOf('§'));
}

	   

/**
 * The constructor's third argument and setDurability set the same damage value, so d replaces
 * subid. For example, the centre pickaxe ends with damage 129 even though it is given subid 0.
 */
public ItemStack getItemStackDurabilidad(Material m, byte subid,int amount,short d, String name,String lor,String lor2){
	ItemStack item = new ItemStack(m, amount, subid);
	item.setDurability(d);
	ItemMeta meta = item.getItemMeta();
	meta.setDisplayName(format(name));
	List<String> lore = new ArrayList<>();
	lore.add("");
	lore.add(lor);
	lore.add(lor2);
	meta.setLore(lore);
	item.setItemMeta(meta);
	return item;
	
}

}
