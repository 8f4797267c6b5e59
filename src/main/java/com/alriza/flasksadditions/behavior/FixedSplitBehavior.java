/*
 * Manaspring keeps the configured heal values and adds mana in onCompleted, through the bridge
 * installed in Mana.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.integration.Mana;
import com.alriza.flasksadditions.integration.ManaBridge;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Manaspring Flask. An ordinary heal that also restores a fixed percentage of maximum mana.
 */
public final class FixedSplitBehavior implements FlaskBehavior {

    public static final FixedSplitBehavior INSTANCE = new FixedSplitBehavior();

    private FixedSplitBehavior() {}

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack,
                            EntityPlayer player, DrinkOutcome outcome, float effectPower) {
        ManaBridge mana = Mana.bridge();
        // ManaMath.points floors max × percentage × power, so 200 mana at 0.25 and power 1.0 gives
        // 50. A zero bar or zero power gives 0, and then restore is skipped.
        int points = ManaMath.points(mana.maximumMana(player),
                values.effect(EffectValues.FixedSplit.class).manaPercentage, effectPower);
        if (points > 0) {
            mana.restore(player, points);
        }
    }
}
