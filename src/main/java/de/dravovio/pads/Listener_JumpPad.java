/*
 * Launches a player who steps onto a configured plate block that sits directly on a configured
 * base block. Each move event re-reads the on/off switch and the permission settings from the
 * shared configuration. A player may also be filtered by permission or by the launch cooldown
 * before the two blocks are compared. A launch sets the velocity from the look direction, plays an
 * effect and a sound, and cancels fall damage. It can also send a message. The player's name stays
 * in the main class's `launchedPlayers` list for 10 ticks so that further move events on the pad
 * are ignored.
 */
package de.dravovio.pads;

import de.dravovio.jumppads.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Listener_JumpPad implements Listener
{
    
    /**
     * Gives access to the prefix, to the shared cooldown list and to the plugin handle that the
     * scheduler needs.
     */
    public Main                      plugin;
    
    public Listener_JumpPad(Main plugin)
    {
        this.plugin = plugin;
    }
    
    /**
     * Field initializers run at construction, so height and distance are read once. Later changes
     * to these two keys are ignored until a new listener is built.
     */
    Integer                          int_height   = Main.cfg_settings.getInt("JumpPads.Pad.Height");
    Integer                          int_distance = Main.cfg_settings.getInt("JumpPads.Pad.Distance");
    
    @EventHandler
    public void on(PlayerMoveEvent e)
    {
        
        final Player p = e.getPlayer();
        
        // Read on every move event, so turning the plugin off in the loaded configuration stops
        // launches at once.
        if(Main.cfg_settings.getBoolean("JumpPads.Plugin.Enabled"))
        {
            if(Main.cfg_settings.getBoolean("JumpPads.General.JumpPermission.Enabled"))
            {
                if(!p.hasPermission(Main.cfg_settings.getString("JumpPads.General.JumpPermission.Permission")))
                {
                    return;
                }
                
                // A name in the list means this player was launched within the last 10 ticks.
                // Without this check, each move event while the player still stands on the plate
                // would launch again.
                if(plugin.launchedPlayers.contains(p.getName()))
                {
                    return;
                }
                
                Material material_plate = Material.getMaterial(Main.cfg_settings.getString("JumpPads.Blocks.Plate"));
                Material material_block = Material.getMaterial(Main.cfg_settings.getString("JumpPads.Blocks.Block"));
                // The plate has to be in the block at the player's feet, and the base block has to
                // be the block directly beneath it.
                if((p.getLocation().getBlock().getType() == material_plate) && (p.getLocation().subtract(0.0, 1, 0.0).getBlock().getType() == material_block))
                {
                    // Added before the launch, so move events caused by the new velocity are
                    // skipped.
                    plugin.launchedPlayers.add(p.getName());
                    // The look direction is a unit vector scaled by distance × 0.3, and its
                    // vertical part is then replaced. With the defaults, 15 gives a horizontal
                    // factor of 4.5 and height 5 gives Y = 1.25.
                    Vector v = p.getLocation().getDirection().multiply(int_distance * 0.3).setY(int_height * 0.25D);
                    p.setVelocity(v);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 1.0F);
                    // A negative fall distance keeps the landing from counting as a fall that
                    // deals damage.
                    p.setFallDistance(-999F);
                    
                    if(Main.cfg_settings.getBoolean("JumpPads.General.JumpMSG.Enabled"))
                    {
                        p.sendMessage(plugin.prefix + Main.cfg_settings.getString("JumpPads.General.JumpMSG.MSG").replace('&', '§'));
                    }
                    
                    // Runs on the main server thread, the same thread as move events, so the
                    // shared list is only touched from one thread.
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
                    {
                        
                        @Override
                        public void run()
                        {
                            plugin.launchedPlayers.remove(p.getName());
                            
                        }
                    }, 10l);
                }
                
            }
            else if(!Main.cfg_settings.getBoolean("JumpPads.General.JumpPermission.Enabled"))
            {
                if(plugin.launchedPlayers.contains(p.getName()))
                {
                    return;
                }
                
                Material material_plate = Material.getMaterial(Main.cfg_settings.getString("JumpPads.Blocks.Plate"));
                Material material_block = Material.getMaterial(Main.cfg_settings.getString("JumpPads.Blocks.Block"));
                // Same two-block match as above: plate at the feet, base block one below.
                if((p.getLocation().getBlock().getType() == material_plate) && (p.getLocation().subtract(0.0, 1, 0.0).getBlock().getType() == material_block))
                {
                    // Marks the player first so the launch cannot retrigger during the 10-tick
                    // window.
                    plugin.launchedPlayers.add(p.getName());
                    Vector v = p.getLocation().getDirection().multiply(int_distance * 0.3).setY(int_height * 0.25D);
                    p.setVelocity(v);
                    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 3);
                    p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1.0F, 1.0F);
                    p.setFallDistance(-999F);
                    
                    if(Main.cfg_settings.getBoolean("JumpPads.General.JumpMSG.Enabled"))
                    {
                        p.sendMessage(plugin.prefix + Main.cfg_settings.getString("JumpPads.General.JumpMSG.MSG").replace('&', '§'));
                    }
                    
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable()
                    {
                        
                        @Override
                        public void run()
                        {
                            plugin.launchedPlayers.remove(p.getName());
                            
                        }
                    }, 10l);
                }
            }
        }
    }
    
}
