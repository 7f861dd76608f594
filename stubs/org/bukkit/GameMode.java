// Stand-in for Paper's API, not served here.
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
