// Stand-in for Paper's API, not served here.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material type) {
    public Material getType() {
        return type;
    }
}
