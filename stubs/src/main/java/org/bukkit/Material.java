// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit;

public enum Material {
    AIR, REDSTONE_BLOCK, STAINED_GLASS_PANE, WOOD_PLATE, STONE_PLATE, IRON_PLATE, GOLD_PLATE, EMPTY_MAP, PAPER, BARRIER;

    /** The material of that exact name, or null for an unknown name. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
