/*
 * Checks that the flask definition given to the parent mod for pixie_flask answers from the
 * current config, using default values. After fields in AdditionsConfig are edited and
 * ConfigSnapshot.refresh is called, the same definition object returns the new values.
 */
package com.alriza.flasksadditions.item;

import static org.junit.Assert.assertEquals;

import com.alriza.flasksadditions.TestGame;
import com.alriza.flasksadditions.config.AdditionsConfig;
import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.mahghuuuls.everfillingflasks.api.FlaskApi;
import com.mahghuuuls.everfillingflasks.api.FlaskDefinition;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import org.junit.Test;

/** What the parent mod asks of a flask, from the current config. */
public class AddonFlaskDefinitionTest {

    @Test
    public void answersFromTheCurrentConfig() {
        TestGame.start("iceandfire");
        ItemStack stack = new ItemStack(TestGame.item(FlaskId.PIXIE_FLASK));
        // The definition is looked up through the parent API's registry, by the stack's item.
        FlaskDefinition pixie = FlaskApi.definition(stack.func_77973_b());

        // A null player is passed, so every answer here comes from the config alone.
        assertEquals(4, pixie.maxCharges(stack, null));
        assertEquals(0.12F, pixie.healPercentage(stack, null), 1e-6F);
        assertEquals(600, pixie.rechargeTicks(stack, null));
        assertEquals(26, pixie.drinkTicks(stack, null));
        assertEquals(1.0F, pixie.hitThreshold(stack, null), 0.0F);
        assertEquals(8, pixie.potency(stack, null));
        assertEquals(5, pixie.infusionSlots(stack));
        assertEquals(0.22F, pixie.healOverTimePercentage(stack, null), 1e-6F);
        assertEquals(200, pixie.healOverTimeTicks(stack, null));
        assertEquals(0xF4B8D0, pixie.hudLiquidColor(stack, null));
        assertEquals("Ice and Fire. Heals part now and the rest over time.",
                I18n.func_135052_a(pixie.journalText(stack)));

        AdditionsConfig.flasks.pixie_flask.maxCharges = 7;
        AdditionsConfig.flasks.pixie_flask.healOverTimeTicks = 100;
        // The snapshot is refreshed before the edited values are read back.
        ConfigSnapshot.refresh();
        assertEquals(7, pixie.maxCharges(stack, null));
        // The existing definition now returns the edited values.
        assertEquals(100, pixie.healOverTimeTicks(stack, null));
    }
}
