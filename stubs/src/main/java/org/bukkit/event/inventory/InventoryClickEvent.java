// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private boolean cancelled;

    /** inventory is the top one of the open window; clickedInventory is null for a click outside the window. */
    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, Inventory clickedInventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
