/*
 * Lets a sneaking player right-click an enchanting table with glass bottles in the main hand to
 * bottle experience through BottleConversion. It also drops a glass bottle wherever a thrown
 * experience bottle breaks.
 */
package io.github.quadetec.craftablebottleofenchanting;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

final class BottleListener implements Listener {
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void interact(PlayerInteractEvent event) {
        // Off-hand events are ignored so one click runs only once; a denied block use means
        // another handler already blocked the interaction.
        if (event.getHand() != EquipmentSlot.HAND
                || event.getAction() != Action.RIGHT_CLICK_BLOCK
                || !event.getPlayer().isSneaking()
                || event.useInteractedBlock() == Event.Result.DENY
                || event.getClickedBlock() == null
                || event.getClickedBlock().getType() != Material.ENCHANTING_TABLE
                || event.getItem() == null
                || event.getItem().getType() != Material.GLASS_BOTTLE) {
            return;
        }
        // Cancelled before the permission check so the table's menu stays closed even when
        // bottling is refused.
        event.setCancelled(true);
        Player player = event.getPlayer();
        if (!allowed(player)) {
            player.sendMessage("You cannot bottle experience right now.");
            return;
        }
        // The held hotbar index is also that item's position in the storage array that convert
        // reads.
        BottleConversion.convert(player, player.getInventory().getHeldItemSlot());
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void breakBottle(ExpBottleEvent event) {
        ThrownExpBottle bottle = event.getEntity();
        // Runs at MONITOR, after other handlers, and only drops an item without changing the
        // event.
        bottle.getWorld().dropItemNaturally(bottle.getLocation(), new ItemStack(Material.GLASS_BOTTLE));
    }

    private boolean allowed(Player player) {
        return player.hasPermission("craftablebottleofenchanting.use")
                && !player.isDead()
                && player.getGameMode() != GameMode.SPECTATOR;
    }
}
