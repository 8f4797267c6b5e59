/*
 * Checks the three mana flasks with JAWMS present and when they are forced without it. It also
 * checks that an exception thrown inside a flask's effect leaves that drink's heal in place and is
 * logged only once. The drink helper fixes the player's health at 10 and the maximum mana at 100,
 * then reads back health and current mana through the JAWMS API.
 */
package com.alriza.flasksadditions.behavior;

import static com.alriza.flasksadditions.TestGame.drinker;
import static org.junit.Assert.assertEquals;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.integration.Mana;
import com.alriza.flasksadditions.integration.ManaBridge;
import com.alriza.flasksadditions.item.FlaskId;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;
import com.mahghuuuls.jawms.api.ManaApi;

import net.minecraft.entity.player.EntityPlayer;
import org.junit.After;
import org.junit.Test;

/** The mana flasks, with and without JAWMS, and a failing effect. */
public class WizardryFlasksTest {

    @After
    public void restoreConfig() {
        // Runs after each test and switches the forced wizardry flag back off, so a forced start
        // does not carry over into the next test.
        AdditionsConfig.forceAdd.wizardry = false;
    }

    /** Drinks at 10 health with the mana given, out of 100; answers health and mana after. */
    private static float[] drink(FlaskId id, int mana) {
        // The drinker starts at 10 of the 20 maximum health that these expected heals imply.
        EntityPlayer player = drinker(id, 10.0F);
        ManaApi.setMana(player, mana, 100);
        // Drinks with effect power 1.0, the plain strength.
        FlaskApi.drink(player, 1.0F);
        return new float[] {player.func_110143_aJ(),
                ManaApi.getManaService().getCurrentMana(player)};
    }

    @Test
    public void withJawmsManaFlasksRestoreMana() {
        // With both mods reported present, the wizardry family registers without needing to be
        // forced.
        TestGame.start("ebwizardry", "jawms");

        // Siphoning: 28 mana first, and the heal grows with it up to the 30 percent cap.
        assertEquals(16.0F, drink(FlaskId.SIPHONING_FLASK, 0)[0], 1e-4F);
        // At 0 mana, 28 mana is restored first, and the heal then reaches the 6-point cap (30
        // percent of 20), which gives 16 health.
        assertEquals(28.0F, drink(FlaskId.SIPHONING_FLASK, 0)[1], 0.0F);
        // At full mana nothing is restored, so only the plain 4-point heal applies, giving 14
        // health.
        assertEquals(14.0F, drink(FlaskId.SIPHONING_FLASK, 100)[0], 1e-4F);
        // At 90 mana, only a partial boost is possible, so the heal of 4.72 falls between the
        // plain 4 and the cap of 6.
        assertEquals(14.72F, drink(FlaskId.SIPHONING_FLASK, 90)[0], 1e-4F);
        // Overflowing: 6 healed of 20 gives 0.4 x 30 = 12 percent mana.
        assertEquals(12.0F, drink(FlaskId.OVERFLOWING_FLASK, 0)[1], 0.0F);
        // Manaspring: a fixed 30 percent.
        assertEquals(30.0F, drink(FlaskId.MANASPRING_FLASK, 0)[1], 0.0F);
    }

    @Test
    public void withoutJawmsManaFlasksOnlyHeal() {
        // Forcing the family makes the flasks register without JAWMS, so they can still be drunk
        // here.
        AdditionsConfig.forceAdd.wizardry = true;
        TestGame.start("ebwizardry");

        float[] siphoning = drink(FlaskId.SIPHONING_FLASK, 0);
        // With no JAWMS the heal stays at the plain 4 points, and the mana reading stays at 0.
        assertEquals(14.0F, siphoning[0], 1e-4F);
        assertEquals(0.0F, siphoning[1], 0.0F);
        assertEquals(0.0F, drink(FlaskId.MANASPRING_FLASK, 0)[1], 0.0F);
    }

    @Test
    public void aFailingEffectIsLoggedOnceAndTheHealStands() {
        TestGame.start("ebwizardry", "jawms");
        // Installs a mana bridge whose maximumMana throws an exception, so the manaspring effect
        // fails during every drink.
        Mana.use(new ManaBridge() {
            public int maximumMana(EntityPlayer player) {
                throw new IllegalStateException("mana is broken");
            }

            public int currentMana(EntityPlayer player) {
                return 0;
            }

            public int restore(EntityPlayer player, int points) {
                return 0;
            }

            public String describe() {
                return "broken";
            }
        });

        // The heal of 3.6 points still lands, even though the effect threw an exception.
        assertEquals(13.6F, drink(FlaskId.MANASPRING_FLASK, 0)[0], 1e-4F);
        // A second failing drink heals the same amount. It is drunk so that the log count below
        // can show the error was not written again.
        assertEquals(13.6F, drink(FlaskId.MANASPRING_FLASK, 0)[0], 1e-4F);
        // Exactly one ERROR line must appear across the two failed drinks.
        assertEquals(1, TestGame.LOG.stream().filter(line -> line.equals(
                "ERROR The effect of manaspring_flask failed; its healing still applied. Logged once."))
                .count());
    }
}
