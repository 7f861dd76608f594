// Stand-in for Paper's API, not served here.
package org.bukkit.event;

public interface Listener {
}
