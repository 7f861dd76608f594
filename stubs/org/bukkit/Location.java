// Stand-in for Paper's API, not served here.
package org.bukkit;

public record Location(double x, double y, double z) {
    @Override
    public Location clone() {
        return new Location(x, y, z);
    }
}
