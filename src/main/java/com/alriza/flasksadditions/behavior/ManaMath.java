package com.alriza.flasksadditions.behavior;

/**
 * The arithmetic shared by the mana flasks: whole mana points for a share of the bar, the share a
 * number of points filled, and the heal or mana owed in return.
 */
final class ManaMath {

    private ManaMath() {}

    /**
     * Whole points for {@code share} of the bar, scaled by the effect power. Rounds down.
     */
    static int points(int maximumMana, double share, float effectPower) {
        // A non-positive bar, share or power gives 0 points.
        if (maximumMana <= 0 || share <= 0.0 || effectPower <= 0.0F) {
            return 0;
        }
        // Example: 150 × 0.1 × 1.5 = 22.5, so 22 points.
        return (int) Math.floor(maximumMana * share * effectPower);
    }

    /** The share of the bar a number of points filled. Zero when nothing was filled. */
    static double share(int points, int maximumMana) {
        if (maximumMana <= 0 || points <= 0) {
            return 0.0;
        }
        return (double) points / maximumMana;
    }

    /**
     * The wanted amount, limited to the room left in the bar.
     */
    static int headroom(int wanted, int currentMana, int maximumMana) {
        // Mana above the maximum leaves no room, and a negative wanted amount gives 0.
        int room = Math.max(0, maximumMana - currentMana);
        return Math.max(0, Math.min(wanted, room));
    }

    /**
     * The base heal plus a rate per share of the mana bar restored, capped.
     */
    static float siphoningHeal(float base, double healPerManaPercent, double cap, double restoredShare) {
        // Capped above only, so a negative rate can push the heal below the base.
        return (float) Math.min(cap, base + healPerManaPercent * restoredShare);
    }

    /**
     * The heal earned by the restored share, less the share already paid; never negative.
     *
     * @param paidShare      the share of max health already requested
     * @param restoredShare  the share of the mana bar actually restored
     */
    static float topUp(float base, double healPerManaPercent, double cap,
                                   float paidShare, double restoredShare) {
        float earned = siphoningHeal(base, healPerManaPercent, cap, restoredShare);
        // A negative paid share counts as 0.
        return Math.max(0.0F, earned - Math.max(0.0F, paidShare));
    }

    /**
     * The share of the mana bar owed for a healed share of health, capped; zero when nothing healed.
     */
    static double overflowingManaShare(double manaPerHealedPercent, double cap, double healedShare) {
        if (healedShare <= 0.0) {
            return 0.0;
        }
        // Example: rate 0.5 at a healed share of 0.4 gives 0.2, unless the cap is lower.
        return Math.min(cap, manaPerHealedPercent * healedShare);
    }
}
