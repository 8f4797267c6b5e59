/*
 * Tests ManaMath's static arithmetic directly, without starting the game.
 */
package com.alriza.flasksadditions.behavior;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The arithmetic the mana flasks rest on. */
public class ManaMathTest {

    @Test
    public void pointsRoundDownAndNothingComesOfAnEmptyBarShareOrPower() {
        // 150 × 0.1 × 1.5 = 22.5, which rounds down to 22. An empty bar, a negative share or zero
        // power each gives 0, and share with a zero second argument gives 0.0.
        assertEquals(22, ManaMath.points(150, 0.1, 1.5F));
        assertEquals(0, ManaMath.points(0, 0.5, 1.0F));
        assertEquals(0, ManaMath.points(100, -0.5, 1.0F));
        assertEquals(0, ManaMath.points(100, 0.5, 0.0F));
        assertEquals(0.0, ManaMath.share(10, 0), 0.0);
    }

    @Test
    public void headroomIsTheRoomLeftInTheBar() {
        // From a 90-of-100 bar, 10 fits. An over-full bar and a negative first argument both clamp
        // to 0.
        assertEquals(10, ManaMath.headroom(30, 90, 100));
        assertEquals(0, ManaMath.headroom(30, 120, 100));
        assertEquals(0, ManaMath.headroom(-5, 0, 100));
    }

    @Test
    public void healsAndManaAreCappedAndTheTopUpIsNeverNegative() {
        // The 0.5 result is the cap given as the third argument, and a top-up that would come out
        // negative becomes 0.
        assertEquals(0.5F, ManaMath.siphoningHeal(0.2F, 1.0, 0.5, 0.9), 1e-6F);
        assertEquals(0.1F, ManaMath.topUp(0.2F, 1.0, 0.5, 0.3F, 0.2), 1e-6F);
        assertEquals(0.0F, ManaMath.topUp(0.2F, 1.0, 0.5, 0.6F, 0.2), 0.0F);
        assertEquals(0.2F, ManaMath.topUp(0.2F, 0.0, 0.5, -1.0F, 0.0), 1e-6F);
        assertEquals(0.12, ManaMath.overflowingManaShare(0.4, 0.12, 0.9), 1e-9);
        assertEquals(0.0, ManaMath.overflowingManaShare(0.4, 0.12, -0.1), 0.0);
    }
}
