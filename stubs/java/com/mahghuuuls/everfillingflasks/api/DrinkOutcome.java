// Stand-in for the Everfilling Flasks API (see README): what one drink did.
package com.mahghuuuls.everfillingflasks.api;

public final class DrinkOutcome {

    private final float healRequested;
    private final float healApplied;
    private final float effectPower;

    public DrinkOutcome(float healRequested, float healApplied, float effectPower) {
        this.healRequested = healRequested;
        this.healApplied = healApplied;
        this.effectPower = effectPower;
    }

    /** The health the drink asked to heal. */
    public float healRequested() {
        return healRequested;
    }

    /** The health actually healed, less where the bar was full. */
    public float healApplied() {
        return healApplied;
    }

    /** The strength of the flask's infusions; 1 is plain. */
    public float effectPower() {
        return effectPower;
    }
}
