/*
 * Sets up each joining player and replaces the server's join and quit broadcasts with the plugin's
 * texts, with %PLAYER% replaced by the player's name.
 */
package de.zentafen.cm.listener;

import de.zentafen.cm.utils.JoinItems;
import de.zentafen.cm.utils.Strings;
import de.zentafen.cm.utils.setspawn;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		
		// Items are given before the teleport to spawn. Game mode is forced to survival and hunger
		// refilled to the full 20 on every join, whatever the player had when leaving.
		JoinItems.setPlayerItems(p);
		p.setGameMode(GameMode.SURVIVAL);
		setspawn s = new setspawn();
		s.tpSpawn(p);
		
		String join = Strings.join.replace("%PLAYER%", p.getName());
		e.setJoinMessage(join);
		p.setFoodLevel(20);
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		
		Player p = e.getPlayer();
		
		String quit = Strings.quit.replace("%PLAYER%", p.getName());
		e.setQuitMessage(quit);
		
	}

}
