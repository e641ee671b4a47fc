/*
 * Sends any player whose feet are in water back to spawn with a failure message, which ends a jump
 * attempt.
 */
package de.zentafen.cm.listener;

import de.zentafen.cm.utils.Strings;
import de.zentafen.cm.utils.setspawn;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class JumpListener implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		
		Player p = e.getPlayer();
		
		// Checks the block at the player's feet. The event also fires on head turns, so the check
		// repeats on every move while the player is in water.
		Block b = e.getPlayer().getLocation().getBlock();
		
		String pr = Strings.prefix;
		
		if(b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER){
			
			setspawn s = new setspawn();
			s.tpSpawn(p);
			p.sendMessage(pr + "§c Du hast das Jump nicht geschafft");
			
		}
		
	}

}
