// Stand-in for Paper's API, not served here.
package org.bukkit.inventory.meta;

import java.util.List;
import net.kyori.adventure.text.Component;

/**
 * Lacks value equality, unlike Paper's ItemMeta.
 */
public class ItemMeta {
    private Component displayName;
    private List<Component> lore;

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public void lore(List<Component> lore) {
        this.lore = lore;
    }
}
