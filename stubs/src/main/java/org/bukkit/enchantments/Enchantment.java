// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment() {
    };
}
