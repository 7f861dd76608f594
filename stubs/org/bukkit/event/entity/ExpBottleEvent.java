// Stand-in for Paper's API, not served here.
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.Event;

/**
 * Carries no experience amount, unlike Paper's.
 */
public class ExpBottleEvent extends Event {
    private final ThrownExpBottle bottle;

    public ExpBottleEvent(ThrownExpBottle bottle) {
        this.bottle = bottle;
    }

    public ThrownExpBottle getEntity() {
        return bottle;
    }
}
