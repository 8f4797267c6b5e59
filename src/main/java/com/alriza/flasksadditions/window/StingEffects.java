package com.alriza.flasksadditions.window;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/**
 * The effects the stings lay on their target.
 */
public final class StingEffects {

    private StingEffects() {}

    /**
     * Lays the sting's effect on the struck target.
     *
     * @param target  who carries it
     * @param kind    the sting that fell
     * @param payload the window's ticks and amplifier
     */
    public static void apply(EntityLivingBase target, WindowKind kind, Windows.Payload payload) {
        // targetEffect throws for anything that is not a sting, so only sting kinds may be passed.
        // FIRE_STING and TIDE come back null.
        Potion effect = kind.targetEffect();
        if (effect == null) {
            // a sting without an effect sets the target on fire instead
            target.func_70015_d(Windows.seconds(payload.ticks));
            return;
        }
        // The effect lasts payload.ticks with payload.amplifier as its amplifier.
        target.func_70690_d(new PotionEffect(effect, payload.ticks, payload.amplifier));
    }
}
