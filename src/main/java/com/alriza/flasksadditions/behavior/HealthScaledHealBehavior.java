package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Hydra Flask. Heal-over-time that lasts longer the more the player is hurt. The heal percentage
 * grows with the duration, so the rate per tick stays the same.
 */
public final class HealthScaledHealBehavior implements FlaskBehavior {

    public static final HealthScaledHealBehavior INSTANCE = new HealthScaledHealBehavior();

    /**
     * At and below this health fraction the bonus is at its maximum.
     */
    static final float FLOOR = 0.1F;

    private HealthScaledHealBehavior() {}

    /**
     * Missing health mapped linearly onto {@code [0, 1]}: no bonus on a full bar, the full bonus at
     * or below the floor.
     */
    static float extraFraction(float healthFraction) {
        if (healthFraction >= 1.0F) {
            return 0.0F;
        }
        if (healthFraction <= FLOOR) {
            return 1.0F;
        }
        // Example: at 0.55 health the value is 0.45 / 0.9 = 0.5.
        return (1.0F - healthFraction) / (1.0F - FLOOR);
    }

    /**
     * Ticks for this flask at the player's current health. Additive, so the duration is never below
     * the configured base.
     */
    static int ticksFor(int baseTicks, int extraSeconds, float healthFraction) {
        // Seconds become ticks at 20 per second. Example: base 100, 5 extra seconds, fraction 0.5
        // gives 150.
        return baseTicks + Math.round(extraSeconds * 20 * extraFraction(healthFraction));
    }

    /**
     * Scales the base percentage by {@code ticks / baseTicks} so the per-tick rate stays the same,
     * capped at full health.
     */
    static float percentageFor(float basePercentage, int baseTicks, int ticks) {
        // Leaves zero or negative base ticks unscaled, avoiding a division by zero.
        if (baseTicks <= 0) {
            return basePercentage;
        }
        // Example: 0.3 over 100 base ticks stretched to 150 gives 0.45. When the cap applies, the
        // per-tick rate does drop.
        return Math.min(1.0F, basePercentage * ticks / baseTicks);
    }

    private static float healthFraction(EntityPlayer player) {
        float max = player.func_110138_aP();
        // A zero or negative max health counts as full health, so it gets no bonus.
        return max <= 0.0F ? 1.0F : Math.max(0.0F, Math.min(1.0F, player.func_110143_aJ() / max));
    }

    @Override
    public int healOverTimeTicks(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                 EntityPlayer player) {
        if (player == null) {
            return values.healOverTimeTicks();
        }
        return ticksFor(values.healOverTimeTicks(),
                values.effect(EffectValues.HealthScaledHeal.class).extraSecondsNearDeath,
                healthFraction(player));
    }

    @Override
    public float healOverTimePercentage(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                        EntityPlayer player) {
        if (player == null) {
            return values.healOverTimePercentage();
        }
        // Calls the ticks hook so the percentage and duration come from the same health reading.
        return percentageFor(values.healOverTimePercentage(), values.healOverTimeTicks(),
                healOverTimeTicks(values, stack, player));
    }
}
