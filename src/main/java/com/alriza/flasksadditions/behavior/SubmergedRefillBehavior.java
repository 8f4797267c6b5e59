/*
 * Changes recharge timing and drink effects for a sea-serpent flask. rechargeTicks swaps the
 * configured land rate for the SeaSerpent submerged rate while the player counts as submerged.
 * onCompleted gives water breathing when it is configured, then always opens a TIDE window for
 * tridentArmTicks carrying the trident bonus.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.window.WindowKind;
import com.alriza.flasksadditions.window.Windows;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

/**
 * Submerged players recharge at a separate configured rate, and drinking opens the trident window
 * plus brief water breathing.
 */
public final class SubmergedRefillBehavior implements FlaskBehavior {
    public static final SubmergedRefillBehavior INSTANCE = new SubmergedRefillBehavior();

    private SubmergedRefillBehavior() {
    }

    static int rechargeTicks(int landTicks, int submergedTicks, boolean submerged) {
        return submerged ? submergedTicks : landTicks;
    }

    static Windows.Payload tidePayload(EffectValues.SeaSerpent v) {
        // The trident bonus is not scaled by effect power, and a negative value becomes 0.
        return new Windows.Payload(0, 0, (float) Math.max(0.0, v.tridentBonus));
    }

    @Override
    public int rechargeTicks(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player) {
        // A null player counts as not submerged, so the land rate applies.
        boolean submerged = player != null && player.func_70055_a(Material.field_151586_h);
        return rechargeTicks(values.rechargeTicks(),
                values.effect(EffectValues.SeaSerpent.class).submergedRechargeTicks, submerged);
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
            DrinkOutcome outcome, float effectPower) {
        EffectValues.SeaSerpent v = values.effect(EffectValues.SeaSerpent.class);
        int breathing = Windows.scaledTicks(v.waterBreathingTicks, effectPower);
        // The check uses the configured ticks rather than the scaled value, so a configured 0 or
        // less skips the effect whatever the power.
        if (v.waterBreathingTicks > 0) {
            player.func_70690_d(new PotionEffect(MobEffects.field_76427_o, breathing, 0, false, true));
        }
        Windows.open(player, WindowKind.TIDE, v.tridentArmTicks, tidePayload(v));
    }
}
