/*
 * Blocks chat messages that equal one of a fixed set of words or phrases, ignoring case. The event
 * is cancelled so nobody receives the message, and only the sender gets a warning. Each check
 * compares the whole message, so a listed word inside a longer sentence still goes through.
 */
package de.zentafen.cm.listener;

import de.zentafen.cm.utils.Strings;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		
		Player p = e.getPlayer();
		String pr = Strings.prefix;
		
		// Example: "FICKEN" is blocked by this chain, while "ficken!" or " ficken" passes, since
		// the message is neither trimmed nor searched for substrings.
		if(e.getMessage().equalsIgnoreCase("fuck")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
		}else if(e.getMessage().equalsIgnoreCase("huso")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
			
		}else if(e.getMessage().equalsIgnoreCase("fuck you")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
			
		}else if(e.getMessage().equalsIgnoreCase("asshole")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
		}else if(e.getMessage().equalsIgnoreCase("hure")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
		}else if(e.getMessage().equalsIgnoreCase("nazi")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
		}else if(e.getMessage().equalsIgnoreCase("fick dich")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
		}else if(e.getMessage().equalsIgnoreCase("ficken")){
			
			p.sendMessage(pr + "§c Du darfst dieses Wort nicht benutzen!");
			e.setCancelled(true);
			
		}
		
	}

}
