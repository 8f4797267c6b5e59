/*
 * Gives the drinker a potion effect when a drink completes. Each instance pairs an Effect with a
 * scaling flag. onCompleted reads the SelfPotion config, takes the duration from ticks and the
 * amplifier from config, and applies the potion chosen by Effect.potion. Of the two constants,
 * only ECTOPLASM_SKULL scales its duration with effect power.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/**
 * Applies a potion effect to the drinker. Invisibility scales with effect power; Wither does not.
 */
public final class SelfPotionBehavior implements FlaskBehavior {
    public enum Effect {
        WITHER,
        INVISIBILITY;

        Potion potion() {
            // Every constant other than WITHER maps to invisibility.
            return this == WITHER ? MobEffects.field_82731_v : MobEffects.field_76441_p;
        }
    }

    public static final SelfPotionBehavior UNDYING_HEART = new SelfPotionBehavior(Effect.WITHER, false);
    public static final SelfPotionBehavior ECTOPLASM_SKULL = new SelfPotionBehavior(Effect.INVISIBILITY, true);

    private final Effect effect;
    private final boolean scalesWithPower;

    SelfPotionBehavior(Effect effect, boolean scalesWithPower) {
        this.effect = effect;
        this.scalesWithPower = scalesWithPower;
    }

    public Effect effect() {
        return effect;
    }

    /**
     * Durations are floored at 1 tick. When scaled, 200 ticks at power 1.5 rounds to 300, and at
     * power 0 it becomes 1. When unscaled, a configured 0 or negative value also becomes 1.
     */
    static int ticks(int effectTicks, float effectPower, boolean scalesWithPower) {
        if (!scalesWithPower) {
            return Math.max(1, effectTicks);
        }
        return Math.max(1, Math.round(effectTicks * effectPower));
    }

    int ticks(EffectValues.SelfPotion values, float effectPower) {
        return ticks(values.effectTicks, effectPower, scalesWithPower);
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
            DrinkOutcome outcome, float effectPower) {
        EffectValues.SelfPotion self = values.effect(EffectValues.SelfPotion.class);
        // The effect is applied as non-ambient with particles shown.
        player.func_70690_d(new PotionEffect(effect.potion(), ticks(self, effectPower),
                self.effectAmplifier, false, true));
    }
}
