// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack {
    private final Material type;
    private final short durability;
    private StandInItemMeta meta = new StandInItemMeta(null);

    /** The amount is not kept: nothing shows it. */
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    /** A copy: a change reaches the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return new StandInItemMeta(meta);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = new StandInItemMeta((StandInItemMeta) itemMeta);
        return true;
    }
}
