/*
 * Drives the item menus. onClick opens one of three virtual inventories when a player right-clicks
 * with an item whose display name matches: a 27-slot teleporter, a 27-slot info panel or a
 * brewing-stand gadget menu. onInv recognises the teleporter and gadget windows by their titles
 * and maps the clicked item's display name to an action. The titles and item names set in onClick
 * must therefore match the strings compared in onInv exactly, colour codes included. The info
 * window has no branch in onInv, so only the build check applies to its clicks.
 */
package de.zentafen.cm.listener;

import de.zentafen.cm.utils.ItemCreator;
import de.zentafen.cm.utils.jump;
import de.zentafen.cm.utils.setspawn;
import de.zentafen.cm.utils.setupdate;
import de.zentafen.cm.utils.setytbuhn;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class InvListener implements Listener{
	
	@EventHandler
	public void onInv(InventoryClickEvent e){
		
		Player p = (Player) e.getWhoClicked();
		
		// Runs first for every inventory click. Players in BreakPlace.build can move items;
		// everyone else can't move items anywhere. The two menus below then cancel the click for
		// everyone, and their actions still run either way.
		if(BreakPlace.build.contains(p.getName())){
			e.setCancelled(false);
		}else{
			e.setCancelled(true);
		}
		
		// Menus are identified by the window title. This one is "§6Teleporter", while the hotbar
		// item that opens it is named "§4Teleporter".
		if(e.getInventory().getName().equals("§6Teleporter")){
			e.setCancelled(true);
			
			// An empty slot, a click outside the window or an unnamed item is no button.
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			
			// Each button hands the teleport to a helper. A filler pane named "§f" matches none of
			// these names, so clicking it does nothing.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§eSpawn")){
				setspawn sp = new setspawn();
				sp.tpSpawn(p);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§7Jumps")){
				jump j = new jump();
				j.tpJumpSpawn(p);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§5YT-Bühne")){
				setytbuhn.tpYT(p);
			}
			
		}else if(e.getInventory().getName().equals("§6Gadgets")){
			e.setCancelled(true);
			
			// An empty slot, a click outside the window or an unnamed item is no button.
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()){
				return;
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Rakete")){
				
				// Lifts the player 150 blocks straight up at the same x and z, e.g. from y 64 to y
				// 214, in the world looked up by the player's current world name.
				Location loc = new Location(Bukkit.getWorld(p.getWorld().getName()), p.getLocation().getX(), p.getLocation().getY() + 150, p.getLocation().getZ());
				p.teleport(loc);
				p.closeInventory();
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§bEnderperle")){
			
				// Both item gadgets overwrite hotbar slot 0 and replace whatever was there. The
				// snowball gadget gives a stack of 9, while its menu icon shows 1.
				p.getInventory().setItem(0, ItemCreator.createItem(Material.ENDER_PEARL, 1, "§bEnderperle"));
				p.closeInventory();
				
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§fSchneebälle")){
				
				p.getInventory().setItem(0, ItemCreator.createItem(Material.SNOW_BALL, 9, "§fSchneebälle"));
				p.closeInventory();
				
			}
			
		}
		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		
		Player p = e.getPlayer();
		
		// Right-clicks on a block and on air both open menus, so the items work wherever the
		// player aims. Left-clicks and physical actions are ignored.
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR)){
			
			// only named items open a menu
			if(e.getItem() == null || !e.getItem().hasItemMeta() || !e.getItem().getItemMeta().hasDisplayName()){
				return;
			}
			
			if(e.getItem().getItemMeta().getDisplayName().equals("§4Teleporter")){
				
				// In this 3×9 grid, slots 10, 13 and 16 on the middle row are buttons. Every other
				// slot from 0 to 26 gets a glass pane named "§f" as filler, so onInv sees it as a
				// named item that matches no button.
				Inventory teleporter = Bukkit.createInventory(null, 27, "§6Teleporter");
				
				teleporter.setItem(13, ItemCreator.createItem(Material.BEACON, 1, "§eSpawn"));
				teleporter.setItem(10, ItemCreator.createItem(Material.GOLD_PLATE, 1, "§7Jumps"));
				teleporter.setItem(16, ItemCreator.createItem(Material.NETHER_FENCE, 1, "§5YT-Bühne"));
				teleporter.setItem(0, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(1, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(2, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));				
				teleporter.setItem(3, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(4, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(5, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(6, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(7, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(8, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(9, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(11, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(12, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(14, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));		
				teleporter.setItem(15, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(17, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(18, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(19, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(20, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(21, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(22, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(23, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(24, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(25, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));
				teleporter.setItem(26, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§f"));			
				
				p.openInventory(teleporter);
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 1);
				
			}else if(e.getItem().getItemMeta().getDisplayName().equals("§2Infos")){
				
				// Reads the stored update flag from setupdate.cfg. A missing key reads as false,
				// so the panel then shows "Nein".
				boolean update = setupdate.cfg.getBoolean("Update.Status");
				
				Inventory infos = Bukkit.createInventory(null, 27, "§eInfos");
				
				if(update){
					infos.setItem(10, ItemCreator.createItem(Material.PAPER, 1, "§7Anstehende Updates: §aJa"));
				}else if(!update){
					infos.setItem(10, ItemCreator.createItem(Material.PAPER, 1, "§7Anstehende Updates: §cNein"));
				}
					
				// The count is taken when the window opens and does not refresh while it stays
				// open. Example: 3 players online with a maximum of 20 shows "3 / 20".
				infos.setItem(13, ItemCreator.createItem(Material.PAPER, 1, "§a"+Bukkit.getOnlinePlayers().size()+"§7 / §c"+Bukkit.getMaxPlayers()+"§7 Spieler §2Online"));
				infos.setItem(16, ItemCreator.createItem(Material.PAPER, 1, "§4Admins §aOnline §7: §cBald verfügbar"));
				
				p.openInventory(infos);
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1, 1);
				
				
			}else if(e.getItem().getItemMeta().getDisplayName().equals("§7Gadgets")){
				
				// The three gadgets take slots 0 to 2 of the brewing layout, which are the bottle
				// slots.
				Inventory inv = Bukkit.createInventory(null, InventoryType.BREWING, "§6Gadgets");
				
				inv.setItem(0, ItemCreator.createItem(Material.FIREWORK, 1, "§3Rakete"));
				inv.setItem(1, ItemCreator.createItem(Material.ENDER_PEARL, 1, "§bEnderperle"));
				inv.setItem(2, ItemCreator.createItem(Material.SNOW_BALL, 1, "§fSchneebälle"));
				
				p.openInventory(inv);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				
			}
			
		}
		
	}

}
