package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;

/**
 * Unicorn Horn. Removes poison and wither while healing; the heal grows with each effect removed.
 */
public final class CleanseBehavior implements FlaskBehavior {

    public static final CleanseBehavior INSTANCE = new CleanseBehavior();

    private CleanseBehavior() {}

    /** The effects this flask removes: poison and wither. */
    private static Potion[] cleansed() {
        // A new array on every call, so callers cannot alter a shared one.
        return new Potion[] {MobEffects.field_76436_u, MobEffects.field_82731_v};
    }

    /**
     * The base heal plus a bonus for each removed effect, capped at full health.
     */
    static float healWithRemoved(float base, double bonusPerEffectRemoved, int removed) {
        // Capped at 1.0 but not floored. Example: base 0.2, bonus 0.1, two removed gives 0.4.
        return (float) Math.min(1.0, base + bonusPerEffectRemoved * removed);
    }

    /**
     * Extra heal from effect power above 1 for each removed effect; nothing at a power of 1 or less.
     */
    static float powerShare(double bonusPerEffectRemoved, int removed, float effectPower) {
        // Example: bonus 0.1, two removed, power 1.5 gives 0.1 of max health.
        return (float) Math.max(0.0, bonusPerEffectRemoved * removed * (effectPower - 1.0F));
    }

    private static int present(EntityPlayer player) {
        int count = 0;
        for (Potion potion : cleansed()) {
            if (player.func_70644_a(potion)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public float healPercentage(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                EntityPlayer player) {
        // With no player there is nothing to count, so the base heal is used.
        if (player == null) {
            return values.healPercentage();
        }
        // Counts the effects present before drinking. onCompleted removes them and counts them
        // again, so both use the same number only if nothing changed in between.
        return healWithRemoved(values.healPercentage(),
                values.effect(EffectValues.Cleanse.class).bonusPerEffectRemoved,
                present(player));
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
                            DrinkOutcome outcome, float effectPower) {
        int removed = 0;
        for (Potion potion : cleansed()) {
            if (player.func_70644_a(potion)) {
                player.func_184589_d(potion);
                removed++;
            }
        }

        // The power share is extra healing on top of the requested heal, converted to health by
        // multiplying by max health.
        float share = powerShare(values.effect(EffectValues.Cleanse.class).bonusPerEffectRemoved,
                removed, effectPower);
        if (share > 0.0F) {
            player.func_70691_i(share * player.func_110138_aP());
        }
    }
}
