/*
 * Starts the game with iceandfire and mocreatures and reads the tooltip lines for a flask. The
 * numbers, effect line and equip hint come from the config. After the config is edited and
 * ConfigSnapshot.refresh is called, the same item's tooltip shows the new values.
 */
package com.alriza.flasksadditions.item;

import static org.junit.Assert.assertEquals;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.config.ConfigSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.Test;

/** The tooltip, built from the config. */
public class ItemAddonFlaskTest {

    private static List<String> tooltip(FlaskId id) {
        Item item = TestGame.item(id);
        List<String> lines = new ArrayList<>();
        // Collects the lines the item adds for a fresh stack, with null passed for the other two
        // arguments.
        item.func_77624_a(new ItemStack(item), null, lines, null);
        return lines;
    }

    @Test
    public void tooltipReadsTheConfigAndTheFlasksOwnEffectLine() {
        TestGame.start("iceandfire", "mocreatures");

        // The lines come in a fixed order: the name, heal, charges, slots, potency, use time,
        // interrupt threshold and recharge. These are followed by the flask's own effect line at
        // index 8 and the equip hint last.
        assertEquals(Arrays.asList("\u00a7aEverfilling Flask", "Heals 30 percent over 6 s",
                "Charges: 4", "Infusion slots: 5", "Potency: 12", "Use time: 1.7 s",
                "Interrupted by hits of 1 or more", "Recharge: 30 s",
                "\u00a7bHeals over time; lasts up to 4 s longer the lower your health.",
                "Equip it in the flask slot and drink it with the flask key."),
                tooltip(FlaskId.HYDRA_FLASK));
        // Index 8 is the effect line for a different flask as well, this time with its own
        // numbers.
        assertEquals("\u00a7bYour next melee hit within 10 s sets the target on fire for 5 s.",
                tooltip(FlaskId.FIRE_STING_FLASK).get(8));

        AdditionsConfig.flasks.hydra_flask.maxCharges = 6;
        AdditionsConfig.effects.hydra_flask.extraSecondsNearDeath = 9;
        // After the refresh, the charges line at index 2 and the effect line at index 8 show the
        // edited values.
        ConfigSnapshot.refresh();
        List<String> changed = tooltip(FlaskId.HYDRA_FLASK);
        assertEquals("Charges: 6", changed.get(2));
        assertEquals("\u00a7bHeals over time; lasts up to 9 s longer the lower your health.",
                changed.get(8));
    }
}
