/*
 * Builds the admin setup tool: players with PVPskill.setting get a named tag in hotbar slot 8 on
 * join, and right-clicking it opens a 27-slot setup inventory held by this listener. Clicking a
 * wool item in slot 3, 4, 5 or 20 to 24 saves the admin's block position under the matching Arena
 * key through SetSetting and swaps that slot for the activated item; clicking an emerald block in
 * one of those slots puts the original setting item back. Any stained clay item saves the exit
 * point. The inventory is filled once, on its first opening, and keeps its marks for every later
 * opening.
 */
package Eventos;

import Items.ItemsAll;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

///PASOS ANTES DE PODER JUGAR.
public class setting implements Listener {
	//linea 3 y 5
				private int linea = 3;
			    /**
			     * Exclusive end of the divider row; with the loop starting at 11, slots 11 to 15
			     * get divider items, between the Exit items in 10 and 16.
			     */
			    private int slot = 16;
			    /**
			     * First slot of the second setting row; ItemsEnInventario raises it to 24 as it
			     * places items.
			     */
			    private int linea3 = 20;
				/**
				 * Guards the one-time fill, because ItemsEnInventario moves linea and linea3 in
				 * place; a second run would start at 5 and 24 and put items in the wrong slots.
				 */
				private static boolean ItemInventario = true;
					//INVENTARIO PARA CONFIGURAR
					//-------------
				private Inventory inventario = Bukkit.createInventory(null, 27, "§2§lSetting");
				
				/**
				 * On each join a permitted player gets the setting tag in hotbar slot 8, replacing
				 * whatever was there.
				 */
				@EventHandler
				public void settingAdmins(PlayerJoinEvent e) {
						Player p = e.getPlayer();
						
						if(p.hasPermission("PVPskill.setting")) {
							ItemStack setting1  = ItemsAll.items.getItemStack(Material.NAME_TAG, (byte)0, 1, "§c§lSetting for admin", "§8§oFor use(RIGHT_CLICK)", "");	
								p.getInventory().setItem(8, setting1);
						}
				}
				/**
				 * Only the display name of the held item is compared, not its material, and only
				 * items from the main hand are read.
				 */
				@EventHandler
				public void openInventory(PlayerInteractEvent e) {
					Player p = e.getPlayer();
					Action action = e.getAction();
					ItemStack setting1 = p.getInventory().getItemInMainHand();
					
					if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK){
						if(setting1 != null && setting1.hasItemMeta() && setting1.getItemMeta().hasDisplayName()) {
							if(setting1.getItemMeta().getDisplayName().equalsIgnoreCase("§c§lSetting for admin")) {
								
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 2);	

								//LLENAR EL INVENTARIO SOLO LA PRIMERA VEZ
								
								if(ItemInventario) {
								    ItemsEnInventario();
								    //BLOQUES EN EL INVENTARIO
								  
								    for(int linea2 = 11; linea2 < slot ; linea2++) {
								    	inventario.setItem(linea2, ItemsAll.items.divisor());
								      }
								    ItemInventario = false;
								}
                                 // The same inventory object is opened each time, so activated
                                 // marks from earlier clicks are still shown.
                                 p.openInventory(inventario);
							}
						}
					
					}
				}
				//CLICK IN INVENTORY
				@EventHandler
				public void ClickInInventory(InventoryClickEvent e) {
					
					//EVITANDO EL ERROR DE NULL
					  if(e.getInventory() != null && e.getInventory().getName() != null){
					   	  // The inventory is recognised by its title alone; all clicks in it are
					   	  // cancelled, and players lacking the permission then change nothing.
					   	  if(e.getInventory().getName().equalsIgnoreCase("§2§lSetting")) {
					   		   e.setCancelled(true);					   			   
					   		 Player p = (Player) e.getWhoClicked();
		   		           // Items without a display name, such as empty slots, are ignored.
		   		           if(e.getCurrentItem() != null && p.hasPermission("PVPskill.setting") && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName()){
					   			   //PRIMER BLOQUES
								   //ACTIVADOS PARTE 1					   			   
								  if(e.getCurrentItem().getType() == Material.WOOL){
						//ITEMS BASICOS DE CONFIGURACION
				   	                 //GUARDAR LA UBICACION DE 'JOIN GAME'
				   	                       if(e.getRawSlot() == 3){
				   	                    	// Each handled slot runs the same steps: sound, close,
				   	                    	// swap the slot for the activated item, reopen, then
				   	                    	// save the location. Slot 3 saves Arena.LobbyGame,
				   	                    	// slot 4 Arena.SpawnRedTeam and slot 5
				   	                    	// Arena.SpawnBlueTeam.
				   	                    	p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				   	                     	p.closeInventory();
				   	                    	inventario.setItem(3, ItemsAll.items.ACTIVATED());
				   	                   	   	p.openInventory(inventario);
				   	                     	// SetSetting writes the player's block position under
				   	                     	// the given key and saves the config at once.
				   	                     	new SetSetting(p, "Arena.World" ,"Arena.LobbyGame");
				   	                    	   
				   	                     	//GUARDAR LA UBICACION DEL EQUIPO ROJO
				           	                }else if(e.getRawSlot() == 4){
				           	                	p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				          	                	p.closeInventory();
				          	                	inventario.setItem(4, ItemsAll.items.ACTIVATED());
				          	                	p.openInventory(inventario);
				          	                	new SetSetting(p, "Arena.World" ,"Arena.SpawnRedTeam");
				          	                
				          	                	//GUARDAR LA UBICACION DEL EQUIPO AZUL
				           	                }else if(e.getRawSlot() == 5){
				           	                	p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				          	                	p.closeInventory();
				          	                	inventario.setItem(5, ItemsAll.items.ACTIVATED());
				          	                	p.openInventory(inventario);
				          	                	new SetSetting(p, "Arena.World" ,"Arena.SpawnBlueTeam");
				          	                
				          	                }
								  
								  ///SEGUNDA PATE DE LA CONFIGURACION
								  //SPAWN ITEM EQUIPO ROJO
								  
				                 //PRIMERA LINEA DE CONFIGURACION
								  
				           	           if(e.getRawSlot() == 20){
				           	            // This is a separate check, not part of the chain above,
				           	            // for the second row: raw slots 20 to 24 save
				           	            // SpawnItem1RedTeam, SpawnItem2RedTeam, SpawnItemCenter,
				           	            // SpawnItem1BlueTeam and SpawnItem2BlueTeam. The menu's
				           	            // raw slots run from 0 to 26, so they never clash with the
				           	            // player's own inventory.
				           	            p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				           	            p.closeInventory();
				           	            inventario.setItem(20, ItemsAll.items.ACTIVATED());
					   	                p.openInventory(inventario);
				           	            new SetSetting(p, "Arena.World" ,"Arena.SpawnItem1RedTeam");
				           	            }else if(e.getRawSlot() == 21){
				           	            	p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				           	            	p.closeInventory();
				           	            	inventario.setItem(21, ItemsAll.items.ACTIVATED());
					   	                    p.openInventory(inventario);
				           	                new SetSetting(p, "Arena.World" ,"Arena.SpawnItem2RedTeam");
								  
				           	                 //EL CENTRO DOCUMENTO CENTRAL DE CONFIGURACION
				           	            }else if(e.getRawSlot() == 22){
				           	                  p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				           	                  p.closeInventory();
				           	                  inventario.setItem(22, ItemsAll.items.ACTIVATED());
					   	                      p.openInventory(inventario);
				           	                  // Arena.SpawnItemCenter is the point
				           	                  // SignsJoin.itemSpawnC reads when a match starts.
				           	                  new SetSetting(p, "Arena.World" ,"Arena.SpawnItemCenter");
				           	                 	                
				           	                 //SPAWN ITEM EQUIPO AZUL
				           	            }else if(e.getRawSlot() == 23){
				           	                 p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				           	                 p.closeInventory();
				           	                 inventario.setItem(23, ItemsAll.items.ACTIVATED());
					   	                 	 p.openInventory(inventario);
				           	                 new SetSetting(p, "Arena.World" ,"Arena.SpawnItem1BlueTeam");
								  
				           	                 //SEGUNDA LINEA DE CONFIGURACION
				           	             }else if(e.getRawSlot() == 24){
				           	                 p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
				           	                 p.closeInventory();
				           	                 inventario.setItem(24, ItemsAll.items.ACTIVATED());
					   	                 	 p.openInventory(inventario);
				           	                 new SetSetting(p, "Arena.World" ,"Arena.SpawnItem2BlueTeam");
								   }
								  //////////////////////////////////////////////////////////////////////////////////
								  //////////////////////////////////////////////////////////////////////////////////
								  }else if(e.getCurrentItem().getType() == Material.STAINED_CLAY) {
			   	                      // Any stained clay item saves the exit point, whatever its
			   	                      // slot; the slot is not swapped, so another click simply
			   	                      // overwrites the saved point. SeleccionEquipos.exit
			   	                      // teleports players to this point.
			   	                      p.closeInventory();
								      p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 2, 2);
			   	                      new SetSetting(p, "Arena.World" ,"Arena.ExitGame");
								 //BLOQUES ACTIVADOS: VOLVER AL ITEM ORIGINAL
		   	                    }else if(e.getCurrentItem().getType() == Material.EMERALD_BLOCK){
				   	                       // Putting the original item back only clears the mark
				   	                       // in the menu; the location already saved in the config
				   	                       // stays as it is.
				   	                       if(e.getRawSlot() == 3){
				   	                    	   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
				   	                  	       p.closeInventory();
				   	                    	   inventario.setItem(3, ItemsAll.items.setting());
				   	                    	   p.openInventory(inventario);
										   }else if(e.getRawSlot() == 4){
											   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
			        	                  	   p.closeInventory();
			        	                  	   inventario.setItem(4, ItemsAll.items.setting2());
			        	                  	   p.openInventory(inventario);
										   }else if(e.getRawSlot() == 5){
											   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
			   	                  	           p.closeInventory();
			   	                  	           inventario.setItem(5, ItemsAll.items.setting3());
			   	                  	           p.openInventory(inventario);
				   	                       }
				   	                    // Again a separate check for the second row, each slot
				   	                    // getting back the setting item that ItemsEnInventario
				   	                    // first put there.
				   	                    if(e.getRawSlot() == 20){
			   	                    	   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
			   	                    	   p.closeInventory();
			   	                    	   inventario.setItem(20, ItemsAll.items.setting4());
			   	                    	   p.openInventory(inventario);
									   }else if(e.getRawSlot() == 21){
										   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
				   	                       p.closeInventory();
				   	                       inventario.setItem(21, ItemsAll.items.setting5());
				   	                       p.openInventory(inventario);
									   }else if(e.getRawSlot() == 22){
										   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
				   	                       p.closeInventory();
				   	                       inventario.setItem(22, ItemsAll.items.setting6());
				   	                       p.openInventory(inventario);
									   }else if(e.getRawSlot() == 23){
										   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
				   	                       p.closeInventory();
				   	                       inventario.setItem(23, ItemsAll.items.setting7());
				   	                       p.openInventory(inventario);
									   }else if(e.getRawSlot() == 24){
										   p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_BREAK, 2, 2);
				   	                       p.closeInventory();
				   	                       inventario.setItem(24, ItemsAll.items.setting8());
				   	                       p.openInventory(inventario);
				   	                     
									   }
								  }
			   	              }
					   	  }
			   }
				}
				/**
				 * Places the first row at linea 3 to 5 and the second row at linea3 20 to 24, the
				 * same slots ClickInInventory handles. Both counters are fields and stay at 5 and
				 * 24 afterwards, which is why openInventory calls this only once.
				 */
				public void ItemsEnInventario() {
					/////////////////////////////////////////////////////////
					//ITEM PARA CONFIGURAR TODO MEDIANTE EL INVENTARIO
					//////////////////////////////////////////////////////////
					
					///PRIMER BLOQUE
					inventario.setItem(linea, ItemsAll.items.setting());
					//linea 4
					linea++;
					inventario.setItem(linea, ItemsAll.items.setting2());
					//linea 5
					linea++;
					inventario.setItem(linea, ItemsAll.items.setting3()); 
				    //SEGUNDO BLOQUE
					//linea 2
					inventario.setItem(linea3, ItemsAll.items.setting4());
					//linea 3
					linea3++;
					inventario.setItem(linea3, ItemsAll.items.setting5());
					//linea 4
					linea3++;
					inventario.setItem(linea3, ItemsAll.items.setting6());	
					//linea 5
					linea3++;
					inventario.setItem(linea3, ItemsAll.items.setting7());
					//linea6
					linea3++;
					inventario.setItem(linea3, ItemsAll.items.setting8());	
					
					//ITEMS EXTERNOS
					inventario.setItem(10, ItemsAll.items.Exit());
		   			// Slots 10 and 16 hold Exit items, on either side of the dividers in 11 to 15.
		   			inventario.setItem(16, ItemsAll.items.Exit());
				}
			}
