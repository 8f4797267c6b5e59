package com.alriza.flasksadditions.window;

import java.util.Set;

/**
 * The window decisions as pure predicates: which sting a hit spends, and whether a hit is
 * answered. The event handlers only ask these.
 */
public final class WindowRules {

    /** How a hurt came in. */
    public enum Hit { MELEE, PROJECTILE, OTHER }

    private WindowRules() {}

    /**
     * The sting a hit spends: the first open sting in enum order, if the hit qualifies for it.
     *
     * @param open       the player's open windows
     * @param hit        how the hit came in
     * @param heldWeapon the item id in the hand, {@code null} for none
     * @param damageType the damage type of the hit
     * @return the sting to consume, or {@code null} if the hit spends none
     */
    public static WindowKind stingConsumedBy(Set<WindowKind> open, Hit hit, String heldWeapon,
                                             String damageType) {
        WindowKind sting = null;
        // enum order, so two open stings are always decided the same way
        for (WindowKind kind : WindowKind.values()) {
            if (kind.isSting() && open.contains(kind)) {
                sting = kind;
                break;
            }
        }
        if (sting == null) {
            return null;
        }
        if (hit == Hit.MELEE) {
            // any weapon spends it, unless the sting needs a specific one
            String required = sting.requiredWeapon();
            // With a required weapon, a null heldWeapon never matches. Without one, even an empty
            // hand spends the sting.
            return required != null && !required.equals(heldWeapon) ? null : sting;
        }
        if (hit == Hit.PROJECTILE) {
            String required = sting.requiredProjectileType();
            // A sting with no projectile type is never spent by a shot.
            return required != null && required.equals(damageType) ? sting : null;
        }
        // Hits classed as OTHER never spend a sting.
        return null;
    }

    /**
     * The retaliation window that answers a strike: the first open one in enum order.
     *
     * @param open           the player's open windows
     * @param attackerIsSelf whether the player hurt herself, which is never answered
     * @return the kind to strike back with, or {@code null} to leave the hit alone
     */
    public static WindowKind retaliationAgainst(Set<WindowKind> open, boolean attackerIsSelf) {
        // A self-hit returns before the windows are looked at.
        if (attackerIsSelf) {
            return null;
        }
        // Only the first open retaliation answers, so a hit gets at most one.
        for (WindowKind kind : WindowKind.values()) {
            if (kind.role() == WindowKind.Role.RETALIATION && open.contains(kind)) {
                return kind;
            }
        }
        return null;
    }

    /** An open blessing boosts melee hits only. */
    public static boolean blessingBoostsHit(Set<WindowKind> open, Hit hit) {
        return open.contains(WindowKind.BLESSING) && hit == Hit.MELEE;
    }

    /** An open blessing answers any attacker other than the player herself. */
    public static boolean blessingRetaliates(Set<WindowKind> open, boolean attackerIsSelf) {
        // This differs from blessingBoostsHit: it answers every kind of hit, not just melee.
        return open.contains(WindowKind.BLESSING) && !attackerIsSelf;
    }
}
