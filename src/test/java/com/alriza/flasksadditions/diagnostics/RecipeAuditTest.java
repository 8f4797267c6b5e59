/*
 * Calls RecipeAudit.audit with hand-built inputs: the families, the current config, the set of
 * registered flasks, the set whose recipes loaded, a function giving each flask's recipe items,
 * and a test for whether an item is registered. It then checks the message written for each
 * registered flask whose recipe is missing. The four flasks are set up so that each one reaches a
 * different case.
 */
package com.alriza.flasksadditions.diagnostics;

import static org.junit.Assert.assertEquals;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.family.Families;
import com.alriza.flasksadditions.family.Family;
import com.alriza.flasksadditions.item.FlaskId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

/** The reasons RecipeAudit gives for a registered flask without its recipe. */
public class RecipeAuditTest {

    @Test
    public void eachRegisteredFlaskWithoutItsRecipeGetsItsReason() {
        // Only mocreatures is present and no family is forced.
        Families families = Families.initialize(mod -> mod.equals("mocreatures"),
                new EnumMap<Family, Boolean>(Family.class));
        // All four flasks are registered, but only BIG_CAT_FLASK's recipe loaded, so only the
        // other three are reported. UNICORN_HORN has no recipe items at all. DARK_STING_FLASK
        // needs only glass bottles, which are registered, so its file simply did not load.
        // FIRE_STING_FLASK needs x:a and x:b, which the item test rejects.
        List<SkippedRecipe> skipped = RecipeAudit.audit(families, ConfigSnapshot.current(),
                EnumSet.of(FlaskId.UNICORN_HORN, FlaskId.BIG_CAT_FLASK, FlaskId.DARK_STING_FLASK,
                        FlaskId.FIRE_STING_FLASK),
                EnumSet.of(FlaskId.BIG_CAT_FLASK),
                id -> id == FlaskId.UNICORN_HORN ? Collections.<String>emptyList()
                        : id == FlaskId.DARK_STING_FLASK ? Arrays.asList("minecraft:glass_bottle")
                        : Arrays.asList("minecraft:glass_bottle", "x:a", "x:b"),
                item -> !item.startsWith("x:"));

        List<String> messages = new ArrayList<>();
        skipped.forEach(skip -> messages.add(skip.message()));
        // The unregistered items are listed in the message, joined with ", ".
        assertEquals(Arrays.asList(
                "No recipe for flasksadditions:unicorn_horn: the mod ships no recipe file for it",
                "No recipe for flasksadditions:dark_sting_flask: its recipe file did not load",
                "No recipe for flasksadditions:fire_sting_flask: it needs x:a, x:b, which are not "
                        + "registered"), messages);
    }
}
