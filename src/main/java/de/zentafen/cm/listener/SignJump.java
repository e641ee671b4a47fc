package de.zentafen.cm.listener;

import de.zentafen.cm.utils.Strings;
import de.zentafen.cm.utils.jump;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignJump implements Listener{
	
	@EventHandler
	public void onSign(SignChangeEvent e){
		
		Player p = e.getPlayer();
		
		String pr = Strings.prefix;
		String noperm = Strings.noperm.replace("%PREFIX%", pr);
		
		// A sign whose first line is "jump", in any case, is a jump sign. Only players with
		// cm.setsign get that line styled.
		if(e.getLine(0).equalsIgnoreCase("jump")){
			if(p.hasPermission("cm.setsign")){
				e.setLine(0, "§7==============");
			}else{
				p.sendMessage(noperm);
			}
			
		
		// On a jump sign, line 1 is looked up as a jump name. An unknown name writes a notice to
		// line 2 whatever the player's permission.
		String name = e.getLine(1);
		
		if(jump.cfg.contains(name)){
			if(p.hasPermission("cm.setsign")){
				e.setLine(1, "§a" + name);
				e.setLine(2, "Klick mich");
				e.setLine(3, "§7==============");
			}else{
				p.sendMessage(noperm);
			}
		
		}else{
			e.setLine(2, "§cExistiert nicht");
		}
		
		}
		
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			
			if(e.getClickedBlock().getType() == Material.SIGN || e.getClickedBlock().getType() == Material.WALL_SIGN || e.getClickedBlock().getType() == Material.SIGN_POST){
				
				Player p = e.getPlayer();
				String pr = Strings.prefix;
				
				Sign s = (Sign) e.getClickedBlock().getState();
				
				jump j = new jump();
				
				// Strips the "§a" that onSign adds, to get back the config key. Only a finished jump
				// sign, with "Klick mich" on line 2, teleports using its line 1.
				String name = s.getLine(1).replace("§a", "");
				
				if(s.getLine(2).equals("Klick mich")){
				j.tpJump(p, name);
				
				p.sendMessage(pr + "§7 Du wirst nun zum Jump §6" + name + "§7 telepotiert");
				}
				
				
			}
			
		}
		
	}

}
