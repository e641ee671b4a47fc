/*
 * Handles /cm for players with the cm.cmd permission. With no arguments it prints the subcommand
 * list; otherwise it picks a branch by the first argument, ignoring case. Most branches pass the
 * player to a helper from the utils package (setspawn, jump, setupdate, setytbuhn), which does the
 * saving or teleporting. The build branch toggles the player's name in the shared BreakPlace.build
 * collection, which InvListener reads to decide whether inventory clicks may move items. Every
 * path returns true, so Bukkit never prints the command's usage text.
 */
package de.zentafen.cm.cmd;

import de.zentafen.cm.listener.BreakPlace;
import de.zentafen.cm.utils.Strings;
import de.zentafen.cm.utils.jump;
import de.zentafen.cm.utils.setspawn;
import de.zentafen.cm.utils.setupdate;
import de.zentafen.cm.utils.setytbuhn;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CM implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every subcommand acts on a player, so the console and command blocks get only this reply.
		if(!(sender instanceof Player)){
			sender.sendMessage(Strings.prefix + "§c Nur Spieler können /cm nutzen");
			return true;
		}
		Player p = (Player) sender;
		String pr = Strings.prefix;
		// Any %PREFIX% placeholder in the no-permission text is replaced by the same prefix that
		// starts every other reply.
		String noperm = Strings.noperm.replace("%PREFIX%", pr);
		
		// Only the command named cm is handled; for any other name nothing is sent and true is
		// still returned.
		if(cmd.getName().equalsIgnoreCase("cm")){
			
			if(p.hasPermission("cm.cmd")){
				
				// A first argument that matches no branch, e.g. /cm foo, falls through the whole
				// chain and sends nothing.
				if(args.length == 0){
					p.sendMessage(pr + "§7========================");
					p.sendMessage(pr + "§e /cm setspawn");
					p.sendMessage(pr + "§e /cm setupdate");
					p.sendMessage(pr + "§e /cm setyt");
					p.sendMessage(pr + "§e /cm spawnjump");
					p.sendMessage(pr + "§e /cm createjump <name>");
					p.sendMessage(pr + "§e /cm setjump <name>");
					p.sendMessage(pr + "§e /cm yt");
					p.sendMessage(pr + "§e /cm build");
					p.sendMessage(pr + "§7========================");
					p.sendMessage(pr + "§4 Plugin by Mapleworks");
					p.sendMessage(pr + "§7========================");
				}else if(args[0].equalsIgnoreCase("setspawn")){
					setspawn s = new setspawn();
					s.setSpawn(p);
				}else if(args[0].equalsIgnoreCase("createjump")){
					
					// The jump name comes from args[1], and extra arguments are ignored, so /cm
					// createjump a b creates "a". With no name, only the usage line is shown.
					if(args.length == 1){
						p.sendMessage(pr + "§7========================");
						p.sendMessage(pr + "§e /cm createjump <name>");
						p.sendMessage(pr + "§7========================");
					}else{
						String name = args[1];
						
						jump j = new jump();
						j.createJump(name, p);
						
					}
					
				}else if(args[0].equalsIgnoreCase("setupdate")){
					
					setupdate.setUpdate(p);
					
				}else if(args[0].equalsIgnoreCase("setyt")){
					
					setytbuhn.setyt(p);
					
				}else if(args[0].equalsIgnoreCase("setjump")){
					
					if(args.length == 1){
						p.sendMessage(pr + "§7========================");
						p.sendMessage(pr + "§e /cm setjump <name>");
						p.sendMessage(pr + "§7========================");
					}else{
						String name = args[1];
						
						jump j = new jump();
						j.setJump(name, p);
						
					}
					
				}else if(args[0].equalsIgnoreCase("spawnjump")){
					
					jump j = new jump();
					j.setjumpspawn(p);
					
				}else if(args[0].equalsIgnoreCase("yt")){
					
					p.sendMessage(pr + "§7========================");
					p.sendMessage(pr + "§c Bald verfügbar");
					p.sendMessage(pr + "§7========================");
					
				}else if(args[0].equalsIgnoreCase("build")){
					// Toggles the player: an absent name is added and the player may build, a
					// present one is removed. The entry is the player's name, not the player
					// object.
					if(!BreakPlace.build.contains(p.getName())){
						p.sendMessage(pr + "§a Du kannst nun bauen");
						BreakPlace.build.add(p.getName());
					}else{
						BreakPlace.build.remove(p.getName());
						p.sendMessage(pr + "§c Du kannst nun nicht mehr bauen");
					}
				}
				
			}else{
				p.sendMessage(noperm);
			}
			
		}
		
		return true;
	}

}
