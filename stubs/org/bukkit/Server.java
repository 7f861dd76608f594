// Stand-in for Paper's API, not served here. It is also the plugin manager, help map and scheduler.
package org.bukkit;

import io.papermc.paper.plugin.configuration.PluginMeta;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, HelpTopic> topics = new HashMap<>();
    private List<Runnable> tasks = new ArrayList<>();

    // Creates the plugin that plugin.yml names and enables it.
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new PluginMeta(description.get("name"), description.get("description")));
        plugin.setEnabled(true);
        return plugin;
    }

    public Server getPluginManager() {
        return this;
    }

    public Server getHelpMap() {
        return this;
    }

    public Server getScheduler() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /**
     * Handlers run in registration order, not by their EventPriority as in Paper.
     */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Map.Entry<Listener, Method> handler : handlers) {
            Method method = handler.getValue();
            if (method.getParameterTypes()[0].isInstance(event)
                    && !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
                method.invoke(handler.getKey(), event);
            }
        }
    }

    public void addTopic(HelpTopic topic) {
        topics.put(topic.getName(), topic);
    }

    public HelpTopic getHelpTopic(String name) {
        return topics.get(name);
    }

    /**
     * The plugin argument is ignored, while Paper refuses a task from a disabled plugin.
     */
    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    // Runs the tasks queued before this tick.
    public void tick() {
        List<Runnable> due = tasks;
        tasks = new ArrayList<>();
        due.forEach(Runnable::run);
    }
}
