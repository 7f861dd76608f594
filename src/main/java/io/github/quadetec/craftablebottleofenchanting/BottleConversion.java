/*
 * Turns one glass bottle from a player's inventory storage into a Bottle o' Enchanting for a fixed
 * cost of XP_COST experience points. convert checks the chosen slot and the player's total points,
 * then has plan build a changed copy of the storage. Points are deducted and the copy written back
 * only when plan finds room, so a full inventory costs nothing.
 */
package io.github.quadetec.craftablebottleofenchanting;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

final class BottleConversion {
    static final int XP_COST = 11;

    private BottleConversion() {
    }

    static boolean convert(Player player, int bottleSlot) {
        ItemStack[] storage = player.getInventory().getStorageContents();
        // bottleSlot indexes the storage array, and plan assumes that slot holds a non-null glass
        // bottle; this check secures that.
        ItemStack source = storage[bottleSlot];
        if (source == null || source.getType() != Material.GLASS_BOTTLE || source.getAmount() < 1) {
            player.sendMessage("Hold glass bottles in your main hand to bottle experience.");
            return false;
        }

        int experience = player.calculateTotalExperiencePoints();
        if (experience < XP_COST) {
            player.sendMessage("Bottle Experience requires 11 XP points, not levels.");
            return false;
        }

        ItemStack[] result = plan(storage, bottleSlot);
        if (result == null) {
            player.sendMessage("Make room in your inventory for a Bottle o' Enchanting.");
            return false;
        }

        // Sets experience from a total point count, so 30 points leaves 19, with level and
        // progress recomputed from that.
        player.setExperienceLevelAndProgress(experience - XP_COST);
        player.getInventory().setStorageContents(result);
        player.sendMessage("Bottled experience for 11 XP points. No lapis consumed.");
        return true;
    }

    // Works on a copy of the storage; returns null when there is no room for the new bottle.
    static ItemStack[] plan(ItemStack[] storage, int bottleSlot) {
        ItemStack[] result = new ItemStack[storage.length];
        for (int slot = 0; slot < storage.length; slot++) {
            result[slot] = storage[slot] == null ? null : storage[slot].clone();
        }
        ItemStack source = result[bottleSlot];
        // A single bottle empties its slot, so that same slot can take the new bottle below; a
        // stack of 5 bottles drops to 4.
        if (source.getAmount() == 1) {
            result[bottleSlot] = null;
        } else {
            source.setAmount(source.getAmount() - 1);
        }
        ItemStack output = new ItemStack(Material.EXPERIENCE_BOTTLE);
        // Merging into an existing experience bottle stack below its max size comes before taking
        // any empty slot.
        for (ItemStack stack : result) {
            if (stack != null && stack.isSimilar(output) && stack.getAmount() < stack.getMaxStackSize()) {
                stack.setAmount(stack.getAmount() + 1);
                return result;
            }
        }
        for (int slot = 0; slot < result.length; slot++) {
            if (result[slot] == null || result[slot].getType().isAir()) {
                result[slot] = output;
                return result;
            }
        }
        return null;
    }
}
