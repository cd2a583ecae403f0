package com.gmail.theeniig;

import Eventos.ChatOff;
import Eventos.ItemEfectos;
import Eventos.PlayerDeath;
import Eventos.PvpEquipoDano;
import Eventos.RomperScore;
import Eventos.SeleccionEquipos;
import Eventos.SignsJoin;
import Eventos.setting;

import Items.ItemSpawn;
import Items.ItemsAll;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. The static lists and counters are one set for the whole server and are
 * shared by every listener.
 */
public class main extends JavaPlugin implements Listener{
	//Se declara el Plugin
	public static Plugin plugin;

	//Lista de jugadores Azules
	public static List<Player> Jugadores_Blue = new ArrayList<Player>();
	//Lista de jugadores Rojos
	public static List<Player> Jugadores_Red = new ArrayList<Player>();
	
	//Lista de Jugadores en el Lobby
	public static List<Player> Jugadores = new ArrayList<Player>();
	//Lista de Jugadores en el Lobby dentro de una Arena o sea en el juego 
	public static List<Player> JugadoresInGame = new ArrayList<Player>();
	
	//Itemlist para los items de Red -R
	public static List<ItemStack> itemsR = new ArrayList<ItemStack>(); 
	//Itemlist para los items de Blue -B
	public static List<ItemStack> itemsB = new ArrayList<ItemStack>(); 
	//Itemlist para los items de Center  -C
	public static List<ItemStack> itemsC = new ArrayList<ItemStack>();
	
	public boolean centro = true;

	//Contador de jugadores en el Red Team
	public static int Red = 0;
	//Contador de jugadores en el Blue Team
	public static int Blue = 0;
	
	//Contador de puntos Azules
	public static int PuntosB = 0;
	//Contador de puntos Rojos
	public static int PuntosR = 0;

	
	//Inicia las clases para que divida el trabajo
	public void iniciarClases(){
		// These static instances must exist before any listener or command uses them.
		ItemsAll.items = new ItemsAll();	
		Jugador.jugador = new Jugador();
		ItemSpawn.spawnItems = new ItemSpawn();
		// main.plugin stays null until this line runs, so nothing earlier in onEnable may read it.
		plugin = this; 
	}

	@Override
	public void onEnable(){
		Bukkit.getConsoleSender().sendMessage("§b=-PVPSKILL ON-=");
		//Eventos para la seleccion de Team
		Bukkit.getPluginManager().registerEvents(new SeleccionEquipos(), this);
		//Evento para el pvp
		Bukkit.getPluginManager().registerEvents(new PvpEquipoDano(), this);
		//Evento cuando muera el jugador
		Bukkit.getPluginManager().registerEvents(new PlayerDeath(), this);
		//Dar items efectos Azules y Rojos
		Bukkit.getPluginManager().registerEvents(new ItemEfectos(), this);
		//Evento para activar un item y que cree un scoreboard
		Bukkit.getPluginManager().registerEvents(new setting(), this);
		//Evento para que no se vayan a romper los scoreboards
		Bukkit.getPluginManager().registerEvents(new RomperScore(), this);
		//Evento para apagar el Chat y encenderlo al ganar o perder
		Bukkit.getPluginManager().registerEvents(new ChatOff(), this);
		//Detectar Joins con señas
		Bukkit.getPluginManager().registerEvents(new SignsJoin(), this);
		
		// Must come before saveConfig so the bundled defaults are written to the file on first
		// start.
		getConfig().options().copyDefaults(true);
		iniciarClases();
		// Uses the static plugin, so it has to come after iniciarClases.
		plugin.saveConfig();
		plugin.reloadConfig();
	}
	
	@Override
	public void onDisable(){
		Bukkit.getConsoleSender().sendMessage("PVPSKILL OFF");
		plugin.saveConfig();
	}
	
	//Commands
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		//COMANDO PARA DAR ITEM PARA OP Y DECIDIR LOS LUGARES DE TODO CON EVENTOS CON 1 BLOQUE BASE
		if(sender instanceof Player && cmd.getName().equalsIgnoreCase("Setting")){
			Player p = (Player) sender;
			if(p.hasPermission("PVPskill.setting")){
				ItemStack setting = ItemsAll.items.getItemStack(Material.NAME_TAG, (byte) 0, 1, "§c§lSetting for admin", "§8§oFor use(RIGHT_CLICK)", "");
				// Only slot 8 is replaced. The rest of the admin's inventory stays.
				p.getInventory().clear(8);
				p.getInventory().setItem(8, setting);
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);
			}else{
				p.sendMessage("§4You don't have permission");
			}
			// Returning true tells Bukkit the command was handled, so no usage text is shown, even
			// when permission is denied.
			return true;
		}
		// Returning false makes Bukkit print the command's usage message.
		return false;
	}
}
