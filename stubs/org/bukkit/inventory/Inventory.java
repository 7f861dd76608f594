// Stand-in for Paper's API, not served here.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] items;
    public int heldItemSlot;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getStorageContents() {
        return items.clone();
    }

    public void setStorageContents(ItemStack[] items) {
        System.arraycopy(items, 0, this.items, 0, this.items.length);
    }

    /**
     * Paper offers the held slot only on PlayerInventory.
     */
    public int getHeldItemSlot() {
        return heldItemSlot;
    }
}
