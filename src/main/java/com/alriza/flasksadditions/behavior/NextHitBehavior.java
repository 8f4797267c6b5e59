/*
 * Arms a next-hit effect when a drink completes. onCompleted reads the NextHit config for the
 * flask and opens a window of this instance's kind that lasts armTicks, carrying the payload built
 * by payload. The package-private constructor fixes the kind for each instance.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.window.WindowKind;
import com.alriza.flasksadditions.window.Windows;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Shared implementation for the drinks that arm an effect for the next hit. */
public final class NextHitBehavior implements FlaskBehavior {
    private final WindowKind kind;

    NextHitBehavior(WindowKind kind) {
        this.kind = kind;
    }

    public WindowKind kind() {
        return kind;
    }

    /**
     * Only the effect duration is scaled by effectPower. The amplifier passes through unchanged
     * and the third slot is always 0.
     */
    static Windows.Payload payload(EffectValues.NextHit v, float effectPower) {
        return new Windows.Payload(Windows.scaledTicks(v.effectTicks, effectPower), v.effectAmplifier, 0.0f);
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
            DrinkOutcome outcome, float effectPower) {
        EffectValues.NextHit v = values.effect(EffectValues.NextHit.class);
        Windows.open(player, kind, v.armTicks, payload(v, effectPower));
    }
}
