package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.alriza.flasksadditions.config.EffectValues;
import com.alriza.flasksadditions.integration.Mana;
import com.alriza.flasksadditions.integration.ManaBridge;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Overflowing Flask. Heals, then restores mana in proportion to the health actually healed.
 *
 * <p>This reads {@link DrinkOutcome#healApplied()}, not {@code healRequested}, so only healing
 * that took place earns mana.
 */
public final class HealthFirstBehavior implements FlaskBehavior {

    public static final HealthFirstBehavior INSTANCE = new HealthFirstBehavior();

    private HealthFirstBehavior() {}

    /**
     * Mana points owed for the health actually healed.
     *
     * @param healApplied the health actually restored
     * @param maxHealth   the bar the healed share is measured against
     */
    static int pointsFor(EffectValues.HealthFirst values, float healApplied, float maxHealth,
                         int maximumMana, float effectPower) {
        // A zero or negative max health gives a share of 0, avoiding a division by zero. A
        // negative heal counts as none. Example: 4 healed of 20 gives 0.2.
        double healedShare = maxHealth <= 0.0F ? 0.0 : Math.max(0.0, healApplied) / maxHealth;
        // Example: 0.5 mana per healed share at 0.2 gives 0.1, unless the cap is lower.
        double manaShare = ManaMath.overflowingManaShare(values.manaPerHealedPercent,
                values.manaCap, healedShare);
        // Example: a 100-point bar at power 1.0 gives 10 points.
        return ManaMath.points(maximumMana, manaShare, effectPower);
    }

    @Override
    public void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack, EntityPlayer player,
                            DrinkOutcome outcome, float effectPower) {
        ManaBridge mana = Mana.bridge();
        // Max health is read at completion, after the heal.
        int points = pointsFor(values.effect(EffectValues.HealthFirst.class),
                outcome.healApplied(), player.func_110138_aP(), mana.maximumMana(player), effectPower);
        if (points > 0) {
            mana.restore(player, points);
        }
    }
}
