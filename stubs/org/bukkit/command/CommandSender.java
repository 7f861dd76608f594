// Stand-in for Paper's API, not served here.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

public interface CommandSender extends Audience {
    void sendMessage(String message);

    boolean hasPermission(String permission);
}
