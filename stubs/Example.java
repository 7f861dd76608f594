// Example: plays the server's part once, against the stand-in for Paper's API.
// Arguments: the player's experience points and glass bottles.
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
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

/**
 * Runs one scene: a sneaking player with the use permission right-clicks an enchanting table while
 * holding glass bottles, then a thrown experience bottle lands, and finally the plugin's help
 * topic is sent to that player and to the console.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        var plugin = server.loadPlugin();
        Player player = new Player();
        player.sneaking = true;
        player.permissions.add("craftablebottleofenchanting.use");
        player.experiencePoints = Integer.parseInt(args[0]);
        var bottles = new ItemStack(Material.GLASS_BOTTLE, Integer.parseInt(args[1]));
        player.inventory.setItem(0, bottles);
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, bottles,
                new Block(Material.ENCHANTING_TABLE), EquipmentSlot.HAND));
        System.out.println("Points: " + player.experiencePoints);
        print("Inventory", Arrays.asList(player.inventory.getStorageContents()));

        World world = new World();
        server.callEvent(new ExpBottleEvent(new ThrownExpBottle(world, new Location(0, 64, 0))));
        print("Dropped", world.dropped);

        var topic = server.getHelpTopic(plugin.getName());
        player.sendMessage(topic.getFullText(player));
        server.tick();
        System.out.println("Player's messages:");
        player.messages.forEach(message -> System.out.println(message instanceof Component component
                ? PlainTextComponentSerializer.plainText().serialize(component) : message));

        System.out.println("Console:");
        var console = new ConsoleCommandSender();
        console.sendMessage(topic.getFullText(console));
    }

    private static void print(String label, List<ItemStack> stacks) {
        stacks.stream().filter(Objects::nonNull)
                .forEach(stack -> System.out.println(label + ": " + stack.getAmount() + " " + stack.getType()));
    }
}
