package com.alriza.flasksadditions.integration.jawms;

import com.alriza.flasksadditions.Log;
import com.alriza.flasksadditions.integration.ManaBridge;
import com.mahghuuuls.jawms.api.IManaService;
import com.mahghuuuls.jawms.api.ManaApi;
import com.mahghuuuls.jawms.api.ManaMutationResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The {@link ManaBridge} over JAWMS.
 *
 * <p>
 * Every call is guarded. When a mana call fails, the failure is reported once and the call answers {@code 0}.
 */
public final class JawmsManaBridge implements ManaBridge
{
    /** The cause this addon's mana restorations are attributed to. */
    public static final ResourceLocation CAUSE = new ResourceLocation("flasksadditions", "flask");

    /** Whether a failure has already been reported, so a broken system is noted once rather than every drink. */
    private boolean failureLogged;

    @Override
    public int maximumMana(EntityPlayer player)
    {
        try
        {
            // A negative answer from the service is clamped to 0, the same value the interface
            // gives for no mana system.
            return Math.max(0, ManaApi.getManaService().getMaximumMana(player));
        }
        catch (RuntimeException | LinkageError failure)
        {
            return logOnce(failure);
        }
    }

    @Override
    public int currentMana(EntityPlayer player)
    {
        try
        {
            return Math.max(0, ManaApi.getManaService().getCurrentMana(player));
        }
        catch (RuntimeException | LinkageError failure)
        {
            return logOnce(failure);
        }
    }

    @Override
    public int restore(EntityPlayer player, int points)
    {
        // A zero or negative request returns 0 without reaching JAWMS, so it can never be logged
        // as a failure.
        if (points <= 0)
        {
            return 0;
        }
        try
        {
            IManaService service = ManaApi.getManaService();
            ManaMutationResult result = service.restoreMana(player, points, CAUSE);
            // A null or unsuccessful result counts as nothing applied. It is not treated as a
            // failure and is not logged.
            if (result == null || !result.isSuccessful())
            {
                return 0;
            }
            // A negative delta is clamped, so restore never reports mana taken away.
            return Math.max(0, result.getActualDelta());
        }
        catch (RuntimeException | LinkageError failure)
        {
            return logOnce(failure);
        }
    }

    /**
     * This always returns 0, so each guarded call answers the no-mana value after a failure.
     */
    private int logOnce(Throwable failure)
    {
        if (!failureLogged)
        {
            failureLogged = true;
            Log.LOGGER.error("JAWMS mana failed; that mana part was skipped and the healing stood. "
                            + "Logged once; later calls are still tried.",
                            failure);
        }
        return 0;
    }

    @Override
    public String describe()
    {
        return "JAWMS mana";
    }
}
