/*
 * Checks the pure rules in WindowRules. One set decides which open sting window a hit spends,
 * based on the kind of hit, the item held and the source's name. The other decides which window
 * strikes back at an attacker, and when a blessing adds to a hit or hits back. Each call passes
 * the set of open windows directly, so no game is started.
 */
package com.alriza.flasksadditions.window;

import static com.alriza.flasksadditions.window.WindowKind.BLESSING;
import static com.alriza.flasksadditions.window.WindowKind.DARK_STING;
import static com.alriza.flasksadditions.window.WindowKind.DRAGON_FIRE;
import static com.alriza.flasksadditions.window.WindowKind.DRAGON_ICE;
import static com.alriza.flasksadditions.window.WindowKind.FIRE_STING;
import static com.alriza.flasksadditions.window.WindowKind.TIDE;
import static com.alriza.flasksadditions.window.WindowRules.Hit.MELEE;
import static com.alriza.flasksadditions.window.WindowRules.Hit.OTHER;
import static com.alriza.flasksadditions.window.WindowRules.Hit.PROJECTILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;

import org.junit.Test;

/** Which sting a hit spends and which window answers a strike. */
public class WindowRulesTest {

    /**
     * The trident's item id, used for the melee case where the trident is held.
     */
    private static final String TRIDENT = "iceandfire:tide_trident";

    @Test
    public void aHitSpendsTheFirstOpenStingItQualifiesFor() {
        // With both stings open, one melee hit spends only one of them, DARK_STING here.
        assertEquals(DARK_STING, WindowRules.stingConsumedBy(EnumSet.of(FIRE_STING, DARK_STING),
                MELEE, null, "player"));
        // A sting is not spent by an arrow, by a hit of kind OTHER, or when only non-sting windows
        // are open.
        assertNull(WindowRules.stingConsumedBy(EnumSet.of(DARK_STING), PROJECTILE, null, "arrow"));
        assertNull(WindowRules.stingConsumedBy(EnumSet.of(DARK_STING), OTHER, null, "player"));
        assertNull(WindowRules.stingConsumedBy(EnumSet.of(BLESSING, DRAGON_FIRE), MELEE, null, "player"));
        // The tide needs the trident, swung or shot.
        assertNull(WindowRules.stingConsumedBy(EnumSet.of(TIDE), MELEE, "minecraft:iron_sword", "player"));
        // The tide is spent by a melee hit when the trident is held, or by a projectile whose
        // source name is "trident".
        assertEquals(TIDE, WindowRules.stingConsumedBy(EnumSet.of(TIDE), MELEE, TRIDENT, "player"));
        assertEquals(TIDE, WindowRules.stingConsumedBy(EnumSet.of(TIDE), PROJECTILE, null, "trident"));
        // With DARK_STING also open, a trident projectile spends no window.
        assertNull(WindowRules.stingConsumedBy(EnumSet.of(DARK_STING, TIDE), PROJECTILE, null, "trident"));
    }

    @Test
    public void strikesAreAnsweredOnlyFromOthers() {
        // Of the three open windows, DRAGON_FIRE is the one that answers the strike.
        assertEquals(DRAGON_FIRE, WindowRules.retaliationAgainst(
                EnumSet.of(DRAGON_ICE, DRAGON_FIRE, DARK_STING), false));
        // When the second argument is true, no window answers the strike.
        assertNull(WindowRules.retaliationAgainst(EnumSet.of(DRAGON_FIRE), true));
        assertNull(WindowRules.retaliationAgainst(EnumSet.of(BLESSING, DARK_STING), false));
        // The blessing adds to melee hits only, not to projectiles.
        assertTrue(WindowRules.blessingBoostsHit(EnumSet.of(BLESSING), MELEE));
        assertFalse(WindowRules.blessingBoostsHit(EnumSet.of(BLESSING), PROJECTILE));
        // The blessing hits back on the same terms as the windows above, and does not when the
        // second argument is true.
        assertTrue(WindowRules.blessingRetaliates(EnumSet.of(BLESSING), false));
        assertFalse(WindowRules.blessingRetaliates(EnumSet.of(BLESSING), true));
    }
}
