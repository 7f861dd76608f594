// Stand-in for Paper's API, not served here.
package org.bukkit;

import net.kyori.adventure.text.Component;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    private Bukkit() {
    }

    /**
     * Ignores owner and title, unlike Paper.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, Component title) {
        return new Inventory(size);
    }
}
