/*
 * Starts the mod once with defiledlands installed. Checks the Defiled Flask's health cost, its
 * floor of 1 health, that an invulnerable drinker pays nothing, and its healing afterwards. Also
 * checks that a Scarlite drinker's kill shortens the wait for the next charge.
 */
package com.alriza.flasksadditions.behavior;

import static com.alriza.flasksadditions.TestGame.drunk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.item.FlaskId;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Defiled and Scarlite Flasks, with Defiled Lands installed. */
public class DefiledLandsFlasksTest {

    @BeforeClass
    public static void start() {
        TestGame.start("defiledlands");
    }

    @Test
    public void defiledFlaskCostsAShareOfMaxHealthNeverLethalNorToTheInvulnerable() {
        // From 20 health the cost is 4, a fifth of the 20 max. From 3 health the drink stops at 1
        // instead of killing.
        assertEquals(16.0F, drunk(FlaskId.DEFILED_FLASK, 20.0F).func_110143_aJ(), 1e-4F);
        assertEquals(1.0F, drunk(FlaskId.DEFILED_FLASK, 3.0F).func_110143_aJ(), 1e-4F);

        EntityPlayer creative = TestGame.drinker(FlaskId.DEFILED_FLASK, 20.0F);
        // Sets the abilities flag that the test name calls invulnerable; this drinker's health
        // must stay at 20.
        creative.field_71075_bZ.field_75102_a = true;
        FlaskApi.drink(creative, 1.0F);
        assertEquals(20.0F, creative.func_110143_aJ(), 1e-4F);

        EntityPlayer healing = drunk(FlaskId.DEFILED_FLASK, 12.0F);
        TestGame.ticks(healing, 200);
        // The looser 1e-3 tolerance allows for float drift over 200 ticks of healing.
        assertEquals(16.4F, healing.func_110143_aJ(), 1e-3F);
    }

    @Test
    public void scarliteKillsAdvanceTheRecharge() {
        EntityPlayer killer = drunk(FlaskId.SCARLITE_FLASK, 20.0F);
        EntityLivingBase victim = TestGame.mob();
        // A 20-point hit takes the mob's 20 health to 0, so the hit counts as a kill.
        assertTrue(TestGame.hit(killer, victim, 20.0F));
        assertEquals(0.0F, victim.func_110143_aJ(), 0.0F);

        // 800 ticks a charge, 100 of them paid by the kill.
        TestGame.ticks(killer, 699);
        // 699 ticks plus the 100 credited by the kill make 799, one short of 800, so the flask
        // still holds 3 charges. The next tick completes the charge.
        assertEquals(3, FlaskApi.snapshot(killer).charges());
        TestGame.ticks(killer, 1);
        assertEquals(4, FlaskApi.snapshot(killer).charges());
    }
}
