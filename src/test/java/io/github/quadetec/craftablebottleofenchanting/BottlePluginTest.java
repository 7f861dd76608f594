/*
 * Drives the plugin through the stub server and checks what players get. Before each test, setUp
 * loads the plugin from plugin.yml and gives the player sneaking, the use permission, 30
 * experience points and 3 glass bottles in slot 0. Tests fire right-clicks and thrown-bottle
 * events or read the plugin's help topic, then check experience, slots, drops and messages.
 */
package io.github.quadetec.craftablebottleofenchanting;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BottlePluginTest {
    private final Server server = new Server();
    private final Player player = new Player();
    /**
     * Every slot gets the same 64-bottle stack; copied into the inventory it leaves no room
     * anywhere.
     */
    private final ItemStack[] full = new ItemStack[36];
    private JavaPlugin plugin;

    @BeforeEach
    void setUp() throws Exception {
        // loadPlugin also enables the plugin, so its setup is done before any event is fired.
        plugin = server.loadPlugin();
        player.sneaking = true;
        player.permissions.add("craftablebottleofenchanting.use");
        player.experiencePoints = 30;
        player.inventory.setItem(0, new ItemStack(Material.GLASS_BOTTLE, 3));
        Arrays.fill(full, new ItemStack(Material.EXPERIENCE_BOTTLE, 64));
    }

    private boolean click(Material block) throws Exception {
        // A non-null block makes the event start uncancelled, so true means a handler cancelled
        // it.
        var event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, slot(0), new Block(block), EquipmentSlot.HAND);
        server.callEvent(event);
        return event.isCancelled();
    }

    private ItemStack slot(int index) {
        return player.inventory.getStorageContents()[index];
    }

    /**
     * A refusal must cancel the click yet keep the points and all 3 glass bottles, and send only
     * the given message.
     */
    private void assertRefused(String message) throws Exception {
        int points = player.experiencePoints;
        assertTrue(click(Material.ENCHANTING_TABLE));
        assertEquals(points, player.experiencePoints);
        assertEquals(3, slot(0).getAmount());
        assertEquals(List.of(message), player.messages);
    }

    @Test
    void bottlesExperienceAtAnEnchantingTable() throws Exception {
        assertTrue(click(Material.ENCHANTING_TABLE));
        // 30 points minus the 11-point cost leaves 19; one glass bottle is used and the new bottle
        // fills slot 1, the first empty slot.
        assertEquals(19, player.experiencePoints);
        assertEquals(2, slot(0).getAmount());
        assertEquals(Material.EXPERIENCE_BOTTLE, slot(1).getType());
        assertEquals(List.of("Bottled experience for 11 XP points. No lapis consumed."), player.messages);
    }

    @Test
    void refusesFewerThanElevenPoints() throws Exception {
        player.experiencePoints = 10;
        assertRefused("Bottle Experience requires 11 XP points, not levels.");
    }

    @Test
    void fullInventoryChangesNothing() throws Exception {
        // Keeps the 3 glass bottles in slot 0 while the other 35 slots are full.
        full[0] = slot(0);
        player.inventory.setStorageContents(full);
        assertRefused("Make room in your inventory for a Bottle o' Enchanting.");
    }

    @Test
    void refusesWithoutPermission() throws Exception {
        player.permissions.clear();
        assertRefused("You cannot bottle experience right now.");
    }

    @Test
    void topsUpAPartialStackBeforeAnEmptySlot() throws Exception {
        player.inventory.setItem(20, new ItemStack(Material.EXPERIENCE_BOTTLE, 10));
        click(Material.ENCHANTING_TABLE);
        // The stack of 10 grows to 11 and slot 1 stays empty.
        assertEquals(11, slot(20).getAmount());
        assertNull(slot(1));
    }

    @Test
    void lastBottleSlotTakesTheNewBottle() throws Exception {
        // Using the only glass bottle empties slot 0, the one place left for the new bottle.
        full[0] = new ItemStack(Material.GLASS_BOTTLE);
        player.inventory.setStorageContents(full);
        click(Material.ENCHANTING_TABLE);
        assertEquals(Material.EXPERIENCE_BOTTLE, slot(0).getType());
    }

    @Test
    void leavesOtherClicksAlone() throws Exception {
        assertFalse(click(Material.STONE));
        player.sneaking = false;
        assertFalse(click(Material.ENCHANTING_TABLE));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void brokenBottleGivesItsGlassBottleBack() throws Exception {
        World world = new World();
        var bottle = new ThrownExpBottle(world, new Location(0, 64, 0));
        server.callEvent(new ExpBottleEvent(bottle));
        var cancelled = new ExpBottleEvent(bottle);
        cancelled.setCancelled(true);
        server.callEvent(cancelled);
        // One drop over two events: only the uncancelled one returned a glass bottle.
        assertEquals(1, world.dropped.size());
        assertEquals(Material.GLASS_BOTTLE, world.dropped.get(0).getType());
    }

    private HelpGuide guide() {
        // Looked up by the plugin name from plugin.yml; the cast reaches links() and guideUrl().
        return (HelpGuide) server.getHelpTopic("CraftableBottleOfEnchanting");
    }

    @Test
    void adminSectionOnlyForItsPermission() {
        String adminLine = "permission craftablebottleofenchanting.use";
        assertFalse(guide().getFullText(player).contains(adminLine));
        player.permissions.add("craftablebottleofenchanting.admin");
        assertTrue(guide().getFullText(player).contains(adminLine));
    }

    @Test
    void playerGetsLinksOnTheNextTickWhileEnabled() {
        guide().getFullText(player);
        assertTrue(player.messages.isEmpty());
        server.tick();
        // The links arrive only when the queued task runs on the tick.
        assertEquals(List.of(guide().links()), player.messages);
        plugin.setEnabled(false);
        guide().getFullText(player);
        server.tick();
        // Once disabled, a further request and tick add nothing.
        assertEquals(1, player.messages.size());
    }

    @Test
    void otherSendersGetTheUrlsAsText() {
        String text = guide().getFullText(new ConsoleCommandSender());
        assertTrue(text.contains(guide().guideUrl()));
        assertTrue(text.endsWith(HelpGuide.REPOSITORY + "/issues"));
    }
}
