// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.inventory;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
}
