package com.alriza.flasksadditions.item;

import com.alriza.flasksadditions.Log;
import com.alriza.flasksadditions.behavior.FlaskBehavior;
import com.alriza.flasksadditions.config.ConfigSnapshot;
import com.mahghuuuls.everfillingflasks.api.DrinkOutcome;
import com.mahghuuuls.everfillingflasks.api.FlaskDefinition;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The {@link FlaskDefinition} behind the addon's flasks.
 *
 * <p>
 * It reads the configuration on every query rather than holding numbers of its own: everything flask-specific is read from the
 * installed snapshot through {@link ConfigSnapshot.FlaskValues}.
 */
public final class AddonFlaskDefinition implements FlaskDefinition
{
    /** The highest effect power passed on to a flask's behaviour. */
    public static final float MAX_EFFECT_POWER = 2.0F;

    private final FlaskId id;
    private final FlaskBehavior behavior;

    /** Whether a hook has already failed, so that the report is made once. */
    private boolean completionFailureLogged;

    public AddonFlaskDefinition(final FlaskId id, final FlaskBehavior behavior)
    {
        this.id = id;
        this.behavior = behavior;
    }

    public FlaskId id()
    {
        return id;
    }

    /** Clamps the effect power to the range 0 to {@link #MAX_EFFECT_POWER}; NaN counts as 0. */
    static float cappedEffectPower(final float raw)
    {
        // NaN has to be tested explicitly, because every comparison with NaN is false and
        // Math.min(2.0F, NaN) returns NaN.
        if (Float.isNaN(raw) || raw < 0.0F)
        {
            return 0.0F;
        }
        return Math.min(MAX_EFFECT_POWER, raw);
    }

    /** The tunable numbers for this flask, from the snapshot that is current right now. */
    private ConfigSnapshot.FlaskValues values()
    {
        // The snapshot is looked up on every call and never cached, so a replaced snapshot takes
        // effect at the next query. Two getters called at different times may therefore see
        // different snapshots.
        return ConfigSnapshot.current().flask(id);
    }

    @Override
    public int maxCharges(final ItemStack stack, final EntityPlayer player)
    {
        // Charges, hit threshold, potency and infusion slots come straight from the snapshot. The
        // behaviour cannot change them per stack or player.
        return values().maxCharges();
    }

    @Override
    public float healPercentage(final ItemStack stack, final EntityPlayer player)
    {
        // The heal, timing and heal-over-time numbers go through the behaviour, which receives the
        // stack and player as well as the configured values.
        return behavior.healPercentage(values(), stack, player);
    }
    @Override
    public int rechargeTicks(final ItemStack stack, final EntityPlayer player)
    {
        return behavior.rechargeTicks(values(), stack, player);
    }

    @Override
    public int drinkTicks(final ItemStack stack, final EntityPlayer player)
    {
        return behavior.drinkTicks(values(), stack, player);
    }

    @Override
    public float hitThreshold(final ItemStack stack, final EntityPlayer player)
    {
        return values().hitThreshold();
    }

    @Override
    public int potency(final ItemStack stack, final EntityPlayer player)
    {
        return values().potency();
    }

    @Override
    public int infusionSlots(final ItemStack stack)
    {
        return values().infusionSlots();
    }

    @Override
    public float healOverTimePercentage(final ItemStack stack, final EntityPlayer player)
    {
        return behavior.healOverTimePercentage(values(), stack, player);
    }

    @Override
    public int healOverTimeTicks(final ItemStack stack, final EntityPlayer player)
    {
        return behavior.healOverTimeTicks(values(), stack, player);
    }

    /**
     * Runs the flask's effect once a drink is done.
     *
     * @param stack   the flask that was drunk
     * @param user    the player who drank it
     * @param outcome what the engine did for the player
     */
    @Override
    public void onDrinkCompleted(final ItemStack stack, final EntityPlayer user,
                                 final DrinkOutcome outcome)
    {
        try
        {
            // The effect power is capped before the behaviour sees it. Because values() runs
            // inside the try, a failing snapshot lookup is caught here too.
            behavior.onCompleted(values(), stack, user, outcome,
                                 cappedEffectPower(outcome.effectPower()));
        }
        catch (RuntimeException | LinkageError failure)
        {
            // A misbehaving effect is reported rather than thrown, so the healing stands.
            logCompletionFailure(failure);
        }
    }

    /** Reports the first failure of this flask's effect. */
    private void logCompletionFailure(final Throwable failure)
    {
        // The flag belongs to this definition, so each flask reports its first failure once. Later
        // failures are swallowed silently.
        if (!completionFailureLogged)
        {
            completionFailureLogged = true;
            Log.LOGGER.error("The effect of {} failed; its healing still applied. Logged once.",
                             id.path(), failure);
        }
    }

    @Override
    public int hudLiquidColor(final ItemStack stack, final EntityPlayer player)
    {
        // This throws IllegalStateException if FlaskColors has no entry for this id.
        return FlaskColors.liquid(id);
    }

    @Override
    public String journalText(final ItemStack stack)
    {
        // This builds a lang key from the path, for example "flasksadditions.journal.hydra_flask".
        return "flasksadditions.journal." + id.path();
    }
}
