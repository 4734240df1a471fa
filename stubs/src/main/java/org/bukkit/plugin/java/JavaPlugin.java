// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class JavaPlugin implements Plugin {
    /** Works while the plug-in is constructed: the server is set before it loads the class. */
    public final Server getServer() {
        return Bukkit.getServer();
    }

    /** The command of that name, when plugin.yml declares it; else null. */
    public PluginCommand getCommand(String name) {
        return ((StandInServer) getServer()).getCommand(name);
    }

    public void onEnable() {
    }
}
