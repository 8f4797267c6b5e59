/*
 * Starts the mod once with only aether_legacy installed. Checks that the Zanite Flask's heal grows
 * with spent charges, and that the Skyroot Gourd and Ambrosium Flask raise health without opening
 * any window.
 */
package com.alriza.flasksadditions.behavior;

import static com.alriza.flasksadditions.TestGame.drunk;
import static org.junit.Assert.assertEquals;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.item.FlaskId;
import com.alriza.flasksadditions.window.Windows;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;

import net.minecraft.entity.player.EntityPlayer;
import org.junit.BeforeClass;
import org.junit.Test;

/** The Aether flasks, with the Aether installed. */
public class AetherFlasksTest {

    @BeforeClass
    public static void start() {
        TestGame.start("aether_legacy");
    }

    @Test
    public void zaniteHealsMoreForEachChargeAlreadySpent() {
        EntityPlayer player = TestGame.drinker(FlaskId.ZANITE_FLASK, 1.0F);

        // 25 percent, and 4 more for each spent charge.
        assertEquals(5.0F, FlaskApi.drink(player, 1.0F).healApplied(), 1e-4F);
        // On a 20-point bar the first drink gives 25 percent, or 5.0. After one spent charge it
        // gives 29 percent, or 5.8, and after two it gives 33 percent, or 6.6.
        assertEquals(5.8F, FlaskApi.drink(player, 1.0F).healApplied(), 1e-4F);
        assertEquals(6.6F, FlaskApi.drink(player, 1.0F).healApplied(), 1e-4F);
    }

    @Test
    public void skyrootGourdAndAmbrosiumOnlyHeal() {
        EntityPlayer gourd = drunk(FlaskId.SKYROOT_GOURD, 10.0F);
        EntityPlayer ambrosium = drunk(FlaskId.AMBROSIUM_FLASK, 10.0F);
        TestGame.ticks(gourd, 100);
        TestGame.ticks(ambrosium, 100);

        // Both start at 10, so after 100 ticks the gourd has gained 5.6 in total and the ambrosium
        // flask 5.0.
        assertEquals(15.6F, gourd.func_110143_aJ(), 1e-4F);
        assertEquals(15.0F, ambrosium.func_110143_aJ(), 1e-4F);
        assertEquals(0, Windows.open(gourd).size() + Windows.open(ambrosium).size());
    }
}
