// Stand-in for Paper's API, not served here.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> dropped = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        dropped.add(item);
    }
}
