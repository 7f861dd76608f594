// Stand-in for Paper's API, not served here.
package io.papermc.paper.plugin.configuration;

public record PluginMeta(String name, String description) {
    public String getDescription() {
        return description;
    }
}
