package de.dravovio.pads.api;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class API_Items
{
    
    /**
     * An item of that material, amount and data value (15 makes a glass pane black), shown under
     * the given name.
     */
    public static ItemStack createItem(Material material, int amount, int data, String name)
    {
        ItemStack item = new ItemStack(material, amount, (short) data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * The same item, glowing: it carries an enchantment whose line is hidden, which is how the
     * menu marks the chosen plate.
     */
    public static ItemStack createItemGlow(Material material, int amount, int data, String name)
    {
        ItemStack item = createItem(material, amount, data, name);
        ItemMeta meta = item.getItemMeta();
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        return item;
    }
    
    public static void fillInventory(Inventory inv, ItemStack item)
    {
        for(int slot = 0; slot < inv.getSize(); slot++)
        {
            inv.setItem(slot, item);
        }
    }
    
}
