/*
 * Checks how Families.initialize decides each family. It takes a test for whether a mod is present
 * and a map of forced switches. A family is PRESENT when all its mods are found, FORCED when some
 * are missing but its switch is on, and OFF otherwise. The reason string records which mods were
 * found, which are missing, and the switch.
 */
package com.alriza.flasksadditions.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

/** A family is present with all its mods, forced by its switch, off otherwise. */
public class FamiliesTest {

    @Test
    public void eachFamilyIsDecidedFromItsModsAndItsSwitch() {
        // AETHER and ICE_AND_FIRE are forced; the present mods are ebwizardry, iceandfire and
        // mocreatures.
        Map<Family, Boolean> forced = new EnumMap<>(Family.class);
        forced.put(Family.AETHER, true);
        forced.put(Family.ICE_AND_FIRE, true);
        Families families = Families.initialize(
                Arrays.asList("ebwizardry", "iceandfire", "mocreatures")::contains, forced);

        Families.Decision wizardry = families.decision(Family.WIZARDRY);
        assertEquals(Families.State.OFF, wizardry.state());
        // The reason lists the found mods, then the missing ones, then the switch setting,
        // separated by "; ".
        assertEquals("found ebwizardry; missing jawms; forceAdd.wizardry off", wizardry.reason());
        assertFalse(wizardry.registersFlasks());
        assertEquals(Families.State.PRESENT, families.decision(Family.MO_CREATURES).state());
        // ICE_AND_FIRE is forced but also has its mod, and it comes out as PRESENT rather than
        // FORCED.
        assertEquals(Families.State.PRESENT, families.decision(Family.ICE_AND_FIRE).state());
        Families.Decision aether = families.decision(Family.AETHER);
        assertEquals(Families.State.FORCED, aether.state());
        // When no mods of a family are found, the "found" part of the reason is left out.
        assertEquals("missing aether_legacy; forceAdd.aether on", aether.reason());
        assertTrue(aether.registersFlasks());
        // Calling initialize also makes its result the one that Families.current returns.
        assertEquals(families, Families.current());
    }
}
