// Stand-in for Paper's API, not served here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public record ThrownExpBottle(World world, Location location) {
    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }
}
