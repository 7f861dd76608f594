// Stand-in for Paper's API, not served here.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.kyori.adventure.text.Component;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    public final Inventory inventory = new Inventory(36);
    public final Set<String> permissions = new HashSet<>();
    public final List<Object> messages = new ArrayList<>();
    public int experiencePoints;
    public boolean sneaking, dead, online = true;
    public GameMode gameMode = GameMode.SURVIVAL;

    public Inventory getInventory() {
        return inventory;
    }

    public int calculateTotalExperiencePoints() {
        return experiencePoints;
    }

    public void setExperienceLevelAndProgress(int totalExperience) {
        experiencePoints = totalExperience;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public boolean isDead() {
        return dead;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Only permissions added to the set count; Paper also applies plugin.yml defaults and operator
     * status.
     */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void sendMessage(Component message) {
        messages.add(message);
    }
}
