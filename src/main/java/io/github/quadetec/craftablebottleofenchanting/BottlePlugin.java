/*
 * When the server enables the plugin, it registers a BottleListener for events and calls
 * HelpGuide.register.
 */
package io.github.quadetec.craftablebottleofenchanting;

import org.bukkit.plugin.java.JavaPlugin;

public final class BottlePlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        // This plugin is passed as the listener's owner, as Bukkit's registerEvents requires.
        getServer().getPluginManager().registerEvents(new BottleListener(), this);
        HelpGuide.register(this, "craftablebottleofenchanting");
    }
}
