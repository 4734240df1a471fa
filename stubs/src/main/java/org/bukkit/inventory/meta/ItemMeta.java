// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.inventory.meta;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    boolean hasEnchants();

    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    void addItemFlags(ItemFlag... flags);

    boolean hasItemFlag(ItemFlag flag);
}
