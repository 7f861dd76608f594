// Stand-in for Paper's API, not served here.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;
import java.io.InputStream;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginMeta meta;
    private boolean enabled;

    public void init(Server server, PluginMeta meta) {
        this.server = server;
        this.meta = meta;
    }

    public void onEnable() {
    }

    /**
     * Unlike Paper, disabling runs no onDisable and a repeated true runs onEnable again.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        }
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return meta.name();
    }

    @Override
    public PluginMeta getPluginMeta() {
        return meta;
    }

    // Read from the plugin's own class loader, as a server reads the plugin's jar.
    @Override
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
