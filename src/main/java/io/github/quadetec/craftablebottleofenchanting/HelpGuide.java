/*
 * Serves the plugin's help.txt as a server help topic, with sections limited by permission and
 * links to the full guide and issue tracker. register loads and translates the text once and adds
 * the topic to the help map. Each request then filters the text through textFor. Players receive
 * the links as a separate clickable message, while other senders get them appended as plain text.
 */
package io.github.quadetec.craftablebottleofenchanting;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.Plugin;

final class HelpGuide extends HelpTopic {
    static final String REPOSITORY = "https://github.com/example-dev/papermc-plugins";
    // [admin:permission]...[/admin] sections are only shown to senders holding that permission.
    private static final Pattern ADMIN_BLOCK = Pattern.compile("(?s)\\[admin:([^\\]]+)]\\R?(.*?)\\[/admin]\\R?");

    private final Plugin plugin;
    private final String guideUrl;
    private final String text;

    private HelpGuide(Plugin plugin, String folder, String text) {
        this.plugin = plugin;
        this.guideUrl = REPOSITORY + "/tree/main/" + folder;
        this.text = text;
        this.name = plugin.getName();
        // Falls back to an empty summary when the plugin metadata has no description.
        this.shortText = Objects.requireNonNullElse(plugin.getPluginMeta().getDescription(), "");
        this.fullText = text;
    }

    static HelpGuide register(Plugin plugin, String folder) {
        HelpGuide guide = new HelpGuide(plugin, folder, load(plugin));
        plugin.getServer().getHelpMap().addTopic(guide);
        return guide;
    }

    private static String load(Plugin plugin) {
        try (InputStream stream = plugin.getResource("help.txt")) {
            if (stream == null) {
                throw new IllegalStateException("Missing help.txt in plugin jar");
            }
            // Windows line endings are normalised and surrounding whitespace stripped before '&'
            // color codes are turned into chat color codes.
            String raw = new String(stream.readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "\n").strip();
            return ChatColor.translateAlternateColorCodes('&', raw);
        } catch (IOException exception) {
            throw new IllegalStateException("Could not read help.txt", exception);
        }
    }

    String guideUrl() {
        return guideUrl;
    }

    @Override
    public boolean canSee(CommandSender sender) {
        // With no amended permission set on the topic, every sender can see it.
        return amendedPermission == null || sender.hasPermission(amendedPermission);
    }

    @Override
    public String getFullText(CommandSender sender) {
        String visible = textFor(sender);
        if (sender instanceof Player player) {
            if (plugin.isEnabled()) {
                // The clickable links are sent on a later tick, after the help text itself. They
                // are skipped if the player has gone offline, or if the plugin is disabled, since
                // scheduling needs an enabled plugin.
                plugin.getServer().getScheduler().runTask(plugin, () -> {
                    if (player.isOnline()) {
                        player.sendMessage(links());
                    }
                });
            }
            return visible;
        }
        // Non-player senders such as the console cannot click components, so the links are written
        // out as plain colored text.
        return visible + "\n" + ChatColor.GOLD + "Full guide: " + ChatColor.WHITE + guideUrl
                + "\n" + ChatColor.GOLD + "Report an issue: " + ChatColor.WHITE + REPOSITORY + "/issues";
    }

    String textFor(CommandSender sender) {
        Matcher matcher = ADMIN_BLOCK.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            // For "[admin:x.reload]\nUse /x reload\n[/admin]\n", a holder of x.reload gets "Use /x
            // reload\n" and others get nothing. The body is quoted so '$' and '\' stay literal,
            // and the permission name is trimmed.
            matcher.appendReplacement(result, sender.hasPermission(matcher.group(1).strip())
                    ? Matcher.quoteReplacement(matcher.group(2))
                    : "");
        }
        matcher.appendTail(result);
        return result.toString().strip();
    }

    Component links() {
        return Component.text(plugin.getName() + ": ", NamedTextColor.GOLD)
                .append(link("[Full guide on GitHub]", guideUrl, NamedTextColor.AQUA))
                .append(Component.text(" "))
                .append(link("[Report an issue]", REPOSITORY + "/issues", NamedTextColor.YELLOW));
    }

    private static Component link(String label, String url, NamedTextColor color) {
        return Component.text(label, color)
                .decorate(TextDecoration.UNDERLINED)
                .clickEvent(ClickEvent.openUrl(url))
                .hoverEvent(Component.text(url));
    }
}
