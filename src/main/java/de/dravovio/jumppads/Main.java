/*
 * Runs the JumpPads plugin's startup and holds the state its other classes share. The settings
 * file is loaded into a static configuration when the class initializes. `onEnable` then merges in
 * the default keys, writes the file back and builds the chat prefix before it registers the pad
 * listener and the command handler. The listener reads `cfg_settings` directly and shares the
 * `launchedPlayers` list with this class.
 */
package de.dravovio.jumppads;

import de.dravovio.cmd.CMD_JumpPads;
import de.dravovio.pads.Listener_JumpPad;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    
    /**
     * Colour-translated chat prefix, set only by `loadConfig` during enable; edits to the file
     * take effect on the next enable.
     */
    public String                     prefix;
    public ConsoleCommandSender       CONSOLE               = getServer().getConsoleSender();
    /**
     * Names of players launched within the last 10 ticks, used by the pad listener to block
     * repeated launches.
     */
    public ArrayList<String>          launchedPlayers       = new ArrayList<>();
    public static File                settings              = new File("plugins/JumpPads", "Settings.yml");
    /**
     * Loaded once at class initialization; a missing file yields an empty configuration, which
     * `initConfig` then fills with defaults.
     */
    public static FileConfiguration   cfg_settings          = YamlConfiguration.loadConfiguration(settings);
    
    public void onEnable()
    {
        
        // Defaults must be in place before the listener reads its pad settings
        initConfig();
        loadConfig();
        
        // Plugin Startup Logic
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new Listener_JumpPad(this), this);
        pm.registerEvents(new CMD_JumpPads(this), this);
        
        // Sets a second `CMD_JumpPads` instance as the executor, separate from the one registered
        // above for events.
        this.getCommand("jumppads").setExecutor(new CMD_JumpPads(this));
        
        CONSOLE.sendMessage("");
        CONSOLE.sendMessage("  §3>> §2JumpPads §3enabled!");
        CONSOLE.sendMessage("   §7Developed by PadCrafter");
        CONSOLE.sendMessage("");
        
    }
    
    public void initConfig()
    {
        cfg_settings.options().header("Settings.yml for the Plugin 'JumpPads'.\n" + "Developed by PadCrafter\n");
        cfg_settings.addDefault("JumpPads.General.Language", "DE");
        cfg_settings.addDefault("JumpPads.Plugin.Enabled", true);
        cfg_settings.addDefault("JumpPads.General.Prefix", "&2[&aJumpPads&2]");
        cfg_settings.addDefault("JumpPads.General.JumpMSG.Enabled", false);
        cfg_settings.addDefault("JumpPads.General.JumpPermission.Enabled", false);
        cfg_settings.addDefault("JumpPads.General.JumpPermission.Permission", "jp.jump");
        cfg_settings.addDefault("JumpPads.General.JumpMSG.MSG", "&3Wooaaahhhhh...");
        cfg_settings.addDefault("JumpPads.Blocks.Plate", "GOLD_PLATE");
        cfg_settings.addDefault("JumpPads.Blocks.Block", "REDSTONE_BLOCK");
        cfg_settings.addDefault("JumpPads.Pad.Height", 5);
        cfg_settings.addDefault("JumpPads.Pad.Distance", 15);
        // Copies the defaults into the stored values so the saved file contains every key, while
        // values already in the file keep priority.
        cfg_settings.options().copyDefaults(true);
        saveCfg();
        
    }
    
    public void loadConfig()
    {
        // Turns `&` colour codes into `§` and appends a space, so the default "&2[&aJumpPads&2]"
        // becomes "§2[§aJumpPads§2] ".
        prefix = cfg_settings.getString("JumpPads.General.Prefix").replace('&', '§') + " ";
    }
    
    public static void saveCfg()
    {
        try
        {
            cfg_settings.save(settings);
        }
        catch(IOException e)
        {
            // A failed save only prints the trace, and enabling goes on with the in-memory
            // settings.
            e.printStackTrace();
        }
    }
    
}
