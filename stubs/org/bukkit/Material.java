// Stand-in for Paper's API, not served here.
package org.bukkit;

public enum Material {
    AIR, STONE, GLASS_BOTTLE, EXPERIENCE_BOTTLE, ENCHANTING_TABLE;

    public boolean isAir() {
        return this == AIR;
    }
}
