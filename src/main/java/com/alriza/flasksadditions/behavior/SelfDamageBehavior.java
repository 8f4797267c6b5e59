/*
 * Takes a configured share of maximum health from the drinker when a drink completes. costFor caps
 * the cost so that at least 1 health remains, so the drink cannot kill.
 */
package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Costs the drinker health but deliberately refuses to be lethal. */
public final class SelfDamageBehavior implements FlaskBehavior {
    public static final SelfDamageBehavior INSTANCE = new SelfDamageBehavior();

    private SelfDamageBehavior() {
    }

    /**
     * For example, 0.25 of 20 max health is 5. With 4 health the cap of health - 1 gives 3. With
     * 0.5 health the cap is negative and the result is 0. A negative percentage also yields 0.
     */
    static float costFor(double costPercentage, float maxHealth, float health) {
        double cost = Math.max(0.0, costPercentage) * maxHealth;
        return (float) Math.max(0.0, Math.min(cost, health - 1.0f));
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
            DrinkOutcome outcome, float effectPower) {
        float cost = costFor(values.effect(EffectValues.SelfDamage.class).costPercentage,
                player.func_110138_aP(), player.func_110143_aJ());
        // Skips zero cost and players who take no damage (creative or invulnerable).
        if (cost <= 0.0f || player.field_71075_bZ.field_75102_a) {
            return;
        }
        player.func_70606_j(player.func_110143_aJ() - cost);
    }
}
