package com.alriza.flasksadditions.behavior;

import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * What makes one flask different from another.
 *
 * <p>Every hook defaults to the configured value or to doing nothing, so a behaviour overrides
 * only what it changes.
 */
public interface FlaskBehavior {

    /** The fraction of max health this flask restores. */
    default float healPercentage(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                 EntityPlayer player) {
        // The overrides also return this configured value for a null player.
        return values.healPercentage();
    }

    /** Ticks before this flask regains a charge. */
    default int rechargeTicks(ConfigSnapshot.FlaskValues values, ItemStack stack,
                              EntityPlayer player) {
        // Unchanged unless a behaviour overrides it.
        return values.rechargeTicks();
    }

    /** Ticks spent drinking it. */
    default int drinkTicks(ConfigSnapshot.FlaskValues values, ItemStack stack,
                           EntityPlayer player) {
        return values.drinkTicks();
    }

    /** The heal-over-time this flask applies on completion. */
    default float healOverTimePercentage(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                         EntityPlayer player) {
        // The Hydra Flask overrides this hook and the ticks hook together, because its percentage
        // is derived from its ticks.
        return values.healOverTimePercentage();
    }

    /** The heal-over-time length this flask applies on completion. */
    default int healOverTimeTicks(ConfigSnapshot.FlaskValues values, ItemStack stack,
                                  EntityPlayer player) {
        return values.healOverTimeTicks();
    }

    /**
     * Runs once the drink has completed.
     */
    default void onCompleted(ConfigSnapshot.FlaskValues values, ItemStack stack,
                             EntityPlayer player, DrinkOutcome outcome, float effectPower) {}
}
