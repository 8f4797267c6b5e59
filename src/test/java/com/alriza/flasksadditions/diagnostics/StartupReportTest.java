/*
 * Starts the game and checks which flask recipes load, the WARN lines written for skipped recipes,
 * and the startup report. The report is logged as the last line only when diagnostics is on. The
 * first test switches one recipe off for a family that is present. The second forces two families
 * whose items are absent, and checks that the reason names the missing items or the file that did
 * not load.
 */
package com.alriza.flasksadditions.diagnostics;

import static com.alriza.flasksadditions.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.item.FlaskId;

import java.util.EnumSet;

import org.junit.After;
import org.junit.Test;

/** The recipes and the startup report. */
public class StartupReportTest {

    @After
    public void restoreConfig() {
        // Puts back the switches the tests change, so that later starts see the defaults.
        AdditionsConfig.recipes.hydra_flask = true;
        AdditionsConfig.forceAdd.aether = false;
        AdditionsConfig.forceAdd.wizardry = false;
    }

    @Test
    public void presentFamilyRecipesLoadAndASwitchedOffOneIsWarned() {
        // Diagnostics is switched on so the startup report is logged, and hydra_flask's recipe is
        // switched off.
        AdditionsConfig.general.diagnostics = true;
        AdditionsConfig.recipes.hydra_flask = false;
        TestGame.start("iceandfire");

        // Six iceandfire flasks register but only five recipes load, because hydra_flask's recipe
        // is switched off.
        assertEquals(EnumSet.of(FlaskId.FIRE_DRAGON_FLASK, FlaskId.ICE_DRAGON_FLASK,
                FlaskId.LIGHTNING_DRAGON_FLASK, FlaskId.SEA_SERPENT_FLASK, FlaskId.PIXIE_FLASK),
                ForgeFacts.loadedRecipes());
        String warning = "No recipe for flasksadditions:hydra_flask: switched off by recipes.hydra_flask";
        assertTrue(TestGame.LOG.toString(), logged("WARN " + warning));
        // The startup report is written as the final log line.
        String summary = TestGame.LOG.get(TestGame.LOG.size() - 1);
        assertTrue(summary, summary.startsWith("INFO Flasks Additions startup report"));
        assertTrue(summary, summary.contains("Supported mods found (1): iceandfire"));
        assertTrue(summary, summary.contains("Families forced (0): none"));
        assertTrue(summary, summary.contains("Flasks registered (6): fire_dragon_flask, "));
        assertTrue(summary, summary.contains("Recipes registered (5): fire_dragon_flask, "));
        // Each skipped reason is listed after the count, on its own line indented by four spaces.
        assertTrue(summary, summary.endsWith("Recipes skipped: 1\n    " + warning));
    }

    @Test
    public void forcedFlasksHaveNoRecipeAndTheWarningNamesTheMissingItems() {
        AdditionsConfig.general.diagnostics = false;
        AdditionsConfig.forceAdd.aether = true;
        AdditionsConfig.forceAdd.wizardry = true;
        TestGame.start("ebwizardry");

        // Neither forced family loads any recipe.
        assertEquals(EnumSet.noneOf(FlaskId.class), ForgeFacts.loadedRecipes());
        assertTrue(TestGame.LOG.toString(), logged("WARN No recipe for flasksadditions:zanite_flask: "
                + "it needs aether_legacy:zanite_gemstone, which is not registered (AETHER is forced "
                + "without its mods)"));
        // Wizardry's recipe items are there, but JAWMS is not.
        assertTrue(TestGame.LOG.toString(), logged("WARN No recipe for flasksadditions:manaspring_flask: "
                + "its recipe file did not load (WIZARDRY is forced without its mods)"));
        // Six warnings in all, one for each flask registered by the two forced families.
        assertEquals(6, TestGame.LOG.stream().filter(line -> line.startsWith("WARN")).count());
        // Skipped recipes are logged only as warnings, and never as errors.
        assertTrue(TestGame.LOG.toString(), TestGame.LOG.stream().noneMatch(line -> line.startsWith("ERROR")));
        assertTrue(TestGame.LOG.stream().noneMatch(line -> line.contains("startup report")));
    }
}
