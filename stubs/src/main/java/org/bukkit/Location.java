// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

import standin.StandInServer;

public class Location {
    private double x, y, z;
    private final float yaw, pitch;

    public Location(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** The block of the stand-in world that holds this point. */
    public Block getBlock() {
        return ((StandInServer) Bukkit.getServer()).getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Location subtract(double x, double y, double z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }

    /** The unit vector of the look direction: yaw 0 faces +z, yaw 90 faces -x, pitch 90 looks straight down. */
    public Vector getDirection() {
        double xz = Math.cos(Math.toRadians(pitch));
        return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
    }
}
