// Stand-in for Paper's API, not served here.
package org.bukkit.command;

// The server's console: it holds every permission and prints what it is sent.
public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
