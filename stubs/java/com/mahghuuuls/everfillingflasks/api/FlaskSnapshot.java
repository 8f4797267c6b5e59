// Stand-in for the Everfilling Flasks API (see README): a player's equipped flask and its charges.
package com.mahghuuuls.everfillingflasks.api;

import net.minecraft.item.ItemStack;

public final class FlaskSnapshot {

    private final ItemStack flask;
    private final int charges;
    private final int maxCharges;

    public FlaskSnapshot(ItemStack flask, int charges, int maxCharges) {
        this.flask = flask;
        this.charges = charges;
        this.maxCharges = maxCharges;
    }

    public boolean hasFlask() {
        return !flask.func_190926_b();
    }

    public ItemStack flask() {
        return flask;
    }

    public int charges() {
        return charges;
    }

    public int maxCharges() {
        return maxCharges;
    }
}
