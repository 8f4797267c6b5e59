/*
 * Checks that the config range helpers clamp an out-of-range value to the nearest end of its
 * annotated range and add one warning line for each value they change. Values already in range are
 * returned as they are, with no warning.
 */
package com.alriza.flasksadditions.config;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Out-of-range config values are clamped and warned about. */
public class RangesTest {

    @Test
    public void valuesOutsideTheirAnnotatedRangeAreClampedWithAWarning() {
        AdditionsConfig.Burn burn = new AdditionsConfig.Burn();
        burn.windowTicks = 0;
        burn.damage = Double.NaN;
        List<String> warnings = new ArrayList<>();

        // A windowTicks value of 0 is below the range 1..72000, so it is raised to 1.
        assertEquals(1, Ranges.clampedInt(burn, "windowTicks", "effects.x", warnings));
        // The default burnTicks of 80 is in range, so it adds no warning; this is why only three
        // warnings are expected.
        assertEquals(80, Ranges.clampedInt(burn, "burnTicks", "effects.x", warnings));
        // NaN is not in any range, and it is replaced with the lower bound, 0.0.
        assertEquals(0.0, Ranges.clampedDouble(burn, "damage", "effects.x", warnings), 0.0);
        // Positive infinity is clamped down to the upper bound, 1000.0.
        assertEquals(1000.0, Ranges.clampDouble(Double.POSITIVE_INFINITY, 0.0, 1000.0, "d", warnings), 0.0);
        // A field's warning is labelled with the given prefix, a dot and the field name. The
        // direct clampDouble call uses its label "d" unchanged.
        assertEquals(Arrays.asList("effects.x.windowTicks = 0 is outside 1..72000; using 1",
                "effects.x.damage = NaN is outside 0.0..1000.0; using 0.0",
                "d = Infinity is outside 0.0..1000.0; using 1000.0"), warnings);
    }
}
