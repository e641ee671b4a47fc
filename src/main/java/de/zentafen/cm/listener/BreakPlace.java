package de.zentafen.cm.listener;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players whose name is in build may break or place blocks. /cm build toggles it.
 */
public class BreakPlace implements Listener{
	
	public static ArrayList<String> build = new ArrayList<String>();
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		if(build.contains(e.getPlayer().getName())){
			e.setCancelled(false);
		}else{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		if(build.contains(e.getPlayer().getName())){
			e.setCancelled(false);
		}else{
			e.setCancelled(true);
		}
	}

}
