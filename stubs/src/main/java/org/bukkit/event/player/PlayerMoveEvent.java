// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent {
    private final Player player;

    public PlayerMoveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
