// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Player extends HumanEntity, CommandSender {
    boolean hasPermission(String name);

    Location getLocation();

    void setVelocity(Vector velocity);

    void setFallDistance(float distance);

    void playEffect(Location location, Effect effect, int data);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
