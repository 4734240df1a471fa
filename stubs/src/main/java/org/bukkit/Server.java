// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    ConsoleCommandSender getConsoleSender();

    BukkitScheduler getScheduler();

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
