// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
}
