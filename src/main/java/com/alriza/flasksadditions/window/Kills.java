package com.alriza.flasksadditions.window;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Tells registered listeners about kills made by players.
 */
public final class Kills {

    /**
     * Copy-on-write lets a listener register while report() is iterating. The loop then sees the
     * list as it was when the loop began.
     */
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private Kills() {}

    /** Hears that a player has killed something. */
    public interface Listener {

        /**
         * @param killer the player who made the kill
         * @param victim what died
         */
        void onKill(EntityPlayer killer, EntityLivingBase victim);
    }

    /** Adds a listener unless it is already registered. */
    public static void listen(Listener listener) {
        // Duplicates are judged by equals, so an equal listener is called once per kill.
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    static void report(EntityPlayer killer, EntityLivingBase victim) {
        // Listeners run in registration order.
        for (Listener listener : LISTENERS) {
            listener.onKill(killer, victim);
        }
    }

    /** How many listeners are registered. */
    static int count() {
        return LISTENERS.size();
    }
}
