// Stand-in for Paper's API, not served here.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
