/*
 * Starts the mod once with Wizardry, JAWMS, Ice and Fire and Fish's Undead Rising installed. It
 * then checks the log lines produced by clamping the config, choosing the bridges and deciding the
 * families, and checks the clamped value in the config snapshot.
 */
package com.alriza.flasksadditions;

import static com.alriza.flasksadditions.TestGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.item.FlaskId;

import org.junit.Test;

/** The start: config, families and bridges. */
public class FlasksAdditionsModTest {

    @Test
    public void startClampsTheConfigDecidesTheFamiliesAndDescribesTheBridges() {
        // 99 is above the allowed 1..64, so the start must warn and the snapshot must hold 64.
        AdditionsConfig.flasks.hydra_flask.maxCharges = 99;
        AdditionsConfig.general.diagnostics = true;
        TestGame.start("ebwizardry", "jawms", "iceandfire", "mod_lavacow");

        assertTrue(TestGame.LOG.toString(), logged(
                "WARN Config: flasks.hydra_flask.maxCharges = 99 is outside 1..64; using 64"));
        assertEquals(64, ConfigSnapshot.current().flask(FlaskId.HYDRA_FLASK).maxCharges());
        assertTrue(logged("INFO Wizardry flasks mana: JAWMS mana"));
        assertTrue(logged("INFO Ice Dragon Flask freeze: Ice and Fire freeze"));
        // The reason text follows Families.initialize: the found list, then the missing list, then
        // the forceAdd switch. AETHER is OFF because aether_legacy was not passed to start and its
        // switch is off.
        assertTrue(logged("DEBUG Family WIZARDRY: PRESENT (found ebwizardry, jawms; forceAdd.wizardry off)"));
        assertTrue(logged("DEBUG Family AETHER: OFF (missing aether_legacy; forceAdd.aether off)"));
    }
}
