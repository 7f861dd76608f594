// Stand-in for Paper's API, not served here.
package org.bukkit.event;

public enum EventPriority {
    HIGHEST, MONITOR
}
